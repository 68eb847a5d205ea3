/*
 * Drives MainActivity and its home and dynamics tabs end to end under Robolectric. Each test first
 * sets up the data it needs in the BackendServer's state: users, hosts, moments, notices or
 * orders. It then signs a user in with signIn, and startMain opens SplashActivity and follows the
 * intent it starts into MainActivity. From there the test clicks views, posts EventBus events or
 * calls MainActivity directly, and waits with waitUntil for the UI or the backend state to change.
 * Recorder is registered on EventBus for the length of each test and collects what the screens
 * post. me always holds the user the latest signIn created.
 */
package com.altaza.chatpliao.main;

import static com.altaza.chatpliao.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.adapter.*;
import com.altaza.chatpliao.agora.CallState;
import com.altaza.chatpliao.base.config.AppGlobals;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.db.ConversationBean;
import com.altaza.chatpliao.bean.guide.DialogNewRechargeBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.message.MaleOnline;
import com.altaza.chatpliao.dialog.*;
import com.altaza.chatpliao.dialog.redPack.DaySignDialog;
import com.altaza.chatpliao.dialog.xpdialog.SearchUserPop;
import com.altaza.chatpliao.dialog.yhVideo.SysCommPop;
import com.altaza.chatpliao.event.*;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.fragment.HomeFragment;
import com.altaza.chatpliao.fragment.HomeSubFragment;
import com.altaza.chatpliao.playvideo.PlayDyVideoFragment;
import com.altaza.chatpliao.reminder.DailyReminderPrefs;
import com.altaza.chatpliao.ui.dynamic.activity.*;
import com.altaza.chatpliao.ui.dynamic.adapter.DynamicNotifyAdapter;
import com.altaza.chatpliao.ui.entrance.SplashActivity;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.login.LoginActivity;
import com.altaza.chatpliao.ui.main.MainActivity;
import com.altaza.chatpliao.ui.me.activity.PayMoneyActivity;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.ui.redPack.EveryRedPackActivity;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.*;
import com.altaza.chatpliao.vestday.fragments.*;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mmkv.MMKV;

import app.common.SplashLauncher;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.time.Duration;
import java.util.*;
import java.util.function.IntPredicate;

import localserver.BackendServer;
import localserver.BackendState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen and the home and dynamics tabs, each job through MainActivity
 * as SplashActivity opens it for a signed-in user, against a fresh backend stand-in per test; then
 * the rules they rest on (paging, the filter reaching the list, the popup queue moving on, the
 * once-a-day location prompt).
 */
@RunWith(RobolectricTestRunner.class)
public class MainAndHomeTest {

    /**
     * A new server is started in setUp and stopped in tearDown, so no backend data is shared
     * between tests.
     */
    private BackendServer server;
    private BackendState st;
    /**
     * Set by signIn. Tests that pass me to startMain call signIn earlier in the same test,
     * sometimes inside an argument such as signIn(1).id.
     */
    private BackendState.User me;
    private final Recorder recorder = new Recorder();

    /** What the screens post on EventBus. */
    public static class Recorder {
        /**
         * Holds MessageEventBus tags in the order they were posted, e.g. REFRESH_HOME_DYDATA_EVENT
         * after the dynamics tab is reselected.
         */
        final List<String> tags = new ArrayList<>();
        final List<AccostGiftEvent> gifts = new ArrayList<>();

        @Subscribe
        public void on(MessageEventBus event) {
            tags.add(event.getTag());
        }

        @Subscribe
        public void on(AccostGiftEvent event) {
            gifts.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = startBackend();
        st = server.state();
        resetClickGuards();
        DailyReminderPrefs.INSTANCE.updateLastAskedTime();     // no location prompt unless a test wants one
        Shareds.getInstance().putString("today_no_tips", "");
        // Static state such as SplashLauncher.currentMode survives between tests in the same run,
        // so setUp puts it back before each start.
        SplashLauncher.currentMode = 0;
        EventBus.getDefault().register(recorder);
        drainStarted();
    }

