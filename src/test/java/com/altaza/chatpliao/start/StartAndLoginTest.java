/*
 * Drives the app's start and sign-in screens under Robolectric against a local backend server,
 * checking each screen's intents, toasts, dialogs and stored session. The server is started once
 * for the class and shared, while each test reads its state object and resets the device's stored
 * session, consent and agreement cache before opening any screen. Tests open activities, click
 * views, then either assert at once for checks done on the device or poll with waitUntil for
 * answers that come back from the backend. Private helpers build signed-in users, unique phone
 * numbers, code entry, dialog lookup, link extraction, layout, guarded taps and timed looper
 * rounds.
 */
package com.altaza.chatpliao.start;

import static com.altaza.chatpliao.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.TestSupport;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.dialog.PrivacyDialog;
import com.altaza.chatpliao.dialog.ProtocolDialog;
import com.altaza.chatpliao.ui.entrance.QQLoginCenterActivity;
import com.altaza.chatpliao.ui.entrance.SplashActivity;
import com.altaza.chatpliao.ui.login.InitUserInfoActivity;
import com.altaza.chatpliao.ui.login.LoginActivity;
import com.altaza.chatpliao.ui.login.LoginInputCodeActivity;
import com.altaza.chatpliao.ui.main.MainActivity;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SpUtils;
import com.belvatec.dqstudio.wxapi.WXEntryActivity;
import com.garnevik.wchat.activity.CommonWebActivity;

import app.common.SplashLauncher;


import java.time.Duration;
import java.util.*;

