/*
 * Checks that the session singleton and the key-value store keep their values across a simulated
 * restart, done by clearing the singleton's static instance through reflection so the next
 * getInstance builds a new object that reads only what was stored. One test writes a session,
 * restarts, reads it back, then clears it and restarts again to see it gone; the other round-trips
 * a boolean and a nested agreement object through SpUtils.
 */
package com.altaza.chatpliao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.altaza.chatpliao.bean.base.httpbean.AgreementBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Shareds and SpUtils keep what the app stores across a restart (a new Shareds reading the same store). */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Before
    public void setUp() throws Exception {
        // The store needs the Robolectric application set before any read or write.
        Utils.init(RuntimeEnvironment.getApplication());
        restarted(); // no Shareds bound to an earlier test's application
    }

    private static Shareds restarted() throws Exception {
        // Setting the static field to null forces getInstance to build a new object, which can
        // only see what was persisted.
        Field instance = Shareds.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return Shareds.getInstance();
    }

    @Test
    public void sessionSurvivesRestartAndClearLogsOut() throws Exception {
        LoginBean.UserInfoBean me = new Gson().fromJson("{\"nick_name\":\"小雨\",\"gender\":0}",
                LoginBean.UserInfoBean.class);
        Shareds.getInstance().setToken("t-1");
        Shareds.getInstance().setUserId(42);
        Shareds.getInstance().setMyInfo(me);
        Shareds.getInstance().setImAccount("cp42");

        Shareds again = restarted();
        assertEquals("t-1", again.getToken());
        assertEquals(42, again.getUserId());
        assertEquals("小雨", again.getMyInfo().getNick_name());
        assertEquals("cp42", again.getImAccount());

        again.clear();
        // A new instance after clear still reports user id 0, so clear removes the stored values
        // and not just the in-memory ones.
        assertEquals(0, restarted().getUserId());
        assertNull(Shareds.getInstance().getMyInfo());
    }

    @Test
    public void spUtilsKeepsValuesAndTheAgreement() {
        SpUtils.put("AGREE_REGISTER_XY", true);
        AgreementBean agreement = new AgreementBean();
        agreement.policy_info = new AgreementBean.PolicyInfoBean();
        agreement.policy_info.agreement_url = new AgreementBean.UrlBean();
        agreement.policy_info.agreement_url.link_url = "http://127.0.0.1/page/agreement";
        // The agreement is stored as a whole object, and the nested link is read back below
        // through the same accessor.
        SpUtils.INSTANCE.setAgreementBean(agreement);

        assertEquals(true, SpUtils.getBoolean("AGREE_REGISTER_XY", false));
        assertEquals("http://127.0.0.1/page/agreement",
                SpUtils.INSTANCE.getAgreementBean().policy_info.agreement_url.link_url);
        SpUtils.remove("AGREE_REGISTER_XY");
        // After removal, getBoolean falls back to the default passed in.
        assertEquals(false, SpUtils.getBoolean("AGREE_REGISTER_XY", false));
    }
}
