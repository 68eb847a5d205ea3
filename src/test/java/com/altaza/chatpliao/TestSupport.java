package com.altaza.chatpliao;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import io.rong.imlib.RongIMClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localserver.BackendServer;
import localserver.BackendState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** What the Robolectric tests share: the backend stand-in, the session, the main looper, screens and views. */
public final class TestSupport {

    /** The screens open() opened, oldest first; closeScreens() closes them. */
    public static final List<ActivityController<?>> screens = new ArrayList<>();

    private TestSupport() {
    }

    /** Starts the backend stand-in on a free port and points the app (chatpliao.base_url) at it. */
    public static BackendServer startBackend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("chatpliao.base_url", server.url());
        return server;
    }

    /** Logs u in to the backend and keeps the session as the app's logins keep it; returns the token. */
    public static String logIn(BackendState st, BackendState.User u) {
        String token = st.login(u);
        RongIMClient.registerToken(u.imToken, u.imAccount);
        Shareds s = Shareds.getInstance();
        s.setToken(token);
        s.setUserId(u.id);
        s.setImAccount(u.imAccount);
        s.setIm_Token(u.imToken);
        return token;
    }

    /** Stores my info as the login's user_info would give it. */
    public static void setMyInfo(Map<String, ?> info) {
        Shareds.getInstance().setMyInfo(new Gson().fromJson(new Gson().toJson(info), LoginBean.UserInfoBean.class));
    }

    /** Static click guards of earlier tests: ClickUtils' last click time and ButterKnife's debounce switch. */
    public static void resetClickGuards() {
        setField(ClickUtils.class, "lastClickTime", -1L);
        setField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Drops the activity starts of earlier tests. */
    public static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop them
        }
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        idle();
        return c.get();
    }

    public static void closeScreens() {
        for (ActivityController<?> c : screens) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Waits until an activity of the class was started and returns its intent. */
    public static Intent expectStarted(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitUntil("start of " + cls.getSimpleName(), () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The XPopup of the class put over the activity, once it is there. */
    public static <T extends View> T popup(Activity a, Class<T> cls) {
        waitUntil(cls.getSimpleName(), () -> find(a, cls) != null);
        return find(a, cls);
    }

    /** The popup of the class that XPopup put over the activity, or null. */
    public static <T extends View> T find(Activity a, Class<T> cls) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (cls.isInstance(decor.getChildAt(i))) return cls.cast(decor.getChildAt(i));
        }
        return null;
    }

    /** The row view at a position, after laying the list out. */
    public static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    public static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        View v = root == null ? null : root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** Lets the 500 ms click guard (ClickUtils) and ButterKnife's debounce pass. */
    public static void pause() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True once no HTTP call is under way and the answers that came are applied. */
    public static boolean answered() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            return false;
        }
        idle();
        return true;
    }

    /** Runs the main looper (answers arrive there) until the condition holds; about 10 s at most. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        fail("timed out waiting for " + what);
    }

    /** A field of target (or, with a Class target, a static field), searched up the class chain. */
    public static Object field(Object target, String name) {
        try {
            return fieldOf(target, name).get(target instanceof Class ? null : target);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Sets a field of target (or, with a Class target, a static field), searched up the class chain. */
    public static void setField(Object target, String name, Object value) {
        try {
            fieldOf(target, name).set(target instanceof Class ? null : target, value);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Field fieldOf(Object target, String name) throws NoSuchFieldException {
        for (Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