    @After
    public void tearDown() {
        // The default EventBus is process-wide. Unregistering first keeps the recorder from
        // collecting events posted while the screens close or during later tests.
        EventBus.getDefault().unregister(recorder);
        closeScreens();
        server.stop();
    }

    // ---- tabs, pages, reselect, unread badge ----

    @Test
    public void mainShowsFourTabsReselectingPostsTheRefreshAndUnreadShowsAsABadge() {
        BackendState.User host = st.addHost("小雨", 60, 30);
        MainActivity main = startMain(signIn(1));
        CommonTabLayout tabs = main.findViewById(R.id.mtabLayout);
        ViewPager pager = main.findViewById(R.id.vp_main);
        // The main screen has four tabs. Index 1 is the dynamics tab and index 2 carries the
        // unread badge.
        assertEquals(4, tabs.getTabCount());
        assertNotNull(fragment(main.getSupportFragmentManager(), MyplDynamicFragment.class));
        // The first click on tab 1 switches the pager. The second click on the same tab is a
        // reselect, which posts REFRESH_HOME_DYDATA_EVENT.
        tab(tabs, 1).performClick();
        assertEquals(1, pager.getCurrentItem());
        tab(tabs, 1).performClick();
        assertTrue(recorder.tags.contains("REFRESH_HOME_DYDATA_EVENT"));
        // Tab 0 needs two clicks because the pager is on 1 at this point. The first click only
        // switches back, and the second is the reselect that posts REFRESH_HOME_LDATA_EVENT.
        tab(tabs, 0).performClick();
        tab(tabs, 0).performClick();
        assertTrue(recorder.tags.contains("REFRESH_HOME_LDATA_EVENT"));
        // A message only arrives once the IM client is connected, so the test waits for the
        // connection before sending.
        waitUntil("IM connected", () -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        // A private text from the host to me adds one unread message, which shows as "1" on tab
        // 2's badge.
        RongIMClient.sendFrom(host.imAccount, Conversation.ConversationType.PRIVATE, me.imAccount, TextMessage.obtain("你好"));
        waitUntil("badge", () -> tabs.getMsgView(2).getVisibility() == View.VISIBLE
                && "1".equals(tabs.getMsgView(2).getText().toString()));
    }

    // ---- start-up calls ----

    @Test
    public void startUpStoresMyInfoAndMediaHostsAndOffersANewerVersion() {
        // Backend settings that the start-up calls read. clearMsgMinutes must end up in AppGlobals
        // as 30.
        st.clearMsgMinutes = 30;
        st.setLatestVersion("9.9.9", false, "修复问题");
        MainActivity main = startMain(signIn(1));
        // signIn stored the nick "旧昵称" on the device, so seeing the backend's nick here proves my
        // info was fetched and stored again.
        waitUntil("my info", () -> me.nick.equals(Shareds.getInstance().getMyInfo().getNick_name()));
        // The image host is stored under the "image" key as the server URL plus assets/image/.
        waitUntil("media hosts", () -> (server.url() + "assets/image/").equals(SpUtils.getString("image", "")));
        assertEquals(30, AppGlobals.clearMsgMinutes);
        // Version 9.9.9 is offered as newer, so a dialog fragment with the tag "dialog" appears.
        waitUntil("update dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
    }

    @Test
    public void teenModeOnShowsTheLockPopupAndTheSameVersionOffersNoUpdate() {
        BackendState.User user = signIn(1);
        // qsn = 1 is set on the backend user before MainActivity loads; this is what brings up
        // SecurityLimitClosePop.
        user.qsn = 1;
        MainActivity main = startMain(user);
        popup(main, SecurityLimitClosePop.class);
        // Runs the app clock forward and then lets real time pass, so the version answer can
        // arrive. The backend's latest version was not changed here, and no "dialog" fragment may
        // appear.
        idleFor(3000);
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void missedCallsShowTheMissedCallDialogAfterThreeSeconds() {
        BackendState.User host = st.addHost("安然", 60, 30);
        // signIn(1) runs inside the argument list, so me is already set when startMain(me) is
        // called below.
        st.addMissedCall(host.id, signIn(1).id, 1);
        startMain(me);
        MissCallDialog dialog = dialog(MissCallDialog.class);
        // The notice text of the missed-call dialog names the calling host.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_notice_content).contains("安然"));
    }

    // ---- reminders, location explainer, SysCommPop texts ----

    @Test
    public void locationPromptShowsItsTextsAndCancelWaitsADay() {
        // Unlike setUp, this clears the stored time, so the daily location prompt is due on this
        // start.
        DailyReminderPrefs.INSTANCE.clearLastAskedTime();
        MainActivity main = startMain(signIn(1));
        SysCommPop pop = popup(main, SysCommPop.class);
        assertEquals("权限说明", text(pop, R.id.tvtitle));
        assertTrue(text(pop, R.id.tvpophint).contains("定位"));
        assertEquals("确认开启", text(pop, R.id.stvok));
        // Cancelling stores last_asked_time in the "daily_reminder_mmkv" store, which makes
        // shouldAskUser false.
        pop.findViewById(R.id.stvcancle).performClick();
        assertFalse(DailyReminderPrefs.INSTANCE.shouldAskUser());
        assertTrue(MMKV.mmkvWithID("daily_reminder_mmkv", MMKV.MULTI_PROCESS_MODE).getLong("last_asked_time", 0) > 0);
    }

    // ---- events MainActivity handles ----

    @Test
    public void taskActionsRouteAndLogoutOrKickShowTheLogoutDialog() {
        MainActivity main = startMain(signIn(1));
        // "moment" moves the main pager to index 1. "recharge" then starts PayMoneyActivity.
        EventBus.getDefault().post(new TaskActionEvent("moment"));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        EventBus.getDefault().post(new TaskActionEvent("recharge"));
        expectStarted(PayMoneyActivity.class);
        EventBus.getDefault().post(new LoginOutEvent());
        LogOutDialog dialog = dialog(LogOutDialog.class);
        // The dialog is dismissed first, so the later waitUntil on the same instance proves that
        // the kicked-offline status shows it again.
        dialog.dismiss();
        MessageEvent.getInstance().onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        waitUntil("shown again", dialog::isShowing);
    }

    @Test
    public void aBlockedUserIsSentToLoginNotBackIntoMain() {
        MainActivity main = startMain(signIn(1));
        // Blocking clears the stored user id to 0 and restarts MainActivity with the extra
        // logout=true.
        main.userBlockedByAdmin();
        assertEquals(0, Shareds.getInstance().getUserId());
        Intent again = expectStarted(MainActivity.class);
        assertTrue(again.getBooleanExtra("logout", false));
        // finish() in onCreate: Android goes straight to onDestroy, so only create runs.
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class, again).create();
        expectStarted(LoginActivity.class);
        assertTrue(next.get().isFinishing());
        next.destroy();
    }

    @Test
    public void unreadOnlineAndPaySuccessEventsOpenTheirDialogs() {
        BackendState.User host = st.addHost("若溪", 60, 30);
        MainActivity main = startMain(signIn(1));
        // The ConversationBean is built by a Gson round trip from a Map, so only these four fields
        // are set on it.
        ConversationBean peer = new Gson().fromJson(new Gson().toJson(Map.of("user_id", host.id,
                "im_account", host.imAccount, "nick_name", host.nick, "avatar", server.url() + "a.png")), ConversationBean.class);
        EventBus.getDefault().post(new ShowUnreadDialogEvent(peer));
        UnReadMsgDialog unread = dialog(UnReadMsgDialog.class);
        unread.findViewById(R.id.tv_notice_sure).performClick();
        assertEquals(host.imAccount, expectStarted(ChatActivity.class).getStringExtra("im_account"));
        EventBean online = new EventBean();
        online.setMaleOnline(true);
        // Two setMaleOnline overloads are used: one sets the flag, the other the parsed MaleOnline
        // payload with the host's id and nick.
        online.setMaleOnline(new Gson().fromJson("{\"user_id\":" + host.id + ",\"nick_name\":\"若溪\"}",
                MaleOnline.class));
        // update is called directly with a fresh observable and the event bean, as an IM
        // observable notification would call it.
        main.update(new MessageEvent.MyObservable(), online);
        assertTrue(text(dialog(OnlineDialog.class).getWindow().getDecorView(), R.id.tv_notice_content).contains("若溪"));
        CallState.needCallBack = true;                                 // a call remembered before paying
        CallState.lastHostUserId = host.id;
        CallState.lastCallType = 1;
        // With needCallBack set, the pay-success tag shows a ConfirmDialog and clears the flag.
        EventBus.getDefault().post(new MessageEventBus("PAY_DG_SUCCESS_EVENT", "PAY_DG_SUCCESS_EVENT"));
        dialog(ConfirmDialog.class);
        assertFalse(CallState.needCallBack);
    }

    // ---- the YH page and its popups ----

    @Test
    public void yhVideoPageOfAWomanJoinsTheRanking() {
        // SHOW_YH_VIDEO = 2 gives the home pager a third page. The finally block removes the value
        // so later tests get the default pages.
        SpUtils.put("SHOW_YH_VIDEO", 2);
        try {
            // signIn(0) signs in a woman, the user the YH page in this test is for.
            MainActivity main = startMain(signIn(0));
            HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
            ViewPager pager = home.getView().findViewById(R.id.view_pager);
            assertEquals(3, pager.getAdapter().getCount());
            pager.setCurrentItem(2);
            idle();
            YHWmanVideoFragment yh = fragment(home.getChildFragmentManager(), YHWmanVideoFragment.class);
            yh.getView().findViewById(R.id.tv_yh_join).performClick();
            // Joining adds me to the backend's yhPlayers and shows the toast "已参加".
            waitUntil("joined", () -> st.yhPlayers.contains(me.id) && ShadowToast.showedToast("已参加"));
        } finally {
            SpUtils.remove("SHOW_YH_VIDEO");
        }
    }

    // ---- home lists ----

    @Test
    public void homeListShowsEmptyThenReloadsOnReselectPageByPageAndARowOpensTheProfile() {
        MainActivity main = startMain(signIn(1));                 // a man sees the hosts: none yet
        HomeSubFragment sub = homeSub(main);
        HomeSubFragmentAdapter adapter = homeAdapter(sub);
        waitUntil("empty view", adapter::hasEmptyView);
        // 25 hosts fill one page of 20 and leave 5 for the next page, as the two waits below
        // expect.
        for (int i = 0; i < 25; i++) st.addHost("主播" + i, 60, 30);
        tab(main.findViewById(R.id.mtabLayout), 0).performClick();   // reselect: the list refreshes
        waitUntil("page 1", () -> adapter.getData().size() == 20);
        sub.mViewModel.onViewLoadMore();
        waitUntil("page 2", () -> adapter.getData().size() == 25);
        // A detached View that only carries the row's id is passed straight to the child-click
        // listener for position 3, without any layout pass.
        View row = new View(main);
        row.setId(R.id.llhtsrview);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, row, 3);
        expectStarted(UserDetailNewActivity.class);
    }

    @Test
    public void aManAccostsFromTheListAndAWomanStartsAChat() {
        BackendState.User host = st.addHost("小雨", 60, 30);
        // The host's voice intro lasts 12 seconds, which the row shows as "12s".
        host.voiceLink = server.url() + "assets/voice/1.mp3";
        host.voiceDuration = 12;
        // Gives the man 100 coins so the accost can be paid for.
        st.giveCoins(signIn(1).id, 100);
        MainActivity main = startMain(me);
        RecyclerView list = homeSub(main).getView().findViewById(R.id.rvcommunitymhp);
        HomeSubFragmentAdapter adapter = (HomeSubFragmentAdapter) list.getAdapter();
        waitUntil("row", () -> adapter.getData().size() == 1);
        View item = item(list, 1);                                   // 0 is the header
        assertEquals("12s", text(item, R.id.tvduration));
        pause();
        item.findViewById(R.id.ll_chat).performClick();
        // A successful accost sets the row's chat_type to 1 and posts an AccostGiftEvent of type
        // 1.
        waitUntil("accosted", () -> adapter.getData().get(0).getChat_type() == 1 && !recorder.gifts.isEmpty());
        assertEquals(1, recorder.gifts.get(0).getType());
    }

    @Test
    public void aWomanGreetsFromTheListThenOpensTheChat() {
        // The man whose row the woman sees in her list.
        BackendState.User man = st.addUser("13900000099", "阿明", 1);
        MainActivity main = startMain(signIn(0));
        RecyclerView list = homeSub(main).getView().findViewById(R.id.rvcommunitymhp);
        HomeSubFragmentAdapter adapter = homeAdapter(homeSub(main));
        waitUntil("row", () -> adapter.getData().size() == 1);
        pause();
        item(list, 1).findViewById(R.id.ll_chat).performClick();      // START_CHAT and the greeting
        waitUntil("greeted", () -> adapter.getData().get(0).getChat_type() == 1);
        // The greeting is stored in the backend as a message from me to the man.
        assertTrue(st.messages.stream().anyMatch(m -> m.fromId == me.id && m.toId == man.id));
        pause();
        item(list, 1).findViewById(R.id.ll_chat).performClick();      // now the chat itself
        assertEquals(man.imAccount, expectStarted(ChatActivity.class).getStringExtra("im_account"));
    }

    // ---- banner and entrances ----

    @Test
    public void headerShowsBannerAndEntrancesThatOpenTheirPages() {
        MainActivity main = startMain(signIn(1));
        View header = homeSub(main).getView();
        RecyclerView grid = header.findViewById(R.id.rvheadv);
        // Waits until the header's entrance grid has four cells and the banner is visible.
        waitUntil("entrances", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        waitUntil("banner", () -> header.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        HomeSubTopAdapter top = (HomeSubTopAdapter) grid.getAdapter();
        View cell = new View(main);
        cell.setId(R.id.llmain);
        pause();
        // position finds a cell by its type rather than a fixed index, so the order of the
        // backend's entrances does not matter.
        top.getOnItemChildClickListener().onItemChildClick(top, cell, position(top, "daily_task"));
        expectStarted(EveryRedPackActivity.class);
        // My info must hold the invite link before "invite" is clicked, because the opened URL has
        // to contain my profileId.
        waitUntil("invite link", () -> Shareds.getInstance().getMyInfo().getInvite_link() != null);
        pause();
        top.getOnItemChildClickListener().onItemChildClick(top, cell, position(top, "invite"));
        assertTrue(expectStarted(CommonWebViewActivity.class).getStringExtra("url").contains(me.profileId));
    }

    // ---- filter and ID search ----

    @Test
    public void filterReloadsTheListAndIdSearchOpensTheProfile() {
        BackendState.User on = st.addHost("在线的", 60, 30);
        // The second host is set offline, so the "在线" filter should leave only the first.
        st.addHost("离线的", 60, 30).online = 0;
        MainActivity main = startMain(signIn(1));
        HomeSubFragmentAdapter adapter = homeAdapter(homeSub(main));
        waitUntil("both", () -> adapter.getData().size() == 2);
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        pause();
        home.getView().findViewById(R.id.iv_search).performClick();
        SearchUserPop pop = popup(main, SearchUserPop.class);
        RecyclerView conditions = pop.findViewById(R.id.rv_content);
        // The filter popup lists two conditions. The first row holds the "在线" option that is
        // clicked below.
        waitUntil("conditions", () -> conditions.getAdapter() != null && conditions.getAdapter().getItemCount() == 2);
        findText(item(conditions, 0), "在线").performClick();
        pause();
        pop.findViewById(R.id.tv_sure).performClick();
        waitUntil("filtered", () -> adapter.getData().size() == 1 && adapter.getData().get(0).getUser_id() == on.id);

        pause();
        home.getView().findViewById(R.id.iv_search).performClick();
        // The same SearchUserPop instance is shown again, so its ID field is looked up on the pop
        // found earlier.
        EditText id = pop.findViewById(R.id.ed_account);
        // "000000" matches no profile id, so the search shows the "未找到该用户" toast; a real profileId
        // then opens the profile.
        id.setText("000000");
        pause();
        pop.findViewById(R.id.tv_search).performClick();
        waitUntil("no such user", () -> ShadowToast.showedToast("未找到该用户"));
        id.setText(on.profileId);
        pause();
        pop.findViewById(R.id.tv_search).performClick();
        expectStarted(UserDetailNewActivity.class);
    }

    // ---- the popup queue ----

    @Test
    public void popupQueueShowsSignInThenTheFreeCallCouponThenTheFirstRechargeOffer() {
        // Expected order: DaySignDialog, then after its dismissal the free-call coupon, then after
        // tv_to_get the first-recharge offer showing 60 coins.
        startMain(signIn(1));
        DaySignDialog sign = dialog(DaySignDialog.class);
        sign.dismiss();
        NewUserFreeCouponsDialog coupon = dialog(NewUserFreeCouponsDialog.class);
        assertEquals("新人免费通话", text(coupon.getWindow().getDecorView(), R.id.tv_coupon_title));
        coupon.findViewById(R.id.tv_to_get).performClick();
        assertFalse(coupon.isShowing());
        assertEquals("60金币", text(dialog(NewUserPayFirstDialog.class).getWindow().getDecorView(), R.id.tv_coin));
    }

    @Test
    public void firstRechargeOfferCountsDownAndLeadsToAnUnpaidOrderFlow() {
        MainActivity main = startMain(signIn(1));
        // remain_time is 90 seconds, so the countdown text changes between two reads taken one
        // second of app time apart.
        DialogNewRechargeBean bean = new Gson().fromJson("{\"remain_time\":90,\"new_price\":\"6\",\"old_price\":\"12\","
                + "\"coin_text\":\"60\",\"button_text\":\"立即充值\",\"button2_text\":\"原价购买\"}", DialogNewRechargeBean.class);
        NewUserPayFirstDialog offer = new NewUserPayFirstDialog(main, bean);
        offer.show();
        idleFor(1000);
        String first = text(offer.getWindow().getDecorView(), R.id.tv_down_time);
        idleFor(1000);
        assertTrue(first.startsWith("优惠将在"));
        assertFalse(first.equals(text(offer.getWindow().getDecorView(), R.id.tv_down_time)));
        pause();
        offer.findViewById(R.id.tv_get).performClick();
        DiscountPayDialog pay = dialog(DiscountPayDialog.class);
        // new_price "6" shows as "¥6" in the pay dialog.
        assertEquals("¥6", text(pay.getWindow().getDecorView(), R.id.tv_notice_title));
        pay.findViewById(R.id.tv_notice_sure).performClick();
        waitUntil("recharge dialog", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && d.findViewById(R.id.stv_pay) != null));
        // Every order this flow created stays at status 0.
        for (BackendState.Order o : st.orders.values()) assertEquals(0, o.status);
    }

    // ---- the dynamics tab ----

    @Test
    public void dynamicsFeedLikesFollowsAndNotifies() {
        BackendState.User host = st.addHost("晴天", 60, 30);
        BackendState.Moment moment = st.addMoment(host.id, "今天天气真好～", null, null);
        // signIn runs inside the call, so me is set before the like and the notice refer to it.
        BackendState.Moment mine = st.addMoment(signIn(1).id, "我的动态", null, null);
        mine.likes.add(host.id);
        st.addNotice(me.id, host.id, mine.id, "like", "赞了你的动态");
        MainActivity main = startMain(me);
        tab(main.findViewById(R.id.mtabLayout), 1).performClick();
        MyplDynamicFragment dynamics = fragment(main.getSupportFragmentManager(), MyplDynamicFragment.class);
        MyplDynamicListFragment feed = fragment(dynamics.getChildFragmentManager(), MyplDynamicListFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.rv_dynamic_list);
        DyListAdapter adapter = (DyListAdapter) list.getAdapter();
        waitUntil("feed", () -> adapter.getData().size() == 2);
        // The test does not fix the feed order, so it picks the row whose moment id matches the
        // host's moment.
        View row = item(list, adapter.getData().get(0).getMoment_id() == moment.id ? 0 : 1);
        row.findViewById(R.id.llclick).performClick();
        waitUntil("liked", () -> moment.likes.contains(me.id));
        row.findViewById(R.id.tv_attention).performClick();
        waitUntil("followed", () -> me.follows.contains(host.id));

        pause();
        dynamics.getView().findViewById(R.id.tv_dy_notify).performClick();
        DynamicNotifyActivity notify = open(DynamicNotifyActivity.class, expectStarted(DynamicNotifyActivity.class));
        DynamicNotifyAdapter notices = (DynamicNotifyAdapter) ((RecyclerView) notify.findViewById(R.id.rv_dy_notify)).getAdapter();
        waitUntil("notice", () -> notices.getData().size() == 1);
        View like = new View(notify);
        like.setId(R.id.ll_dy_notify_item);
        // Clicking the single like notice opens DynamicLikesActivity, which lists one liker, the
        // host.
        notices.getOnItemChildClickListener().onItemChildClick(notices, like, 0);
        DynamicLikesActivity likes = open(DynamicLikesActivity.class, expectStarted(DynamicLikesActivity.class));
        RecyclerView likers = likes.findViewById(R.id.rv_content);
        waitUntil("likers", () -> likers.getAdapter() != null && likers.getAdapter().getItemCount() == 1);
    }

    @Test
    public void shortVideosPlayOneAfterAnotherWithThePager() {
        BackendState.User host = st.addHost("晴天", 60, 30);
        List<String> links = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String link = server.url() + "assets/video/" + i + ".mp4";
            // Each link gets media info with a 5000 ms duration, so ShadowMediaPlayer can prepare
            // and play it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(5000, 0));
            st.addMoment(host.id, "视频" + i, null, link);
            links.add(0, link);     // the newest moment comes first
        }
        MainActivity main = startMain(signIn(1));
        tab(main.findViewById(R.id.mtabLayout), 1).performClick();
        MyplDynamicFragment dynamics = fragment(main.getSupportFragmentManager(), MyplDynamicFragment.class);
        ViewPager2 pager = fragment(dynamics.getChildFragmentManager(), PlayDyVideoFragment.class).getView().findViewById(R.id.view_pager2);
        waitUntil("videos listed", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        ((ViewPager) dynamics.getView().findViewById(R.id.dy_view_pager)).setCurrentItem(1);
        idle();
        GSYVideoManager gsy = GSYVideoManager.instance();
        // playing(i) holds when GSYVideoManager's play position is i, its current player is in
        // state 2, and that player's URL is links.get(i).
        IntPredicate playing = i -> gsy.getPlayPosition() == i && gsy.getCurrentPlayer() != null
                && gsy.getCurrentPlayer().getCurrentState() == 2 && links.get(i).equals(gsy.getCurrentPlayer().getUrl());
        waitUntil("first plays", () -> playing.test(0));
        StandardGSYVideoPlayer first = gsy.getCurrentPlayer();
        pager.setCurrentItem(1);
        waitUntil("second plays", () -> playing.test(1));
        // Swiping on leaves the first player in state 0.
        assertEquals(0, first.getCurrentState());
        // 6 s of app time is longer than the 5 s clip, so playback ends and the pager moves on to
        // the third video.
        idleFor(6000);
        waitUntil("third plays", () -> pager.getCurrentItem() == 2 && playing.test(2));
    }

    // ---- helpers ----

    /** A user of the backend signed in on the device as the logins leave it. */
    private BackendState.User signIn(int gender) {
        // The phone number is 1380000 followed by the user count padded to four digits, e.g. 3
        // users give "13800000003", so every call gets a new number.
        me = st.addUser("1380000" + String.format("%04d", st.users.size()), "小明", gender);
        me.fixProfile = 0;
        logIn(st, me);
        Shareds.getInstance().setPrivacyPower(true);
        // The stored nick "旧昵称" differs from the backend's "小明", so tests can tell when start-up
        // has refreshed my info.
        setMyInfo(Map.of("user_id", me.id, "nick_name", "旧昵称", "gender", me.gender, "user_profile_id", me.profileId));
        SpUtils.put("AGREE_REGISTER_XY", true);
        return me;
    }

    /** The start: the splash routes the signed-in user to MainActivity, which then loads. */
    private MainActivity startMain(BackendState.User user) {
        open(SplashActivity.class, null);
        // expectStarted returns the intent the splash screen started for MainActivity, and open
        // then creates the activity from that intent.
        MainActivity main = open(MainActivity.class, expectStarted(MainActivity.class));
        idle();
        return main;
    }

    private HomeSubFragment homeSub(MainActivity main) {
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        // HomeFragment's child pages are created after it, so the helper waits for them before
        // looking one up.
        waitUntil("home pages", () -> fragment(home.getChildFragmentManager(), HomeSubFragment.class) != null);
        return fragment(home.getChildFragmentManager(), HomeSubFragment.class);
    }

    private static HomeSubFragmentAdapter homeAdapter(HomeSubFragment sub) {
        return (HomeSubFragmentAdapter) ((RecyclerView) sub.getView().findViewById(R.id.rvcommunitymhp)).getAdapter();
    }

    /**
     * Returns the first fragment of the class among fm's fragments, or null if there is none.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    private static View tab(CommonTabLayout tabs, int index) {
        pause();
        // The tab views are the children of CommonTabLayout's first child.
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(index);
    }

    private static int position(HomeSubTopAdapter adapter, String type) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (type.equals(adapter.getData().get(i).getType())) return i;
        }
        throw new AssertionError("no entrance " + type);
    }

    /** The showing dialog of the class (other dialogs of the start may be open too). */
    private static <T extends Dialog> T dialog(Class<T> cls) {
        waitUntil(cls.getSimpleName(), () -> shown(cls) != null);
        return shown(cls);
    }

    private static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scans from the newest dialog back to the oldest, so the most recently shown,
        // still-showing dialog of the class is returned.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return cls.cast(dialogs.get(i));
        }
        return null;
    }

    /** The row view at an adapter position, after laying the list out. */
    private static View item(RecyclerView rv, int position) {
        // A fixed 1080 by 4000 layout binds view holders for the rows that fit. Asking for a
        // position that was not laid out fails the assertion.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals text exactly, or null.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** About 2 s of real time for answers still on their way, with the app clock running. */
    private static void settle() {
        for (int i = 0; i < 100; i++) {
            idleFor(20);
            sleep();
        }
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward by millis and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void sleep() {
        try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
}