import localserver.BackendServer;
import localserver.BackendState;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start and sign-in against the backend stand-in: one test per job, then the
 * rules they rest on (the phone checks, the wrong code, the agreement fallback).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * Static so the one server started in startBackend serves every test of the class.
     */
    private static BackendServer server;
    /**
     * Counter behind newPhone; it is only ever incremented, so numbers are not reused within one
     * run of this class.
     */
    private static int phones;

    /**
     * Backend state for the current test, used to add users and read the codes the backend issued.
     */
    private BackendState st;

    @BeforeClass
    public static void startBackend() {
        server = TestSupport.startBackend();
    }

    /** A new device: no session, no consent, no cached agreements, the splash not yet run. */
    @Before
    public void newDevice() throws Exception {
        // Fetched per test so assertions read the server's current users and codes.
        st = server.state();
        // Each reset below runs before any activity opens, so a screen never sees a session,
        // consent flag, agreement cache, splash mode or pending one-key flag left by an earlier
        // test.
        Shareds.getInstance().clear();
        SpUtils.remove("AGREE_REGISTER_XY");
        SpUtils.remove("AGREEMENT_URL_JSON");
        SplashLauncher.currentMode = 0;
        ApiUrls.oneKeyLoginPending = false;
        resetClickGuards();
        drainStarted();
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    // ---- a new user gets the privacy consent ----

    @Test
    public void newUserSeesConsentWhoseLinksOpenTheBackendAgreements() {
        SplashActivity splash = open(SplashActivity.class, null);
        ProtocolDialog consent = popup(splash, ProtocolDialog.class);
        TextView content = consent.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("《用户协议》和《隐私政策》"));
        // The splash fetches the agreements in the background, so the links are only clicked once
        // the cache is filled and they can point at the backend pages.
        waitUntil("agreements cached", () -> SpUtils.INSTANCE.getAgreementBean() != null);

        // links returns exactly two spans in text order, so index 0 is the user agreement and
        // index 1 is the privacy policy.
        ClickableSpan[] links = links(content);
        links[0].onClick(content);
        Intent agreement = expectStarted(CommonWebViewActivity.class);
        assertEquals("《用户协议》", agreement.getStringExtra("title"));
        assertEquals(server.url() + "page/agreement", agreement.getStringExtra("url"));
        links[1].onClick(content);
        Intent privacy = expectStarted(CommonWebViewActivity.class);
        assertEquals("《隐私政策》", privacy.getStringExtra("title"));
        assertEquals(server.url() + "page/privacy", privacy.getStringExtra("url"));
        // Opening the agreement pages must leave the consent dialog on screen.
        assertTrue(consent.isShow());
    }

    @Test
    public void cancellingTheConsentClosesTheApp() {
        SplashActivity splash = open(SplashActivity.class, null);
        ProtocolDialog consent = popup(splash, ProtocolDialog.class);
        consent.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(consent.isShow());
        // Cancelling must not store consent, so the next start shows the dialog again.
        assertFalse(SpUtils.getBoolean("AGREE_REGISTER_XY", false));
    }

    @Test
    public void agreeingStoresConsentStartsTheSdksAndFallsBackToLogin() {
        SplashActivity splash = open(SplashActivity.class, null);
        ProtocolDialog consent = popup(splash, ProtocolDialog.class);
        consent.findViewById(R.id.tv_agree).performClick();
        assertFalse(consent.isShow());
        assertTrue(SpUtils.getBoolean("AGREE_REGISTER_XY", false));
        // initSDK posts ONEKEYLOGIN; the one-key page is unavailable, so LoginActivity opens.
        expectStarted(LoginActivity.class);
        assertTrue(splash.isFinishing());
        // The pending one-key flag is cleared once the fallback to LoginActivity has happened.
        assertFalse(ApiUrls.oneKeyLoginPending);
    }

    // ---- a logged-in user goes straight to MainActivity ----

    @Test
    public void loggedInUserGoesStraightToMainWhichStays() {
        signedIn(0);
        SplashActivity splash = open(SplashActivity.class, null);
        Intent main = expectStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
        // A stored session skips the consent dialog entirely.
        assertNull(find(splash, ProtocolDialog.class));
        MainActivity home = open(MainActivity.class, main);
        // 100 rounds give MainActivity about two seconds of looper and real time to redirect if it
        // were going to.
        run(100);
        assertFalse(home.isFinishing());
        Intent i;
        // Drains every intent started so far; an intent with no component counts as an empty class
        // name and passes, while any return to the splash or login screen fails with the class
        // name as message.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            String cls = i.getComponent() == null ? "" : i.getComponent().getClassName();
            assertFalse(cls, cls.equals(SplashActivity.class.getName()) || cls.equals(LoginActivity.class.getName()));
        }
    }

    // ---- phone login ----

    @Test
    public void newPhoneLogsInWithItsCodeAndCompletesTheProfileNext() {
        LoginActivity login = open(LoginActivity.class, null);
        String phone = newPhone();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        login.findViewById(R.id.tv_getcode).performClick();
        // The agreement box is not checked: PrivacyDialog asks first, and agreeing checks it.
        shownPrivacyDialog().findViewById(R.id.tv_privacy_ok).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.cb_check)).isChecked());
        Intent codeScreen = expectStarted(LoginInputCodeActivity.class);
        assertEquals(phone, codeScreen.getStringExtra("phone"));
        // 0 marks that the code screen was opened from the phone login.
        assertEquals(0, codeScreen.getIntExtra("from", -1));
        assertTrue(login.isFinishing());

        LoginInputCodeActivity input = open(LoginInputCodeActivity.class, codeScreen);
        // The code the backend issued for this phone, read straight from its state.
        String code = st.lastCode(phone);
        // Enters a code sure to differ from the real one: if the issued code is 000000 it enters
        // 111111, otherwise 000000.
        enterCode(input, code.equals("000000") ? "111111" : "000000");
        waitUntil("wrong code refused", () -> ShadowToast.showedToast("验证码错误"));
        // A refused code stores no session, so the user id stays 0 and the code screen stays open.
        assertEquals(0, Shareds.getInstance().getUserId());
        assertFalse(input.isFinishing());

        enterCode(input, code);
        expectStarted(InitUserInfoActivity.class);                 // fix_profile = 1
        BackendState.User u = st.userByPhone(phone);
        // Each stored session field must match the backend user found by phone, and the stored
        // token must resolve back to that same user object.
        assertEquals(u.id, Shareds.getInstance().getUserId());
        assertSame(u, st.userByToken(Shareds.getInstance().getToken()));
        assertEquals(u.nick, Shareds.getInstance().getMyInfo().getNick_name());
        assertEquals(u.imAccount, Shareds.getInstance().getImAccount());
        assertEquals(u.imToken, Shareds.getInstance().getIm_Token());
        assertTrue(input.isFinishing());
    }

    @Test
    public void knownUserWithCompleteProfileGoesToMain() {
        String phone = newPhone();
        BackendState.User u = st.addUser(phone, "老王", 1);
        // 0 makes the profile count as complete, so login leads to MainActivity instead of the
        // profile screen.
        u.fixProfile = 0;
        LoginActivity login = open(LoginActivity.class, null);
        // Checking the agreement box first means no PrivacyDialog appears before the code is
        // requested.
        login.findViewById(R.id.cb_check).performClick();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        login.findViewById(R.id.tv_getcode).performClick();
        LoginInputCodeActivity input = open(LoginInputCodeActivity.class, expectStarted(LoginInputCodeActivity.class));
        enterCode(input, st.lastCode(phone));
        expectStarted(MainActivity.class);
        assertEquals(u.id, Shareds.getInstance().getUserId());
        assertEquals("老王", Shareds.getInstance().getMyInfo().getNick_name());
    }

    @Test
    public void phoneNumberChecksShowTheirMessages() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.cb_check).performClick();
        EditText phone = login.findViewById(R.id.edt_phone);
        login.findViewById(R.id.tv_getcode).performClick();
        // The first two checks assert at once with no waiting, so they are made on the device
        // before any request.
        assertTrue(ShadowToast.showedToast("请输入手机号"));
        phone.setText("1380013");
        login.findViewById(R.id.tv_getcode).performClick();
        assertTrue(ShadowToast.showedToast("请输入11位手机号"));
        phone.setText("23800138000");                              // 11 digits, refused by PHONE_CHECK
        login.findViewById(R.id.tv_getcode).performClick();
        // This message arrives from the backend, hence the wait.
        waitUntil("backend message", () -> ShadowToast.showedToast("请输入正确的手机号"));
        // None of the three refusals may open the code screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    // ---- the new user completes the profile ----

    @Test
    public void initUserInfoSavesGenderAndNicknameThenOpensMain() {
        // 1 leaves the profile incomplete, as InitUserInfoActivity expects.
        BackendState.User u = signedIn(1);
        InitUserInfoActivity info = open(InitUserInfoActivity.class, null);
        ViewPager steps = info.findViewById(R.id.vp_content);
        // Gives the window a size before the pager is advanced.
        layout(info);
        info.findViewById(R.id.tv_next).performClick();
        assertTrue(ShadowToast.showedToast("请选择性别"));
        // Without a gender the first step refuses to advance.
        assertEquals(0, steps.getCurrentItem());
        info.findViewById(R.id.tv_gender_woman).performClick();
        info.findViewById(R.id.tv_next).performClick();
        assertEquals(1, steps.getCurrentItem());

        EditText nick = info.findViewById(R.id.edt_nick);
        // The nickname field starts with the name the user already has.
        assertEquals(u.nick, nick.getText().toString());
        // A nickname of one space is refused like an empty one.
        nick.setText(" ");
        // tap waits out the click guard, since two clicks on the same button follow each other
        // here.
        tap(info.findViewById(R.id.tv_complete));
        assertTrue(ShadowToast.showedToast("请输入昵称"));
        nick.setText("小美");
        tap(info.findViewById(R.id.tv_complete));
        expectStarted(MainActivity.class);
        // The backend user itself must now hold the new nickname, the gender chosen with the woman
        // button as 0, and a complete profile.
        assertEquals("小美", u.nick);
        assertEquals(0, u.gender);
        assertEquals(0, u.fixProfile);
        assertTrue(info.isFinishing());
    }

    // ---- WeChat and QQ login are not completed here ----

    @Test
    public void wechatAndQqLoginAskConsentThenReportTheFailedAuthorisation() {
        LoginActivity login = open(LoginActivity.class, null);
        CheckBox box = login.findViewById(R.id.cb_check);
        login.findViewById(R.id.tv_weixin).performClick();
        shownPrivacyDialog().findViewById(R.id.tv_privacy_cancel).performClick();
        // Cancelling leaves the box unchecked and starts no authorisation, so no install toast
        // appears.
        assertFalse(box.isChecked());
        assertFalse(ShadowToast.showedToast("请先安装对应的应用"));

        login.findViewById(R.id.tv_qq).performClick();
        shownPrivacyDialog().findViewById(R.id.tv_privacy_ok).performClick();
        assertTrue(box.isChecked());
        waitUntil("QQ not installed", () -> ShadowToast.showedToast("请先安装对应的应用"));
        login.findViewById(R.id.tv_weixin).performClick();         // box checked: no dialog
        // With the box checked no dialog appears and WeChat adds a second toast, making two in
        // total.
        waitUntil("WeChat not installed", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(0, Shareds.getInstance().getUserId());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Opened directly with no hand-off, the WeChat entry screen closes at once.
        assertTrue(open(WXEntryActivity.class, null).isFinishing()); // no WeChat hand-off to finish
    }

    // ---- agreement pages ----

    @Test
    public void agreementPagesShowTheirTitleAndLoadTheirUrl() {
        // Only the splash fills the agreement cache, so it runs first.
        open(SplashActivity.class, null);                          // caches the agreements
        waitUntil("agreements cached", () -> SpUtils.INSTANCE.getAgreementBean() != null);
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.tv_yinsi).performClick();
        Intent page = expectStarted(CommonWebViewActivity.class);
        CommonWebViewActivity web = open(CommonWebViewActivity.class, page);
        assertEquals("《隐私政策》", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The page title comes from the intent, and the WebView must have loaded the cached
        // privacy URL.
        assertEquals(server.url() + "page/privacy", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        CommonWebActivity.Companion.start(login, server.url() + "page/agreement", "用户协议");
        // CommonWebActivity lives in another module, so its WebView id comes from that module's R
        // class.
        CommonWebActivity other = open(CommonWebActivity.class, expectStarted(CommonWebActivity.class));
        WebView content = other.findViewById(com.altaza.asda.common.R.id.web_content);
        assertEquals(server.url() + "page/agreement", shadowOf(content).getLastLoadedUrl());
    }

    @Test
    public void withoutCachedAgreementsTheLinksOpenTheBuiltInPages() {
        // No splash ran and newDevice removed the cache, so the link must use the built-in address
        // and a title without brackets.
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.tv_xieyi).performClick();
        Intent page = expectStarted(CommonWebViewActivity.class);
        assertEquals("用户协议", page.getStringExtra("title"));
        assertEquals("http://www.app-site.example/docs/protocol.html", page.getStringExtra("url"));
    }

    // ---- QQLoginCenterActivity ----

    @Test
    public void qqLoginCenterReportsTheFailedAuthorisationAndStoresNothing() {
        QQLoginCenterActivity qq = open(QQLoginCenterActivity.class, null);
        waitUntil("QQ not installed", () -> ShadowToast.showedToast("请先安装对应的应用"));
        assertEquals(0, Shareds.getInstance().getUserId());
        // Opening the screen alone starts the QQ authorisation, and its failure closes the screen.
        assertTrue(qq.isFinishing());                               // an error closes it, as a cancel does
    }

    // ---- helpers ----

    /** A user signed in as the logins leave it (token, id, profile, IM account and token). */
    private BackendState.User signedIn(int fixProfile) {
        // A fresh phone keeps this user apart from users added by other tests.
        BackendState.User u = st.addUser(newPhone(), "阿杰", 1);
        u.fixProfile = fixProfile;
        logIn(st, u);
        // Map.of throws on a null value, so each of these fields must already be set on the user.
        setMyInfo(Map.of("user_id", u.id, "nick_name", u.nick, "gender", u.gender, "user_profile_id", u.profileId));
        return u;
    }

    private static String newPhone() {
        // phones is incremented before formatting, so the first call yields 13700000001; past 9999
        // calls the number grows beyond 11 digits.
        return "1370000" + String.format("%04d", ++phones);
    }

    private static void enterCode(LoginInputCodeActivity input, String code) {
        ((EditText) input.findViewById(R.id.edt_code)).setText(code);
        tap(input.findViewById(R.id.tv_login));
    }

    private static PrivacyDialog shownPrivacyDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and skips dismissed dialogs, so the dialog the last click raised
        // is the one returned.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof PrivacyDialog && shown.get(i).isShowing()) return (PrivacyDialog) shown.get(i);
        }
        throw new AssertionError("no PrivacyDialog shown");
    }

    /** The clickable agreement links of a text, in text order. */
    private static ClickableSpan[] links(TextView view) {
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans does not promise text order, so spans are sorted by where they start.
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, spans.length);
        return spans;
    }

    private static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        // Exact specs of 1080 by 1920 force that size whatever the layout asks for.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** A tap after the 500 ms click guard (ClickUtils) has passed. */
    private static void tap(View v) {
        // pause lets the click guard's interval pass so the click is not dropped as a double tap.
        pause();
        v.performClick();
    }

    /** Rounds of 20 ms of app time on the main looper (answers arrive there), and 20 ms for the backend. */
    private static void run(int rounds) {
        for (int i = 0; i < rounds; i++) {
            // Idling the main looper delivers answers posted there, while the real sleep gives the
            // backend thread time to reply; 100 rounds make about two seconds of each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
