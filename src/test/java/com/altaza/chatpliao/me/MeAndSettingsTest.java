/*
 * Robolectric tests drive the me tab, the settings screens, signature, teen mode, account and
 * withdraw, identity checks and account unbinding against a local backend server that is started
 * once for the class. Before each test, signIn adds a fresh user, logs it in and writes its
 * profile locally. Each test then changes that user's server-side record directly (qsn, phone,
 * realName, incomeCoin, vipExpiry), clicks views, and polls with waitUntil until the server state,
 * the screen text or a toast matches. The helpers at the end open MeFragment in a plain host
 * activity, find grid items by type, and switch teen mode on through its setup screen.
 */
package com.altaza.chatpliao.me;

import static com.altaza.chatpliao.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.TestSupport;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.me.VestMeFunctionBean;
import com.altaza.chatpliao.dialog.*;
import com.altaza.chatpliao.dialog.yhVideo.SysCommPop;
import com.altaza.chatpliao.event.CompressHeadEvent;
import com.altaza.chatpliao.ui.account.activity.MyNewAccountActivity;
import com.altaza.chatpliao.ui.face.FaceSettingActivity;
import com.altaza.chatpliao.ui.identity.*;
import com.altaza.chatpliao.ui.login.BindOtherAccountActivity;
import com.altaza.chatpliao.ui.login.LoginActivity;
import com.altaza.chatpliao.ui.main.MainActivity;
import com.altaza.chatpliao.ui.me.activity.*;
import com.altaza.chatpliao.ui.message.activity.SayHelloSettingActivity;
import com.altaza.chatpliao.ui.vip.activity.VipActivity;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SpUtils;
import com.altaza.chatpliao.vestday.adapter.me.MeFunctionAdapter;
import com.altaza.chatpliao.vestday.fragments.MeFragment;

import app.common.SplashLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import localserver.BackendServer;
import localserver.BackendState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The me tab and settings against the backend stand-in, one test per job, then the
 * rules they rest on: the VIP gate on visitors, the withdraw error routing, the teen mode
 * password and the input checks.
 */
@RunWith(RobolectricTestRunner.class)
public class MeAndSettingsTest {

    /**
     * Shared by every test in the class; it is set once in startBackend and each test reads its
     * state from it.
     */
    private static BackendServer server;
    /**
     * A static counter, so each test's user gets its own phone number: the first gets 13911110001
     * and the second 13911110002. Past 9999 the suffix grows to five digits.
     */
    private static int phones;

    /**
     * Set anew in signIn before every test; the tests reach into it to add hosts, follows, visits
     * and gifts and to read back what the app changed.
     */
    private BackendState st;
    private BackendState.User me;
    private String token;

    @BeforeClass
    public static void startBackend() {
        server = TestSupport.startBackend();
    }

