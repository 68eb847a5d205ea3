package com.altaza.chatpliao;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.fm.openinstall.OpenInstall;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.VideoViewManager;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.message.SvgaMessage;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SpUtils;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

/**
 * The application. onCreate sets up what every screen needs at once (utilcode, MMKV through
 * SpUtils, OkGo, emoji). The SDKs that may only start after the privacy consent are started by
 * initUmSDK / initJiYan / initSDK, which the splash calls after consent (or at once for a signed-in
 * user) and MainActivity calls again; each runs its set-up only once.
 */
public class MyApplication extends Application {

    // SDK keys (placeholders: no vendor service is reachable from this build)
    private static final String RONG_APP_KEY = "YOUR_RONG_APP_KEY";
    private static final String SHANYAN_APP_ID = "YOUR_SHANYAN_APP_ID";
    private static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UM_CHANNEL = "official";
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    private static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    private static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * One-key login set-up: not started, initialising (the SDK's init callback is pending), ready.
     */
    private static final int ONE_KEY_IDLE = 0;
    private static final int ONE_KEY_INITIALISING = 1;
    private static final int ONE_KEY_READY = 2;

    private static MyApplication instance;

    private boolean sdkInited;
    private boolean umInited;
    private boolean jiYanInited;
    private int oneKeyState = ONE_KEY_IDLE;
    private VideoViewManager mVideoManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // The first use of SpUtils initialises MMKV. The consent flag it holds decides whether
        // the statistics SDK may start right away.
        boolean agreed = SpUtils.getBoolean("AGREE_REGISTER_XY", false);
        // Relative request URLs resolve against the backend base URL; JsonCallback adds the token.
        OkGo.getInstance().init(this);
        EmojiManager.install(new TextEmojiProvider());
        // SmartRefreshLayout reaches its refresh listener (a pull or autoRefresh()) only through a
        // header, and no layout names one: every list gets this plain one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            TextView header = new TextView(context);
            header.setText("正在刷新…");
            header.setGravity(Gravity.CENTER);
            header.setPadding(0, 40, 0, 40);
            return new RefreshHeaderWrapper(header);
        });
        // Umeng allows a pre-init before consent; it collects nothing until init.
        UMConfigure.preInit(this, UM_APP_KEY, UM_CHANNEL);
        if (agreed) {
            initUmSDK();
        }
    }

    /**
     * Starts the SDKs that need the privacy consent: RongCloud IM (with the app's own message
     * types), the call proxy (Agora), push, crash reports and install attribution. Their set-up
     * runs once however often this is called. While nobody is signed in it also prepares one-key
     * login and then posts MessageEventBus "ONEKEYLOGIN", on which the splash opens the one-key
     * login page (the post repeats on every call without a signed-in user, e.g. after a logout).
     */
    public synchronized void initSDK() {
        if (!sdkInited) {
            sdkInited = true;
            RongIMClient.init(this, RONG_APP_KEY);
            RongIMClient.registerMessageType(SvgaMessage.class);
            AgoraProxy.getInstance().initAgoraProxy();
            MiPushClient.registerPush(this, MI_PUSH_APP_ID, MI_PUSH_APP_KEY);
            CrashReport.initCrashReport(getApplicationContext(), BUGLY_APP_ID, false);
            OpenInstall.init(this);
        }
        if (Shareds.getInstance().getUserId() == 0) {
            startOneKeyLogin();
        }
    }

    /**
     * Initialises the one-key login SDK once, then fetches the phone number pre-check and posts
     * ONEKEYLOGIN whatever it found: when one-key login is unavailable, the splash's
     * openLoginAuth fails and falls back to LoginActivity.
     */
    private void startOneKeyLogin() {
        if (oneKeyState == ONE_KEY_INITIALISING) {
            return;
        }
        if (oneKeyState == ONE_KEY_READY) {
            prefetchPhoneInfo();
            return;
        }
        oneKeyState = ONE_KEY_INITIALISING;
        OneKeyLoginManager.getInstance().init(getApplicationContext(), SHANYAN_APP_ID, (code, result) -> {
            LogUtils.d("OneKeyLogin init", code, result);
            oneKeyState = ONE_KEY_READY;
            prefetchPhoneInfo();
        });
    }

    private void prefetchPhoneInfo() {
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
            LogUtils.d("OneKeyLogin getPhoneInfo", code, result);
            ApiPaths.ApiUrls.oneKeyLoginPending = true;
            EventBus.getDefault().post(new MessageEventBus("ONEKEYLOGIN", result));
        });
    }

    /**
     * Starts Umeng statistics and the QQ / WeChat sign-in keys (after consent, once).
     */
    public synchronized void initUmSDK() {
        if (umInited) {
            return;
        }
        umInited = true;
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(this, UM_APP_KEY, UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
    }

    /**
     * 初始化极验 (Geetest). No Geetest SDK is part of this build and no screen uses one, so this
     * only records (once) that the consent allowed it.
     */
    public synchronized void initJiYan() {
        if (jiYanInited) {
            return;
        }
        jiYanInited = true;
        LogUtils.d("initJiYan: no Geetest SDK in this build");
    }

    /**
     * Prepares the face-beauty video pipeline (FaceUnity) used by video calls, once.
     */
    public synchronized void initFU() {
        if (mVideoManager == null) {
            mVideoManager = VideoViewManager.getInstance();
        }
    }

    /**
     * @return the video manager set up by initFU, or null before it
     */
    public VideoViewManager videoManager() {
        return mVideoManager;
    }

    /**
     * Emoji for the vanniktech emoji views (EmojiEditText, the chat's emoji grid): one category
     * of common faces and gestures, drawn from the system font instead of image resources.
     */
    private static final class TextEmojiProvider implements EmojiProvider {

        private static final int[] CODE_POINTS = {
                0x1F600, 0x1F601, 0x1F602, 0x1F923, 0x1F603, 0x1F604, 0x1F605, 0x1F606,
                0x1F609, 0x1F60A, 0x1F60B, 0x1F60E, 0x1F60D, 0x1F618, 0x1F617, 0x1F619,
                0x1F61A, 0x1F642, 0x1F917, 0x1F914, 0x1F610, 0x1F611, 0x1F636, 0x1F644,
                0x1F60F, 0x1F623, 0x1F625, 0x1F62E, 0x1F62F, 0x1F62A, 0x1F62B, 0x1F634,
                0x1F60C, 0x1F61B, 0x1F61C, 0x1F61D, 0x1F612, 0x1F613, 0x1F614, 0x1F615,
                0x1F632, 0x1F641, 0x1F616, 0x1F61E, 0x1F61F, 0x1F624, 0x1F622, 0x1F62D,
                0x1F626, 0x1F627, 0x1F628, 0x1F629, 0x1F62C, 0x1F630, 0x1F631, 0x1F633,
                0x1F635, 0x1F621, 0x1F620, 0x1F637, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F,
                0x1F4AA, 0x1F44C, 0x270C, 0x1F91D, 0x2764, 0x1F494, 0x1F339, 0x1F381};

        private final EmojiCategory[] categories;

        TextEmojiProvider() {
            final Emoji[] emojis = new Emoji[CODE_POINTS.length];
            for (int i = 0; i < CODE_POINTS.length; i++) {
                emojis[i] = new TextEmoji(CODE_POINTS[i]);
            }
            categories = new EmojiCategory[]{new EmojiCategory() {
                @NonNull
                @Override
                public Emoji[] getEmojis() {
                    return emojis;
                }

                @Override
                public int getIcon() {
                    return com.vanniktech.emoji.R.drawable.emoji_recent;
                }

                @Override
                public int getCategoryName() {
                    return R.string.app_name;
                }
            }};
        }

        @NonNull
        @Override
        public EmojiCategory[] getCategories() {
            return categories;
        }
    }

    /**
     * An emoji without an image resource: its drawable paints the emoji character itself.
     */
    private static final class TextEmoji extends Emoji {

        TextEmoji(int codePoint) {
            super(codePoint, new String[]{Integer.toHexString(codePoint)}, 0, false);
        }

        @NonNull
        @Override
        public Drawable getDrawable(Context context) {
            return new TextDrawable(getUnicode());
        }
    }

    private static final class TextDrawable extends Drawable {

        private static final int INTRINSIC_SIZE = 64;
        private final String text;
        private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        TextDrawable(String text) {
            this.text = text;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            paint.setTextSize(b.height() * 0.8f);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float y = b.exactCenterY() - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, b.exactCenterX(), y, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return INTRINSIC_SIZE;
        }

        @Override
        public int getIntrinsicHeight() {
            return INTRINSIC_SIZE;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
