// Stand-in for the Umeng share SDK class com.umeng.socialize.weixin.view.WXCallbackActivity (the SDK
// is not served here): the screen WeChat returns to after a share/sign-in. No WeChat hand-off ever
// happens here, so it has no result to pass on and closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
