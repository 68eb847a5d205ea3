/*
 * Runs JsonCallback on real OkGo posts to a BackendServer that is started once for the class, and
 * checks what reaches the callback. On success the callback gets the decoded body. On a server
 * error code it gets a MyServerException, and the tests also check the screen the callback leaves:
 * a LogOutDialog and a toast for 99999, and a showing dialog for 100009. Every test goes through
 * post. post stores the token in Shareds, sends the request and runs the main looper until
 * onFinish. The test then reads the recorded callbacks in the order they came.
 */
package com.altaza.chatpliao.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.dialog.LogOutDialog;
import com.altaza.chatpliao.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import localserver.BackendServer;
import localserver.BackendState;

/** JsonCallback through the OkGo replacement against the backend stand-in: data, and the error codes it routes. */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {
    /**
     * One server is shared by every test in the class. It is created in startBackend and stopped
     * in stopBackend, so users added by one test remain for later tests. That is why each test
     * adds its user with a different phone number.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = com.altaza.chatpliao.TestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Posts with the given token and waits (bounded) for onFinish; returns the callbacks seen. */
    private static List<Object> post(String url, String token, String... params) throws InterruptedException {
        Shareds.getInstance().setToken(token);
        List<Object> seen = new ArrayList<>();
        com.lzy.okgo.request.PostRequest<LzyResponse<Object>> request = OkGo.<LzyResponse<Object>>post(url);
        // Params come as name/value pairs. The i + 1 < length bound drops a trailing name that has
        // no value, so three strings give one pair.
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.params(params[i], params[i + 1]);
        }
        request.execute(new JsonCallback<LzyResponse<Object>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
                seen.add(response.body());
            }

            @Override
            public void onError(Response<LzyResponse<Object>> response) {
                // super.onError runs before the exception is recorded, so JsonCallback's own error
                // handling still takes place. The error tests assert on the dialog and toast that
                // appear after it.
                super.onError(response);
                seen.add(response.getException());
            }

            @Override
            public void onFinish() {
                seen.add("finish");
            }
        });
        // Waits at most 250 rounds of 20 ms, about 5 s. Sleeping gives the response time to arrive
        // off the main thread, and idling the main looper runs the callbacks queued there.
        for (int i = 0; i < 250 && !seen.contains("finish"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with a clear message when onFinish never came, rather than failing later on an
        // empty list.
        assertTrue("request finished", seen.contains("finish"));
        return seen;
    }

    @Test
    public void signedInRequestGetsItsDecryptedData() throws Exception {
        BackendState.User me = server.state().addUser("13800000001", "阿明", 1);
        String token = server.state().login(me);
        List<Object> seen = post(ApiUrls.USER_INFO, token);
        // Index 0 is the first callback, the body from onSuccess. The "finish" marker comes after
        // it.
        LzyResponse<?> body = (LzyResponse<?>) seen.get(0);
        assertEquals(0, body.ret);
        assertTrue(String.valueOf(body.data), String.valueOf(body.data).contains("阿明"));
    }

    @Test
    public void expiredTokenShowsTheLogOutDialogAndTheMessage() throws Exception {
        // A plain activity is set up before the request, so an activity is in place when the error
        // callback opens its dialog and toast.
        Robolectric.buildActivity(Activity.class).setup();
        List<Object> seen = post(ApiUrls.USER_INFO, "no-such-token");
        // The token matches no login, so the first recorded callback is the exception from onError
        // rather than a body.
        MyServerException e = (MyServerException) seen.get(0);
        assertEquals(99999, e.getCode());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof LogOutDialog && shown.isShowing());
        // The toast shows exactly the exception's own message.
        assertEquals(e.getMsg(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooFewCoinsOpensRechargeAndKeepsTheCoins() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        BackendState.User me = server.state().addUser("13800000002", "阿强", 1);
        BackendState.User host = server.state().addHost("小雨", 60, 30);
        String token = server.state().login(me);
        // The host's numeric id is sent as the string form param chat_user_id.
        List<Object> seen = post(ApiUrls.CHAT_ACCOST, token, "chat_user_id", String.valueOf(host.id));
        assertEquals(100009, ((MyServerException) seen.get(0)).getCode());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The new user was never given coins, so 0 coins here shows the failed accost charged
        // nothing.
        assertEquals(0, me.totalCoin());
    }
}
