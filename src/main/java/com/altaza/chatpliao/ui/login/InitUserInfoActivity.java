package com.altaza.chatpliao.ui.login;

/**
 * 完善资料, the screen the logins open while fix_profile says the new user's profile is not
 * complete (SplashActivity's one-key login, QQLoginCenterActivity, LoginActivity's WeChat/QQ
 * login, LoginInputCodeActivity). It is LoginCompleteInfoActivity's steps under the name those
 * callers use.
 */
public class InitUserInfoActivity extends LoginCompleteInfoActivity {
}
