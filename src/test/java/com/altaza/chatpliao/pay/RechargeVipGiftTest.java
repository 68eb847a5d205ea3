/*
 * Drives the app's recharge screen, recharge dialog, VIP screen, gift dialog and WeChat pay-result
 * screen under Robolectric, against a local backend that the tests read and edit directly through
 * BackendState. A single BackendServer is started for the whole class. Each test starts from
 * signIn, which creates a fresh caller and a host to send gifts to, logs in and clears static
 * state that earlier tests could leave behind. Tests wait on the backend's replies with waitUntil,
 * then check both the screen and the backend's orders, coins, switches and sent gifts. The helpers
 * at the end read that state under a lock and find the views the dialogs create.
 */
package com.altaza.chatpliao.pay;

import static com.altaza.chatpliao.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.TestSupport;
import com.altaza.chatpliao.bean.vip.VipListBean;
import com.altaza.chatpliao.dialog.SendGiftSureDialog;
import com.altaza.chatpliao.ui.gift.GiftStore;
import com.altaza.chatpliao.ui.gift.fragment.GiftDialog;
import com.altaza.chatpliao.ui.me.activity.PayMoneyActivity;
import com.altaza.chatpliao.ui.me.adapter.TopUpMoneyAdapter;
import com.altaza.chatpliao.ui.vip.ShowVipQyPop;
import com.altaza.chatpliao.ui.vip.activity.VipActivity;
import com.altaza.chatpliao.ui.vip.adapter.VipBdownAdapter;
import com.altaza.chatpliao.ui.vip.adapter.VipPayTypeAdapter;
import com.belvatec.dqstudio.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.common.SplashLauncher;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
 * Recharge, the recharge dialog, VIP and gifts, run against the backend stand-in. No payment
 * completes: the pay SDKs find no WeChat app and no Alipay, the cashier is unavailable, the backend
 * keeps orders unpaid. Only the WeChat-result test marks an order paid and the VIP test makes its
 * user VIP, in their own test data.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeVipGiftTest {

    /**
     * Shared by every test in the class; the backend's state therefore keeps the users and orders
     * of earlier tests, which is why the order helpers filter by the current user.
     */
    private static BackendServer server;
    /**
     * Counter behind each test's phone number, so every signIn registers a new user: the first
     * test gets 13800000001, the second 13800000002.
     */
    private static int phones;

    private BackendState st;
    private BackendState.User me;
    private BackendState.User peer;
    /**
     * Gift dialogs this test opened; closeScreens dismisses them.
     */
    private final List<GiftDialog> giftDialogs = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        server = TestSupport.startBackend();
    }

    @Before
    public void signIn() throws Exception {
        st = server.state();
        // The counter is incremented before formatting, so no two tests in one run reuse a number;
        // %04d pads it to four digits.
        me = st.addUser("1380000" + String.format("%04d", ++phones), "阿杰", 1);
        peer = st.addHost("小美", 60, 30);
        logIn(st, me);
        setMyGender(1);
        // GiftStore holds the chosen gift statically, so without this a gift picked in one test
        // would count as already chosen in the next.
        GiftStore.setChoiceBean(null);
        SplashLauncher.currentMode = 1;                     // the app has passed its splash screen
        resetClickGuards();
    }

    @After
    public void closeScreens() {
        // Only dialogs that still show are dismissed; a dialog that sending already closed is
        // skipped.
        for (GiftDialog d : giftDialogs) {
            if (d.isShowing()) {
                d.dismiss();
            }
        }
        TestSupport.closeScreens();
    }

    // ---- recharge screen ----

    @Test
    public void rechargeShowsPackagesBalanceChannelsAndNoChannelCompletes() {
        // The balance the screen must show is exactly 120, so the later checks can prove that no
        // channel added coins.
        st.giveCoins(me.id, 120);
        PayMoneyActivity a = open(PayMoneyActivity.class, null);
        RecyclerView packages = a.findViewById(R.id.rv_list);
        RecyclerView channels = a.findViewById(R.id.rv_pay_type);
        TextView balance = a.findViewById(R.id.tv_money_value);
        waitUntil("packages, channels, balance", () -> count(packages) == 5 && count(channels) == 3
                && "120".equals(balance.getText().toString()));
        // The first package is preselected, and its price of 6 is what the first pay click orders.
        assertEquals("6", "" + ((TopUpMoneyAdapter) packages.getAdapter()).getSelectData().getRmb());

        // No channel is tapped yet, so the order uses the channel the server marks as default.
        a.findViewById(R.id.v_pay).performClick();         // first package, the server's channel alipay
        waitUntil("Alipay not reached", () -> ShadowToast.showedToast("您已取消支付"));
        BackendState.Order ali = onlyOrder("coin");
        assertEquals("alipay", ali.channel);
        assertEquals(1, ali.subjectId);
        // PayTask records the order strings it was given; the newest one must carry this order's
        // number, which proves the order reached the Alipay call.
        assertTrue(PayTask.orders().get(PayTask.orders().size() - 1).contains(ali.no));

        // Package index 1 becomes the selected package, so the next order's subjectId is 2.
        item(packages, 1).performClick();                 // 30 yuan
        item(channels, 1).performClick();                 // WeChat (onItem of PayTypeAdapter)
        a.findViewById(R.id.v_pay).performClick();
        waitUntil("no WeChat app", () -> ShadowToast.showedToast("请安装'微信'后重试～"));
        item(channels, 2).performClick();                 // the cashier channel
        a.findViewById(R.id.v_pay).performClick();
        waitUntil("cashier not completed", () -> ShadowToast.showedToast(com.pay.paytypelibrary.base.c.NOT_COMPLETED));
        // Three attempts leave three coin orders, one for each channel. None may be paid, and
        // neither the coins nor the shown balance may move.
        List<BackendState.Order> all = orders("coin");
        assertEquals(3, all.size());
        assertEquals("wechat", all.get(1).channel);
        assertEquals(2, all.get(1).subjectId);
        for (BackendState.Order o : all) assertEquals(0, o.status);
        assertEquals(120, me.totalCoin());
        assertEquals("120", balance.getText().toString());
        assertFalse(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        // A result screen may only be absent or some other screen, because no payment completed.
        assertTrue(next == null || !next.getComponent().getClassName().endsWith("ZhiFuBaoPayResultActivity"));
    }

    @Test
    public void refusedRechargeLimitAsksAndConfirmStillOrders() {
        // With qsn set to 1, the limit check refuses. The pay click must first show the limit
        // prompt and must not create an order before confirmation.
        me.qsn = 1;                                         // test data: the limit check refuses this user
        PayMoneyActivity a = open(PayMoneyActivity.class, null);
        RecyclerView channels = a.findViewById(R.id.rv_pay_type);
        waitUntil("channels", () -> count(channels) == 3 && count((RecyclerView) a.findViewById(R.id.rv_list)) == 5);
        item(channels, 1).performClick();
        a.findViewById(R.id.v_pay).performClick();
        // The prompt is a view attached to the activity's window, so it is looked up there rather
        // than through ShadowDialog.
        View sure = waitForView(a, R.id.stvstartlimit);
        assertTrue(orders("coin").isEmpty());
        pause();
        sure.performClick();
        waitUntil("order after confirm", () -> ShadowToast.showedToast("请安装'微信'后重试～"));
        // Confirming goes on to the WeChat channel chosen earlier, which creates exactly one
        // unpaid order.
        assertEquals(1, orders("coin").size());
        assertEquals(0, onlyOrder("coin").status);
    }

    // ---- the recharge dialog, from the gift dialog's recharge link ----

    @Test
    public void rechargeDialogFromGiftDialogOrdersButDoesNotPay() {
        st.giveCoins(me.id, 120);
        FragmentActivity host = open(FragmentActivity.class, null);
        GiftDialog gifts = showGifts(host);
        pause();
        // The recharge link inside the gift dialog opens a separate Dialog, which ShadowDialog
        // reports as the newest one.
        gifts.findViewById(R.id.ll_to_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        RecyclerView packages = pay.findViewById(R.id.rv_list);
        RecyclerView channels = pay.findViewById(R.id.rv_pay_type);
        TextView value = pay.findViewById(R.id.tv_pay_value);
        waitUntil("dialog content", () -> count(packages) == 5 && count(channels) == 3 && "120".equals(value.getText().toString()));
        // The hint states the exchange rate, 1 yuan for 10 coins.
        assertEquals("1元=10金币", ((TextView) pay.findViewById(R.id.tv_hint)).getText().toString());

        item(channels, 1).performClick();                 // WeChat
        pay.findViewById(R.id.stv_pay).performClick();
        waitUntil("order", () -> !orders("coin").isEmpty());
        // Lets the order reply's remaining main-thread work run before the checks, so the checks
        // see its final effect.
        idle();
        assertEquals("wechat", onlyOrder("coin").channel);
        assertEquals(0, onlyOrder("coin").status);
        assertEquals(120, me.totalCoin());
        // A failed WeChat start leaves the dialog open; only its close button dismisses it.
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.iv_close_rdia).performClick();
        assertFalse(pay.isShowing());
    }

    // ---- VIP ----

    @Test
    public void vipShowsPlansAndStateBuyingIsNotCompletedAndAVipSwitchesAPerk() {
        VipActivity a = open(VipActivity.class, null);
        RecyclerView plans = a.findViewById(R.id.rvup);
        RecyclerView perks = a.findViewById(R.id.rvdown);
        TextView nick = a.findViewById(R.id.tvnickname);
        waitUntil("VIP list and user", () -> count(plans) == 3 && count(perks) == 3
                && count((RecyclerView) a.findViewById(R.id.rvpaytype)) == 2 && "阿杰".equals(nick.getText().toString()));
        // A user who is not VIP sees the "not opened" text and the perk count of 3.
        assertEquals("暂未开通VIP会员", text(a.findViewById(R.id.tvvipdtime)));
        assertEquals("会员特权3项", text(a.findViewById(R.id.tvviptypenum)));

        // a perk switch of a non-VIP user
        item(perks, 0).findViewById(R.id.ivbuttion).performClick();
        waitUntil("non-VIP hint", () -> ShadowToast.showedToast("暂未开通VIP会员,购买开通会员后即可配置使用"));
        assertTrue(me.vipSwitches.isEmpty());
        // a perk row shows its description
        item(perks, 1).findViewById(R.id.lldrview).performClick();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // The description pop-up is attached as the last child of the decor view, which is where
        // this cast expects it.
        ShowVipQyPop perkPop = (ShowVipQyPop) decor.getChildAt(decor.getChildCount() - 1);   // XPopup's overlay
        assertEquals("消息免打扰", ((TextView) perkPop.getPopupImplView().findViewById(R.id.tvtitle)).getText().toString());
        perkPop.dismiss();

        a.findViewById(R.id.stvbuyvip).performClick();
        // Without the agreement checkbox ticked, buying shows the agreement toast and does not
        // proceed.
        assertTrue(ShadowToast.showedToast("请先阅读并同意《开通VIP服务协议》"));
        ((CheckBox) a.findViewById(R.id.cbcheck)).setChecked(true);
        a.findViewById(R.id.stvbuyvip).performClick();
        waitUntil("no WeChat app", () -> ShadowToast.showedToast("请安装'微信'后重试～"));
        assertEquals(1, onlyOrder("vip").subjectId);
        // The order's channel must match the pay type the list marks with selected == 1, rather
        // than a fixed channel.
        VipListBean.PayTypeBean shown = ((VipPayTypeAdapter) ((RecyclerView) a.findViewById(R.id.rvpaytype)).getAdapter()).getData()
                .stream().filter(p -> p.selected == 1).findFirst().get();
        assertEquals(shown.channel, onlyOrder("vip").channel);
        assertEquals(0, onlyOrder("vip").status);
        // An unpaid order must not grant VIP.
        assertFalse(me.isVip(st.now()));

        // the VIP rules page
        a.findViewById(R.id.tvxieyi).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        // The rules page opens a web screen whose url extra is the backend's base url plus
        // page/vip.
        assertEquals(server.url() + "page/vip", web.getStringExtra("url"));

        // back on the screen as a VIP (test data), a perk switch reaches the server
        me.vipExpiry = st.now() + 30 * 86400000L;        // test data: VIP for 30 days
        // Keeps the current list object, so the wait below can tell when the resume's reply has
        // replaced it.
        Object shownPerks = ((VipBdownAdapter) perks.getAdapter()).getData();
        // Selecting Alipay here means a later WeChat order can only come from the reloaded list
        // marking WeChat again.
        item((RecyclerView) a.findViewById(R.id.rvpaytype), 0).findViewById(R.id.rlpaytype).performClick();   // 支付宝, until the list comes back
        // Pausing and resuming the newest screen makes it request the user info and the perk list
        // again, which is how it learns that the user is now VIP.
        screens.get(screens.size() - 1).pause().resume();
        // both replies of the resume (user info and the perk list, which replaces the list) are in
        waitUntil("VIP state", () -> text(a.findViewById(R.id.tvvipdtime)).startsWith("VIP有效期：")
                && ((VipBdownAdapter) perks.getAdapter()).getData() != shownPerks && count(perks) == 3);
        item(perks, 0).findViewById(R.id.ivbuttion).performClick();
        // The perk with id "1" must be stored as on (1) on the backend, and then shown as on in
        // the row.
        waitUntil("switched", () -> Integer.valueOf(1).equals(me.vipSwitches.get("1")));
        waitUntil("row shows it on", () -> ((VipBdownAdapter) perks.getAdapter()).getData().get(0).bswich == 1);
        // the reloaded list marks 微信 again, and that is what a purchase pays with
        a.findViewById(R.id.stvbuyvip).performClick();
        // This is the second VIP order of the test; its channel comes from the reloaded pay-type
        // list.
        waitUntil("second order", () -> orders("vip").size() == 2);
        assertEquals("wechat", orders("vip").get(1).channel);
    }

    // ---- gifts ----

    @Test
    public void sendsAGiftWithACountAndTheCoinsGo() {
        st.giveCoins(me.id, 120);
        // Sending a gift also sends an IM message, so the IM client is connected first.
        connectIm();
        FragmentActivity host = open(FragmentActivity.class, null);
        GiftDialog dialog = showGifts(host);
        RecyclerView giftPage = page(host, 0);
        item(giftPage, 0).performClick();                 // 玫瑰, 10 coins
        assertEquals("玫瑰", GiftStore.getChoiceBean().getName());

        pause();
        dialog.findViewById(R.id.tv_num_choice).performClick();
        // The count chooser is a PopupWindow, which the application shadow reports as the latest
        // one.
        PopupWindow numbers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        item((RecyclerView) numbers.getContentView().findViewById(R.id.rv_num), 1).performClick();
        idle();
        // Count index 1 is x10, and the label joins the number and its caption with a carriage
        // return.
        assertEquals("x10\r十全十美", ((TextView) dialog.findViewById(R.id.tv_num_choice)).getText().toString());

        pause();
        dialog.findViewById(R.id.tv_send).performClick();
        waitUntil("sent and closed", () -> !dialog.isShowing());
        assertTrue(ShadowToast.showedToast("赠送成功"));
        // Ten gifts of 10 coins cost 100, so 120 - 100 leaves 20, and the receiver's income rises
        // by those 100.
        assertEquals(20, me.totalCoin());
        assertEquals(100, peer.incomeCoin);
        List<Message> sent = RongIMClient.messagesOf(me.imAccount, Conversation.ConversationType.PRIVATE, peer.imAccount);
        assertEquals(1, sent.size());
        // The gift message carries the count and the gift name in its expansion map as strings.
        assertEquals("10", sent.get(0).getExpansion().get("num"));
        assertEquals("玫瑰", sent.get(0).getExpansion().get("name"));
    }

    @Test
    public void sendingAsksForAChoiceAndTooFewCoinsOpenTheRechargeDialog() {
        FragmentActivity host = open(FragmentActivity.class, null);
        GiftDialog dialog = showGifts(host);
        pause();
        // A send with no gift chosen only shows a toast and reaches no server.
        dialog.findViewById(R.id.tv_send).performClick();   // nothing chosen yet
        idle();
        assertTrue(ShadowToast.showedToast("请先选择礼物哦~"));
        // The user was given no coins, so the 1314-coin gift cannot be paid for.
        item(page(host, 0), 4).performClick();            // 城堡, 1314 coins; the user has none
        pause();
        dialog.findViewById(R.id.tv_send).performClick();
        // The recharge dialog is recognised by its pay button; the gift dialog stays open under
        // it.
        waitUntil("recharge dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.stv_pay) != null);
        assertTrue(ShadowToast.showedToast("金币不足，请先充值"));
        assertTrue(dialog.isShowing());
        assertEquals(0, giftsSent());
    }

    @Test
    public void aWomanPastARefusedLimitConfirmsAndSends() {
        // This user is a woman who has a refused limit. Sending passes through two prompts, the
        // limit prompt and then the send confirmation, and no gift goes out before the last one.
        setMyGender(0);
        st.giveCoins(me.id, 50);
        me.qsn = 1;                                         // test data: the limit check refuses this user
        connectIm();
        FragmentActivity host = open(FragmentActivity.class, null);
        GiftDialog dialog = showGifts(host);
        item(page(host, 0), 1).performClick();            // 爱心, 20 coins
        pause();
        dialog.findViewById(R.id.tv_send).performClick();
        View goOn = waitForView(host, R.id.stvstartlimit);
        assertEquals(0, giftsSent());
        pause();
        goOn.performClick();
        // Confirming the limit prompt opens SendGiftSureDialog, which shows the gift name and the
        // receiver's nickname.
        waitUntil("confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof SendGiftSureDialog);
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("爱心", ((TextView) sure.findViewById(R.id.tv_gift_name)).getText().toString());
        assertTrue(((TextView) sure.findViewById(R.id.tv_content)).getText().toString().contains("小美"));
        assertEquals(0, giftsSent());
        sure.findViewById(R.id.tv_sure).performClick();
        // The 20-coin gift leaves 50 - 20 = 30.
        waitUntil("sent", () -> me.totalCoin() == 30);
        assertEquals(1, giftsSent());
    }

    // ---- a WeChat pay result ----

    @Test
    public void weChatResultsShowTheServersWordAndOnlyAPaidOneClosesTheRechargeScreen() {
        // The recharge screen is opened first, so it is running when a paid result's success event
        // is sent.
        PayMoneyActivity recharge = open(PayMoneyActivity.class, null);
        // An unpaid VIP order; its prepayId is what the result screen looks up.
        BackendState.Order unpaid = st.addOrder(me.id, "vip", 1, 0, "30.00", "wechat");
        WXPayEntryActivity first = open(WXPayEntryActivity.class, null);
        first.onResp(payResp(unpaid.prepayId, "{\"payType\":\"vip\"}"));
        waitUntil("finished", first::isFinishing);
        assertTrue(ShadowToast.showedToast("订单未支付"));
        // For an unpaid order, the result screen shows the server's message, hides the amount row
        // and finishes by itself. VIP is not granted, and the recharge screen stays open.
        assertEquals(View.GONE, first.findViewById(R.id.ll_money).getVisibility());
        assertFalse(me.isVip(st.now()));
        assertFalse(recharge.isFinishing());

        BackendState.Order paid = st.addOrder(me.id, "coin", 1, 60, "6.00", "wechat");
        // The test data marks the order paid, so this result screen shows the amount and waits for
        // the user.
        paid.status = 1;                                    // test data: WeChat reported this order paid
        WXPayEntryActivity a = open(WXPayEntryActivity.class, null);
        a.onResp(payResp(paid.prepayId, null));
        waitUntil("amount shown", () -> a.findViewById(R.id.ll_money).getVisibility() == View.VISIBLE);
        // The shown amount is compared as a number, so "6.00" and "6.0" both pass.
        assertEquals(6.0, Double.parseDouble(text(a.findViewById(R.id.tv_pay_money))), 0.001);
        assertFalse(recharge.isFinishing());
        a.findViewById(R.id.tv_ok).performClick();
        assertTrue(a.isFinishing());
        // Only the OK button of a paid result finishes both screens.
        assertTrue(recharge.isFinishing());                 // EventBean.pay_success reached it
    }

    // ---- helpers ----

    private GiftDialog showGifts(FragmentActivity host) {
        // Registering the dialog before showing it means closeScreens dismisses it even if a wait
        // below fails.
        GiftDialog dialog = new GiftDialog(host);
        giftDialogs.add(dialog);
        dialog.showDialog(peer.imAccount, peer.id, peer.nick);
        // The gift list is ready once the static store holds 5 gifts and the balance label ends
        // with the coin suffix.
        waitUntil("gifts and coins", () -> GiftStore.giftList.size() == 5
                && text(dialog.findViewById(R.id.tv_count)).endsWith("金币"));
        return dialog;
    }

    /** The gift list of a gift dialog page (0 gifts, 1 bag), once it shows the store. */
    private RecyclerView page(FragmentActivity host, int position) {
        // Waits until the page fragment tagged "f" plus the position has a view and a non-empty
        // gift list, and only then returns that list.
        waitUntil("page " + position, () -> {
            Fragment f = host.getSupportFragmentManager().findFragmentByTag("f" + position);
            return f != null && f.getView() != null && count((RecyclerView) f.getView().findViewById(R.id.rv_gift)) > 0;
        });
        return host.getSupportFragmentManager().findFragmentByTag("f" + position).getView().findViewById(R.id.rv_gift);
    }

    private void setMyGender(int gender) {
        // Replaces the logged-in user's stored info; is_vip is always sent as 0.
        setMyInfo(Map.of("user_id", me.id, "nick_name", me.nick, "gender", gender, "is_vip", 0));
    }

    private void connectIm() {
        RongIMClient.connect(me.imToken, new RongIMClient.ConnectCallback() {
            @Override public void onSuccess(String userId) { }
            // A failed connection fails the test right away rather than leaving later message
            // checks to fail.
            @Override public void onError(RongIMClient.ConnectionErrorCode code) { fail("IM connect: " + code); }
            @Override public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) { }
        });
        // Runs the connect callbacks posted to the main looper.
        idle();
    }

    private static PayResp payResp(String prepayId, String extData) {
        PayResp resp = new PayResp();
        // ERR_OK marks the response as a successful WeChat result, so the screen goes on to ask
        // the backend; prepayId is what ties it to an order.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.prepayId = prepayId;
        resp.extData = extData;
        return resp;
    }

    private List<BackendState.Order> orders(String kind) {
        List<BackendState.Order> list = new ArrayList<>();
        // The state is read while holding its lock, so the copy is not taken while code that
        // synchronizes on st changes the orders.
        synchronized (st) {
            for (BackendState.Order o : st.orders.values()) {
                // Keeps only this test's user and the given kind ("coin" or "vip"), because the
                // shared state holds orders from earlier tests.
                if (o.userId == me.id && o.kind.equals(kind)) list.add(o);
            }
        }
        return list;
    }

    private long giftsSent() {
        synchronized (st) {
            // The first field of a sent-gift row is the sender id, stored as a string.
            return st.sentGifts.stream().filter(g -> g[0].equals("" + me.id)).count();
        }
    }

    private BackendState.Order onlyOrder(String kind) {
        List<BackendState.Order> list = orders(kind);
        // Fails unless exactly one order of that kind exists for this user.
        assertEquals(1, list.size());
        return list.get(0);
    }

    private static View waitForView(Activity a, int id) {
        // Searches the whole decor view, so views that prompts attach to the activity's window are
        // found too.
        waitUntil("view " + id, () -> a.getWindow().getDecorView().findViewById(id) != null);
        return a.getWindow().getDecorView().findViewById(id);
    }

    private static String text(View v) {
        // A missing view reads as the empty string, so a wait can keep polling without a
        // NullPointerException.
        return v == null ? "" : ((TextView) v).getText().toString();
    }
}
