package com.altaza.chatpliao;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.callback.AESEncrypt;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.*;
import java.net.*;
import java.time.Duration;
import java.util.*;

import localserver.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app as its host does. Robolectric has created MyApplication; the
 * backend stand-in serves on 127.0.0.1; the device holds what the data file (system property
 * start.data) says; then the manifest's launcher activity opens, and every activity the app starts
 * opens after it. Prints the activity on top and its texts, and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    private static final int ROUNDS = 200; // of 20 ms app time + 20 ms real time (requests): ~4 s

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("chatpliao.base_url", server.url());
        Properties data = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(
                System.getProperty("start.data", "src/test/resources/start/new-user.properties")), UTF_8)) {
            data.load(in);
        }
        seed(server, data);
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (next == null) throw new IllegalStateException("the manifest names no launcher activity");
        List<Activity> opened = new ArrayList<>();
        for (int round = 0; round < ROUNDS; round++) {
            for (; next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (next.getComponent() != null) opened.add(open(next));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            next = shadowOf(app).getNextStartedActivity();
        }
        Activity top = opened.get(opened.size() - 1);
        for (Activity a : opened) if (!a.isFinishing()) top = a;
        View decor = top.getWindow().getDecorView();
        int w = top.getResources().getDisplayMetrics().widthPixels, h = top.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        System.out.println("Activity on top: " + top.getClass().getName());
        List<String> texts = new ArrayList<>();
        texts(decor, 0, 0, new Rect(0, 0, w, h), texts);
        for (String t : texts) System.out.println("  " + t);

        Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) { shot.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * What the device and the backend hold before the start. A new user: nothing stored. A
     * logged-in user: signed in to the backend by phone code (PHONE_LOGIN), the session kept as
     * the app's logins keep it, and the privacy consent given.
     */
    private static void seed(BackendServer server, Properties data) throws Exception {
        var st = server.state();
        for (String host : data.getProperty("hosts", "").split(",")) {
            if (!host.trim().isEmpty()) st.addHost(host.trim(), 60, 30);
        }
        Shareds s = Shareds.getInstance();
        s.clear();
        if (!"logged-in".equals(data.getProperty("user"))) return;
        String phone = data.getProperty("phone");
        st.addUser(phone, data.getProperty("nick"), Integer.parseInt(data.getProperty("gender", "1"))).fixProfile = 0;
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + ApiUrls.PHONE_LOGIN).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("phone=" + phone + "&code=" + st.issueCode(phone)).getBytes(UTF_8));
        }
        JsonObject env = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), UTF_8), JsonObject.class);
        if (env.get("ret").getAsInt() != 0) throw new IllegalStateException("login failed: " + env);
        LoginBean login = new Gson().fromJson(AESEncrypt.decrypt(env.get("data").getAsString()), LoginBean.class);
        s.setShowInviteCode(login.show_invitecode);
        s.setToken(login.getToken());
        s.setUserId(login.getUser_info().getUser_id());
        s.setMyInfo(login.getUser_info());
        s.setImAccount(login.getIm_info().getIm_account());
        s.setIm_Token(login.getIm_info().getIm_token());
        s.setPrivacyPower(true);
        SpUtils.put("AGREE_REGISTER_XY", true);
    }

    /** Opens an activity the app started, as the system would. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Opening " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Visible non-empty texts (or hints) in view order; (ox, oy): v on screen, clip: its area. */
    private static void texts(View v, int ox, int oy, Rect clip, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0f || clip.isEmpty()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.toString().trim().length() > 0) out.add(s.toString().trim());
        }
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            int cx = ox + c.getLeft() - g.getScrollX() + (int) c.getTranslationX();
            int cy = oy + c.getTop() - g.getScrollY() + (int) c.getTranslationY();
            Rect area = new Rect(cx, cy, cx + c.getWidth(), cy + c.getHeight());
            if (area.intersect(clip)) texts(c, cx, cy, area, out);
        }
    }
}