    @Before
    public void signIn() throws Exception {
        st = server.state();
        me = st.addUser("1391111" + String.format("%04d", ++phones), "阿杰", 1);
        // Kept so the logout tests can check that the server no longer resolves this token.
        token = logIn(st, me);
        // Writes the user's profile locally, so the screens have the name, role and VIP flag
        // before any server reply.
        storeMyInfo();
        SplashLauncher.currentMode = 1;
        resetClickGuards();
        // Grants the camera permission up front through Robolectric's shadow application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        drainStarted();
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    // ---- my page ----

    @Test
    public void mePageShowsMyInfoCountsGridAndOpensItsScreens() {
        // Two hosts. Following both gives an attention count of 2, a follow back from a gives 1
        // fan, and b's visit gives 1 visitor.
        BackendState.User a = st.addHost("小美", 60, 30), b = st.addHost("小雨", 60, 30);
        st.follow(me.id, a.id, true);
        st.follow(me.id, b.id, true);
        st.follow(a.id, me.id, true);
        st.addVisit(b.id, me.id);
        View page = showMe().getView();
        // Waits for the name and the attention count together, since both arrive from the server
        // after the page is shown.
        waitUntil("my info", () -> "阿杰".equals(text(page, R.id.tv_name)) && "2".equals(text(page, R.id.tv_attention_num)));
        assertEquals("ID: " + me.profileId, text(page, R.id.tv_id));
        assertEquals("1", text(page, R.id.tv_fans_num));
        assertEquals("1", text(page, R.id.tv_visitor_num));
        // The VIP badge stays hidden because this user has no vipExpiry set.
        assertEquals(View.GONE, page.findViewById(R.id.ivvip).getVisibility());

        RecyclerView grid = page.findViewById(R.id.rv_bottom);
        waitUntil("function grid", () -> count(grid) == 8);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvinivite).getVisibility());
        // The item is found by its type rather than by a fixed index, so a reordered grid still
        // opens the right screen.
        item(grid, position(grid, "setting")).performClick();
        expectStarted(SettingActivity.class);
        pause();
        item(grid, position(grid, "identify")).performClick();
        expectStarted(IdentityCenterActivity.class);
        pause();
        page.findViewById(R.id.ll_fans).performClick();          // MeFragment_ViewBinding
        expectStarted(MyFansActivity.class);
        pause();
        page.findViewById(R.id.tvaccount).performClick();
        expectStarted(MyNewAccountActivity.class);
    }

    @Test
    public void followsFansAndVisitorsAreListedAndVisitorsNeedVip() {
        BackendState.User a = st.addHost("小美", 60, 30);
        st.follow(me.id, a.id, true);
        st.follow(a.id, me.id, true);
        st.addVisit(a.id, me.id);
        // Each list should hold exactly the one follow created above.
        rows(open(MyAttentionActivity.class, null), 1);
        rows(open(MyFansActivity.class, null), 1);

        AppCompatActivity host = (AppCompatActivity) showMe().getActivity();
        host.findViewById(R.id.ll_visitor).performClick();
        // The user is not VIP, so the visitor row shows the gate popup instead of opening the
        // list.
        SysCommPop gate = popup(host, SysCommPop.class);
        assertTrue(text(gate, R.id.tvpophint).contains("VIP"));
        pause();
        gate.findViewById(R.id.stvok).performClick();
        expectStarted(VipActivity.class);

        waitUntil("user info in", TestSupport::answered); // MeFragment's own refresh would undo the VIP below
        // 30 * 86400000L is 2,592,000,000 ms, or 30 days. The L suffix keeps it a long; as an int
        // the product would exceed 2,147,483,647.
        me.vipExpiry = st.now() + 30 * 86400000L;                                      // test data only
        // Stored again because storeMyInfo computes is_vip from vipExpiry, so the local flag now
        // becomes 1.
        storeMyInfo();
        pause();
        host.findViewById(R.id.ll_visitor).performClick();
        expectStarted(MyVisitorActivity.class);
        // The one visit from a is listed.
        rows(open(MyVisitorActivity.class, null), 1);
    }

    @Test
    public void pickedAvatarIsCompressedUploadedAndSaved() throws Exception {
        // The fragment is shown first, so it is on screen when the event below is posted.
        showMe();
        // A 200x200 JPEG written to the cache directory serves as the picked image.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Posts the event directly, without going through any picker.
        EventBus.getDefault().post(new CompressHeadEvent(Collections.singletonList(image.getPath())));
        // Waits until the server has a non-empty avatar with status 1.
        waitUntil("avatar saved", () -> !me.avatar.isEmpty() && me.avatarStatus == 1);
        // Keeps only the part after the last '/', e.g. ".../abc.jpg" gives "abc.jpg". With no '/'
        // at all, lastIndexOf returns -1 and the whole string is kept.
        String name = me.avatar.substring(me.avatar.lastIndexOf('/') + 1);
        // Compares only the file name, so the local value may carry a different prefix from the
        // server's.
        waitUntil("local avatar", () -> Shareds.getInstance().getMyInfo().getAvatar().endsWith(name));
    }

    // ---- settings ----

    @Test
    @SuppressWarnings("unchecked")
    public void settingsRowsOpenTheirScreensAndNotificationSwitchStays() {
        SettingActivity s = open(SettingActivity.class, null);
        // Parallel arrays: rows[i] must open screens[i], so both must keep the same length and
        // order (8 each).
        int[] rows = {R.id.tv_black, R.id.tvqsn, R.id.tv_sys_setting, R.id.tvsetsayhello, R.id.tvaccountserc,
                R.id.tvplayprice, R.id.tvsettingfecebeaut, R.id.tvaboutapp};
        Class<?>[] screens = {BlackListActivity.class, SecurityLimitActivity.class, NoticeSettingActivity.class,
                SayHelloSettingActivity.class, BindOtherAccountActivity.class, ChargeSettingActivity.class,
                FaceSettingActivity.class, AboutAppActivity.class};
        for (int i = 0; i < rows.length; i++) {
            s.findViewById(rows[i]).performClick();
            expectStarted(screens[i]);
            // Each screen is also opened directly and must not finish itself on start.
            assertFalse(open((Class<? extends Activity>) screens[i], null).isFinishing());
            pause();
        }
        // Toggling the switch stores "close". Reopening settings must then show the off icon, read
        // from that stored value.
        s.findViewById(R.id.ivnotiswich).performClick();
        assertEquals("close", Shareds.getInstance().getNotiAccount());
        ImageView again = open(SettingActivity.class, null).findViewById(R.id.ivnotiswich);
        assertEquals(R.mipmap.yuying_off, shadowOf(again.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        SettingActivity s = open(SettingActivity.class, null);
        s.findViewById(R.id.tv_logout).performClick();
        // The latest dialog is the confirmation raised by the logout row.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        s.finish();                                       // the screen is left before the reply
        expectStarted(LoginActivity.class);
        // Logout must clear three places: the server's token, the local token and the API login
        // flag.
        assertNull(st.userByToken(token));
        assertEquals("", Shareds.getInstance().getToken());
        assertFalse(ApiUrls.isLoggedIn);
    }

    // ---- signature ----

    @Test
    public void signatureIsSavedAndEmptyTextIsRefused() {
        SetSignatureActivity a = open(SetSignatureActivity.class, null);
        EditText edit = a.findViewById(R.id.edit_signature);
        // Text of only spaces is refused the same way as empty text.
        edit.setText("   ");
        a.findViewById(R.id.tv_save).performClick();
        waitUntil("empty refused", () -> ShadowToast.showedToast("请输入个性签名"));
        edit.setText("喜欢旅行");
        a.findViewById(R.id.tv_save).performClick();
        waitUntil("saved", () -> "喜欢旅行".equals(me.selfIntro) && a.isFinishing());
        assertEquals("喜欢旅行", Shareds.getInstance().getMyInfo().getSelf_intro());
        // The signature is also posted as the first moment.
        assertEquals("喜欢旅行", st.moments.get(0).words);              // sync_moment was on
    }

    // ---- teen mode ----

    @Test
    public void teenModeLocksTheAppUntilClosedWithItsPassword() {
        SettingActivity setting = open(SettingActivity.class, null);
        // Teen mode is switched on with password 1234, and the lock popup shown over settings is
        // returned.
        SecurityLimitClosePop lock = turnTeenModeOn(setting, "1234");
        lock.findViewById(R.id.stvstartlimit).performClick();
        expectStarted(CloseQsnActivity.class);

        CloseQsnActivity close = open(CloseQsnActivity.class, null);
        EditText password = close.findViewById(R.id.et_qsn_password);
        password.setText("0000");
        // The toast count is taken before the click, so any new toast marks the refusal without
        // matching its text.
        int toasts = ShadowToast.shownToastCount();
        close.findViewById(R.id.stvcloselimit).performClick();
        waitUntil("wrong password refused", () -> ShadowToast.shownToastCount() > toasts);
        assertFalse(close.isFinishing());
        pause();
        // After the wrong password the lock stays up and the server still has qsn at 1.
        assertTrue(lock.isShow());
        assertEquals(1, me.qsn);
        password.setText("1234");
        close.findViewById(R.id.stvcloselimit).performClick();
        // The right password must do three things: clear qsn on the server, hide the lock and
        // close the screen.
        waitUntil("teen mode off", () -> me.qsn == 0 && !lock.isShow() && close.isFinishing());
    }

    @Test
    public void forgottenTeenPasswordEndsInLogout() {
        SettingActivity setting = open(SettingActivity.class, null);
        SecurityLimitClosePop lock = turnTeenModeOn(setting, "4321");
        // This path ends teen mode by logging out: qsn goes back to 0 and the token is dropped.
        lock.findViewById(R.id.tvdismss).performClick();
        expectStarted(LoginActivity.class);
        assertEquals(0, me.qsn);
        assertNull(st.userByToken(token));
    }

    @Test
    public void startOffersTeenModeOnceAndLocksWhenItIsOn() {
        // Removing the flag makes the start screen behave as on a first run.
        SpUtils.remove("SHOW_QSN_AGREEMENT");
        MainActivity main = open(MainActivity.class, null);
        SecurityLimitPop tip = popup(main, SecurityLimitPop.class);
        tip.findViewById(R.id.stvstartlimit).performClick();
        expectStarted(SecurityLimitActivity.class);
        // Accepting the offer sets the flag, so it is not offered again.
        assertTrue(SpUtils.getBoolean("SHOW_QSN_AGREEMENT", false));

        // With qsn on at the server, a fresh main screen shows the lock popup and not the offer.
        me.qsn = 1;
        MainActivity again = open(MainActivity.class, null);
        assertTrue(popup(again, SecurityLimitClosePop.class).isShow());
        assertNull(find(again, SecurityLimitPop.class));
    }

    // ---- account and withdraw ----

    @Test
    public void accountShowsBalancesDetailAndWithdrawRoutesByErrorCode() {
        me.gender = 0;
        me.role = 2;
        // Stored again because storeMyInfo copies gender and role into the local profile.
        storeMyInfo();
        // 100 bought coins plus 300 income should show as a total of 400.
        st.giveCoins(me.id, 100);
        me.incomeCoin = 300;
        BackendState.User fan = st.addUser(null, "大伟", 1);
        // A single gift record from the fan to me, which the author detail list is expected to
        // show as one row.
        st.sentGifts.add(new String[]{"" + fan.id, "" + me.id, "1", "2", "" + st.now()});
        MyNewAccountActivity a = open(MyNewAccountActivity.class, null);
        waitUntil("balances", () -> "400".equals(text(a, R.id.tv_total_count)));
        assertEquals("100", text(a, R.id.tv_pay_money));
        assertEquals("300", text(a, R.id.tv_int_account));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_author_detail).getVisibility());
        waitUntil("author detail", () -> count(a.findViewById(R.id.rv_day_list)) == 1);

        String phone = me.phone;
        // With no phone, withdraw first asks for a phone binding. With the phone restored but
        // realName still 0, it asks for identity. Only after both are set does it open the
        // withdraw screen.
        me.phone = null;
        a.findViewById(R.id.tv_withdraw).performClick();
        waitUntil("bind phone dialog", () -> ShadowDialog.getLatestDialog() instanceof MobileDialog);
        me.phone = phone;
        pause();
        a.findViewById(R.id.tv_withdraw).performClick();
        waitUntil("identity dialog", () -> ShadowDialog.getLatestDialog() instanceof IdentityDialog);
        me.realName = 1;
        pause();
        a.findViewById(R.id.tv_withdraw).performClick();
        expectStarted(WithDrawCashActivity.class);
        WithDrawCashActivity cash = open(WithDrawCashActivity.class, null);
        // Only the 300 income is withdrawable; the 100 bought coins are not included.
        waitUntil("withdrawable income", () -> "300".equals(text(cash, R.id.tvincome)));
    }

    @Test
    public void hostSavesACashAccountAndWithdrawsHerIncome() {
        me.gender = 0;
        me.role = 2;
        storeMyInfo();
        me.incomeCoin = 590;
        // The method reference calls open once, here, and isFinishing is then polled. With no
        // saved account the withdraw screen closes itself and opens the add-account screen.
        waitUntil("no account yet", open(WithDrawCashActivity.class, null)::isFinishing);
        expectStarted(AddCashAccountActivity.class);
        AddCashAccountActivity add = open(AddCashAccountActivity.class, null);
        // Saving with every field empty is refused with the name prompt first.
        add.findViewById(R.id.stvsaveaccount).performClick();
        waitUntil("empty name refused", () -> ShadowToast.showedToast("请输入姓名"));
        ((EditText) add.findViewById(R.id.etname)).setText("李娜");
        ((EditText) add.findViewById(R.id.etidcard)).setText("11010519491231002X");
        ((EditText) add.findViewById(R.id.etaccountnum)).setText("13912345678");
        // Picks the account type that the tip line later names.
        add.findViewById(R.id.stvzfbao).performClick();
        pause();
        add.findViewById(R.id.stvsaveaccount).performClick();
        expectStarted(WithDrawCashActivity.class);

        WithDrawCashActivity cash = open(WithDrawCashActivity.class, null);
        // The tip joins the account type, the name and the account number exactly as entered
        // above.
        waitUntil("account shown", () -> text(cash, R.id.tvcashtip).equals("提现到支付宝：李娜 13912345678"));
        assertEquals("590", text(cash, R.id.tvincome));
        pause();
        cash.findViewById(R.id.stvcashout).performClick();
        // Withdrawing takes the whole 590, so income drops to 0 both on the server and on screen.
        waitUntil("withdrawn", () -> me.incomeCoin == 0 && "0".equals(text(cash, R.id.tvincome)));
        MyNewAccountActivity account = open(MyNewAccountActivity.class, null);
        waitUntil("account page", () -> "0".equals(text(account, R.id.tv_int_account)));
        pause();
        cash.findViewById(R.id.tvcashdetail).performClick();
        expectStarted(MoneyDetailActivity.class);
        MoneyDetailActivity detail = open(MoneyDetailActivity.class, null);
        waitUntil("withdrawal listed", () -> count(detail.findViewById(R.id.rvdetail)) == 1);
        // The withdrawal appears as a single negative row of -590.
        assertEquals("-590", text(item(detail.findViewById(R.id.rvdetail), 0), R.id.tvdeticoin));
    }

    // ---- identity checks ----

    @Test
    public void identityChecksReportTheFailedFaceCheckAndRefuseABadNumber() {
        IdentityCenterActivity center = open(IdentityCenterActivity.class, null);
        center.findViewById(R.id.ll_identity_card).performClick();
        expectStarted(IdentityCardActivity.class);
        IdentityCardActivity card = open(IdentityCardActivity.class, null);
        pause();
        ((EditText) card.findViewById(R.id.ed_name)).setText("张三");
        EditText id = card.findViewById(R.id.ed_card);
        // Focus is put on the number field before the click.
        id.requestFocus();
        shadowOf(card).setCurrentFocus(id);                      // Robolectric's getCurrentFocus reports only this
        id.setText("110105194912310021");                         // wrong check code
        card.findViewById(R.id.tv_next).performClick();
        waitUntil("bad number", () -> ShadowToast.showedToast("请输入正确的身份证号"));
        pause();
        // This number passes the format check, so the server's face check runs and fails. The
        // screen stays open and realName stays 0.
        id.setText("11010519491231002X");
        card.findViewById(R.id.tv_next).performClick();
        waitUntil("failed check reported", () -> ShadowToast.showedToast("认证未通过，请重试"));
        assertFalse(card.isFinishing());
        assertEquals(0, me.realName);

        pause();
        center.findViewById(R.id.ll_identity_wechat).performClick();
        expectStarted(IdentifyWechatActivity.class);
        pause();
        // The avatar points at a server asset, so the head check has a picture to work with.
        me.avatar = server.url() + "assets/image/me.png";
        center.findViewById(R.id.ll_identity_head).performClick();
        expectStarted(IdentityHeadActivity.class);
        IdentityHeadActivity head = open(IdentityHeadActivity.class, null);
        pause();
        head.findViewById(R.id.tv_to_identity_head).performClick();
        Intent status = expectStarted(IdentityHeadStatusActivity.class);
        // A failed head check passes status 2 to the status screen, which shows it as failed.
        assertEquals(2, status.getIntExtra("status", 0));
        assertTrue(head.isFinishing());
        assertEquals("认证失败", text(open(IdentityHeadStatusActivity.class, status), R.id.tv_head_status));
    }

    @Test
    public void unbindClearsTheSignInAccountsAndSavingAPosterExplainsThePermission() {
        // One bound sign-in account, so the list's first row is that account and unbinding it
        // leaves openIds empty.
        me.openIds.add("wechat:wx-openid");
        BindOtherAccountActivity a = open(BindOtherAccountActivity.class, null);
        item(a.findViewById(R.id.rv_content), 0).performClick();
        Dialog unbind = ShadowDialog.getLatestDialog();
        assertTrue(unbind instanceof UnbindAccountDialog);
        unbind.findViewById(R.id.tv_sure).performClick();
        waitUntil("unbound", () -> me.openIds.isEmpty() && ShadowToast.showedToast("解绑成功"));

        // Saving the poster first shows a permission explanation mentioning storage, and
        // cancelling it closes that dialog.
        SavePosterDialog poster = new SavePosterDialog(a, server.url() + "assets/image/poster.png");
        poster.show();
        idle();
        poster.findViewById(R.id.tv_save).performClick();
        idle();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain instanceof PermissionExplainDialog);
        assertTrue(text(explain.getWindow().getDecorView(), R.id.permissionContent).contains("存储"));
        explain.findViewById(R.id.permissionCancel).performClick();
        idle();
        assertFalse(explain.isShowing());
    }

    // ---- helpers ----

    private SecurityLimitClosePop turnTeenModeOn(Activity listener, String password) {
        // Checks the length rule first: "12" is refused with the prompt for a 4-digit password.
        // The given password is entered after that.
        SecurityLimitActivity limit = open(SecurityLimitActivity.class, null);
        EditText input = limit.findViewById(R.id.et_qsn_password);
        input.setText("12");
        limit.findViewById(R.id.stvstartlimit).performClick();
        waitUntil("short password refused", () -> ShadowToast.showedToast("请设置4位数字密码"));
        pause();
        input.setText(password);
        limit.findViewById(R.id.stvstartlimit).performClick();
        // Setup is complete when the server has qsn at 1 and the setup screen has closed. The lock
        // popup is then looked up on the listener activity passed in.
        waitUntil("teen mode on", () -> me.qsn == 1 && limit.isFinishing());
        SecurityLimitClosePop lock = popup(listener, SecurityLimitClosePop.class);
        assertTrue(lock.isShow());
        pause();
        return lock;
    }

    private void storeMyInfo() {
        // Map.of rejects null values, so every field read here must be set. is_vip is worked out
        // from vipExpiry at the server's current time, so call this again after changing
        // vipExpiry, gender or role.
        setMyInfo(java.util.Map.of("user_id", me.id, "nick_name", me.nick, "gender", me.gender,
                "role", me.role, "is_vip", me.isVip(st.now()) ? 1 : 0, "user_profile_id", me.profileId));
    }

    /** MeFragment in a host activity, made visible as the main pager makes it. */
    private MeFragment showMe() {
        // A plain host activity holds the fragment.
        AppCompatActivity host = open(AppCompatActivity.class, null);
        MeFragment fragment = new MeFragment();
        // setUserVisibleHint(true) marks the fragment visible, as the main pager does.
        fragment.setUserVisibleHint(true);
        // commitNow adds the fragment at once, so its view exists before idle runs the posted
        // work.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /**
     * Returns the index of the first item whose type matches. It throws AssertionError when none
     * matches, so a missing item fails the test with its type named.
     */
    private static int position(RecyclerView grid, String type) {
        List<VestMeFunctionBean> data = ((MeFunctionAdapter) grid.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (type.equals(data.get(i).type)) return i;
        }
        throw new AssertionError("no grid item " + type);
    }

    private static void rows(Activity a, int expected) {
        // Polls until the screen's rv_list holds exactly the expected number of rows.
        waitUntil("rows", () -> count(a.findViewById(R.id.rv_list)) == expected);
    }
}
