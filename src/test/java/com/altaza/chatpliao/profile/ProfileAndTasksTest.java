/*
 * Drives the user profile screen, the daily sign-in and task page, and the reward pop-ups that IM
 * command messages raise, all against a local backend whose state the tests read and change. Each
 * test signs in a new user next to a new host, clears the click debounce and drains activity
 * starts left over from before. Taps go through tap, which first moves the main looper's clock far
 * enough for the app's debounce to let the click through. The waits sleep and then run the main
 * looper until the backend's replies have been applied. waitForStarted, findPopup and bindRow
 * reach what the app opens: started activities, XPopup views on the decor and adapter rows.
 */
package com.altaza.chatpliao.profile;

import static com.altaza.chatpliao.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.TestSupport;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.dialog.AccostNoteDialog;
import com.altaza.chatpliao.dialog.CallNoteDialog;
import com.altaza.chatpliao.dialog.pushPop.GetMoneySuccessTipPop;
import com.altaza.chatpliao.dialog.pushPop.RedPackDoTipPop;
import com.altaza.chatpliao.dialog.pushPop.RedPackFinishTipPop;
import com.altaza.chatpliao.dialog.pushPop.RedPackGetSuccessTipPop;
import com.altaza.chatpliao.dialog.pushPop.TaskCandoTipPop;
import com.altaza.chatpliao.dialog.pushPop.TaskSuccessTipPop;
import com.altaza.chatpliao.dialog.redPack.DaySignSuccessDialog;
import com.altaza.chatpliao.event.TaskActionEvent;
import com.altaza.chatpliao.ui.gift.fragment.GiftDialog;
import com.altaza.chatpliao.ui.home.LevelDetailActivity;
import com.altaza.chatpliao.ui.home.RankingListActivity;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.home.UserDyFragment;
import com.altaza.chatpliao.ui.home.UserEditInfoActivity;
import com.altaza.chatpliao.ui.identity.IdentityCenterActivity;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.ui.redPack.EveryRedPackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import localserver.BackendServer;
import localserver.BackendState;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndTasksTest {

    /**
     * Started once for the class and stopped after it, so calls, sent gifts and users pile up
     * across tests; tests compare against counts taken at their start.
     */
    private static BackendServer server;
    private BackendState.User me;
    private BackendState.User host;

    @BeforeClass
    public static void startBackend() {
        server = TestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // Debounce state is static and would outlive the previous test's clock.
        resetClickGuards();
        BackendState st = server.state();
        // Builds the phone number from the current user count, e.g. 13810000003 when three users
        // exist.
        me = st.addUser("138" + (10000000 + st.users.size()), "我", 1);
        host = st.addHost("小雨", 60, 30);
        logIn(st, me);
        setMyInfo(Map.of("user_id", me.id, "gender", 1, "nick_name", "我"));
        // Grants the camera and microphone permissions, so code that checks them finds them
        // granted.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Discards activity starts from earlier tests, so waitForStarted sees only this test's.
        drainStarted();
    }

    // ---- the profile ----

    @Test
    public void profileShowsTheUserAndFollowsAndUnfollows() {
        UserDetailNewActivity a = openProfile(host.id);
        TextView name = a.findViewById(R.id.tv_username);
        waitUntil(() -> "小雨".equals(name.getText().toString()));
        assertEquals("年龄: " + host.age, ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());
        TextView id = a.findViewById(R.id.tv_id);
        assertEquals("ID: " + host.profileId, id.getText().toString());
        // Tapping the ID copies the profile id, without its prefix, to the clipboard.
        tap(id);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(host.profileId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TextView follow = a.findViewById(R.id.tv_attention);
        assertEquals("关注", follow.getText().toString());

        tap(follow);
        // Each tap toggles the follow on the backend, and the label follows the reply.
        waitUntil(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(me.follows.contains(host.id));

        tap(follow);
        waitUntil(() -> "关注".equals(follow.getText().toString()));
        assertFalse(me.follows.contains(host.id));
    }

    @Test
    public void chatButtonOpensTheChatWithTheUsersImAccount() {
        UserDetailNewActivity a = openProfileLoaded(host.id);
        tap(a.findViewById(R.id.fl_msg));
        // The chat is opened with the host's IM account as the im_account extra.
        Intent chat = waitForStarted(ChatActivity.class);
        assertEquals(host.imAccount, chat.getStringExtra("im_account"));
    }

    @Test
    public void videoCallWithACouponAsksAndThenCallsForFree() {
        server.state().giveCoins(me.id, 100);
        // Counted before the tap, because the calls list also holds the calls of earlier tests.
        int before = server.state().calls.size();
        UserDetailNewActivity a = openProfileLoaded(host.id);
        tap(a.findViewById(R.id.fl_video));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CallNoteDialog);
        // Confirming the coupon note places a video call (type 1) marked free, and the one coupon
        // is used up, leaving 0.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure));
        waitUntil(() -> server.state().calls.size() > before);
        BackendState.Call call = server.state().calls.get(server.state().calls.size() - 1);
        assertEquals(1, call.type);
        assertTrue(call.free);
        assertEquals(0, me.freeCallCoupon);
    }

    @Test
    public void voiceCallGoesStraightToTheCall() {
        server.state().giveCoins(me.id, 100);
        int before = server.state().calls.size();
        UserDetailNewActivity a = openProfileLoaded(host.id);
        tap(a.findViewById(R.id.tv_phone));
        waitUntil(() -> server.state().calls.size() > before);
        // A voice call (type 0) asks nothing first.
        assertEquals(0, server.state().calls.get(server.state().calls.size() - 1).type);
    }

    @Test
    public void accostSendsTheGiftAndHidesTheButtonAlsoOnReopening() {
        server.state().giveCoins(me.id, 100);
        int before = server.state().sentGifts.size();
        UserDetailNewActivity a = openProfileLoaded(host.id);
        View accost = a.findViewById(R.id.fldsahn);
        waitUntil(() -> accost.getVisibility() == View.VISIBLE);
        tap(accost);
        // A successful accost hides the button, and the backend gains one sent gift.
        waitUntil(() -> accost.getVisibility() == View.GONE);
        assertEquals("搭讪成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.state().sentGifts.size());
        UserDetailNewActivity again = openProfile(host.id);
        RecyclerView wall = again.findViewById(R.id.rv_gift);
        // The button's visibility arrives with the gift wall's data, so the gift wall's adapter
        // being set means the check below sees the reply's result.
        waitUntil(() -> wall.getAdapter() != null);         // the extra data, show_dashan with it, is in
        assertEquals(View.GONE, again.findViewById(R.id.fldsahn).getVisibility());
    }

    @Test
    public void accostWithoutCoinsShowsTheRechargeNote() {
        int before = server.state().sentGifts.size();
        UserDetailNewActivity a = openProfileLoaded(host.id);
        View accost = a.findViewById(R.id.fldsahn);
        tap(accost);
        // The new user has received no coins here, so the accost shows AccostNoteDialog and sends
        // nothing.
        waitUntil(() -> findPopup(a, AccostNoteDialog.class) != null);
        assertEquals(View.VISIBLE, accost.getVisibility());
        assertEquals(before, server.state().sentGifts.size());
    }

    @Test
    public void momentsShowTheFirstThreeOnceEvenAfterReturning() {
        for (int i = 0; i < 5; i++) server.state().addMoment(host.id, "动态" + i, null, null);
        ActivityController<UserDetailNewActivity> c = profileController(host.id);
        UserDetailNewActivity a = c.get();
        // Five moments exist, but the profile lists three.
        waitUntil(() -> momentCount(a) == 3);
        c.pause().resume();
        waitUntil(() -> momentCount(a) == 3);
        // Gives any replies that resume triggered time to land, before counting that only one
        // UserDyFragment exists.
        settle();
        int fragments = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof UserDyFragment) fragments++;
        assertEquals(1, fragments);
    }

    @Test
    public void giftWallShowsAtMostOneRowOfFourAndTheGiftButtonOpensTheGiftDialog() {
        // Five gifts from this user to the host, added straight to the backend; the wall shows 4
        // of them and the "more" link.
        for (int g = 1; g <= 5; g++) server.state().sentGifts.add(new String[]{"" + me.id, "" + host.id, "" + g, "1", "0"});
        UserDetailNewActivity a = openProfile(host.id);
        RecyclerView gifts = a.findViewById(R.id.rv_gift);
        waitUntil(() -> gifts.getAdapter() != null);
        assertEquals(4, gifts.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_gift_more).getVisibility());
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_gift).getVisibility());
        tap(a.findViewById(R.id.tv_gift));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ownProfileRowsOpenEditLevelAndTheIdentityCentre() {
        UserDetailNewActivity a = openProfileLoaded(me.id);
        TextView badge = a.findViewById(R.id.tv_is_real);
        waitUntil(() -> "真人认证".equals(badge.getText().toString()));
        tap(badge);
        assertNotNull(waitForStarted(IdentityCenterActivity.class));
        tap(a.findViewById(R.id.fl_edit));
        assertNotNull(waitForStarted(UserEditInfoActivity.class));
        tap(a.findViewById(R.id.ll_hq));
        // The wealth-level row opens LevelDetailActivity with type TYPE_RICH; the default of 0
        // only applies if the extra is missing.
        assertEquals(LevelDetailActivity.TYPE_RICH, waitForStarted(LevelDetailActivity.class).getIntExtra("type", 0));
    }

    // ---- sign-in and tasks ----

    @Test
    public void signingInTodayRewardsOnceAndAStalePageGetsTheBackendsMessage() {
        EveryRedPackActivity a = Robolectric.buildActivity(EveryRedPackActivity.class).setup().get();
        // A second page is opened before signing in, so its sign button is still enabled when it
        // is tapped later.
        EveryRedPackActivity stale = Robolectric.buildActivity(EveryRedPackActivity.class).setup().get();
        TextView sign = a.findViewById(R.id.tv_sign_title);
        TextView staleSign = stale.findViewById(R.id.tv_sign_title);
        RecyclerView week = a.findViewById(R.id.rv_top);
        waitUntil(() -> week.getAdapter() != null && week.getAdapter().getItemCount() == 7 && staleSign.isEnabled());
        assertTrue(sign.isEnabled());

        tap(sign);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DaySignSuccessDialog);
        assertTrue(me.signDays.contains(server.state().today()));
        // One sign-in gives 10 coins of income.
        assertEquals(10, me.incomeCoin);
        waitUntil(() -> !sign.isEnabled() && "今日已签".equals(sign.getText().toString()));

        // the other page still offers the sign-in: the backend refuses a second one today
        tap(staleSign);
        // The stale page's request is refused by the backend, whose message shows as a toast, and
        // the income stays 10.
        waitUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, me.incomeCoin);
    }

    @Test
    public void aFinishedTaskIsClaimedAndAnOpenOneLeadsToItsScreen() {
        // completeProfile makes the fix_profile task count as done on the backend.
        completeProfile(me);
        EveryRedPackActivity a = Robolectric.buildActivity(EveryRedPackActivity.class).setup().get();
        RecyclerView tasks = a.findViewById(R.id.rv_old_reward);
        waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 4);

        // task 2 (fix_profile) is done: its button claims the reward
        View claim = bindRow(tasks, 1).findViewById(R.id.tv_status);
        assertEquals("领取", ((TextView) claim).getText().toString());
        tap(claim);
        // The claim is recorded under "task2:" plus today's date, and pays 20 coins.
        waitUntil(() -> me.claimed.contains("task2:" + server.state().today()));
        assertEquals(20, me.incomeCoin);

        // task 1 (say_hi) is still open: its button hands the action to MainActivity and closes
        Catcher catcher = new Catcher();
        // The catcher is removed in finally, so the default bus does not keep it for later tests
        // even when an assertion fails.
        EventBus.getDefault().register(catcher);
        try {
            tap(bindRow(tasks, 0).findViewById(R.id.tv_status));
            assertEquals("say_hi", catcher.action);
            assertTrue(a.isFinishing());
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }

    // ---- reward pop-ups from IM commands ----

    @Test
    public void improveInfoCommandLeadsToTheEditPage() {
        // A plain activity in front to host the pop-ups, which XPopup attaches to its decor view.
        Activity top = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        command("improve_info", "{\"title\":\"完善资料领红包\",\"desc_1\":\"完善资料可得\",\"coin\":\"20\",\"desc_2\":\"金币\"}");
        RedPackDoTipPop pop = waitForPopup(top, RedPackDoTipPop.class);
        tap(pop.getPopupImplView().findViewById(R.id.tvtoidentity));
        assertNotNull(waitForStarted(UserEditInfoActivity.class));
        // The pop-up is dismissed after it sends the user to the edit page.
        assertFalse(pop.isShow());
    }

    @Test
    public void finishedGuideTaskIsClaimedOnlyWhenTheBackendAgrees() {
        Activity top = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        // the finish pop-up shows the wait* texts, the success pop-up the plain ones
        String bean = "{\"title\":\"奖励\",\"waitTitle\":\"待领取\",\"coin\":\"20\",\"task_type\":\"improve_info\","
                + "\"waitDesc_1\":\"完善资料得\",\"waitDesc_2\":\"金币\",\"waitDesc_3\":\"点击领取\","
                + "\"desc_1\":\"金币\",\"desc_2\":\"已存入钱包\"}";
        // not done yet: the backend refuses, no success pop-up
        command("improve_info_finish", bean);
        View pop = waitForPopup(top, RedPackFinishTipPop.class).getPopupImplView();
        // The finish pop-up joins waitDesc_1, the coin amount and waitDesc_2, then puts waitDesc_3
        // on a new line.
        assertEquals("完善资料得20金币\n点击领取", ((TextView) pop.findViewById(R.id.tvcontent)).getText().toString());
        tap(pop.findViewById(R.id.tvtoidentity));
        // Waits out any reply before checking that no success pop-up appeared and no coins were
        // paid.
        settle();
        assertNull(findPopup(top, RedPackGetSuccessTipPop.class));
        assertEquals(0, me.incomeCoin);

        // After the profile is completed, the same command and tap succeed: the success pop-up
        // shows and 20 coins are paid.
        completeProfile(me);
        command("improve_info_finish", bean);
        tap(waitForPopup(top, RedPackFinishTipPop.class).getPopupImplView().findViewById(R.id.tvtoidentity));
        assertNotNull(waitForPopup(top, RedPackGetSuccessTipPop.class));
        assertEquals(20, me.incomeCoin);
    }

    @Test
    public void dailyTaskCommandsOpenTheTasksAndClaimTheReward() {
        Activity top = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        command("daily_task_tip", "{\"task_id\":\"1\",\"title\":\"每日任务\",\"sub_title\":\"去完成\",\"button_text\":\"去看看\"}");
        tap(waitForPopup(top, TaskCandoTipPop.class).getPopupImplView().findViewById(R.id.tvtoidentity));
        // The open-task pop-up leads to the task page; the finished-task pop-up claims task 2 and
        // shows the money pop-up.
        assertNotNull(waitForStarted(EveryRedPackActivity.class));

        completeProfile(me);
        command("daily_task_finish_tip", "{\"task_id\":\"2\",\"title\":\"任务完成\",\"sub_title\":\"领取奖励\",\"coin\":\"20\"}");
        tap(waitForPopup(top, TaskSuccessTipPop.class).getPopupImplView().findViewById(R.id.tvtoidentity));
        assertNotNull(waitForPopup(top, GetMoneySuccessTipPop.class));
        assertEquals(20, me.incomeCoin);
    }

    // ---- helpers ----

    public static class Catcher {
        String action;

        @Subscribe
        public void on(TaskActionEvent e) {
            action = e.getAction();
        }
    }

    private static void completeProfile(BackendState.User u) {
        // Filling avatar and intro and setting fixProfile to 0 is what makes the backend treat the
        // profile as complete.
        u.avatar = "http://127.0.0.1/a.png";
        u.selfIntro = "你好";
        u.fixProfile = 0;
    }

    private void command(String type, String msgObj) {
        // msgObj is inserted as raw JSON, so it must be a complete JSON object.
        CommandMessage cmd = CommandMessage.obtain("cmd", "{\"msg_type\":\"" + type + "\",\"msg_obj\":" + msgObj + "}");
        Message m = Message.obtain("system", Conversation.ConversationType.PRIVATE, cmd);
        m.setObjectName("RC:CmdMsg");
        // Hands the message straight to the app's IM receive listener, as if it had come from the
        // server; idle then runs what that listener posted.
        MessageEvent.getInstance().onReceived(m, 0, false, false);
        idle();
    }

    private ActivityController<UserDetailNewActivity> profileController(int userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailNewActivity.class);
        intent.putExtra("profile_user_id", userId);
        // Starts the profile for the given user id; setup() runs the activity to the resumed
        // state. The controller is returned so a test can pause and resume the same activity.
        return Robolectric.buildActivity(UserDetailNewActivity.class, intent).setup();
    }

    private UserDetailNewActivity openProfile(int userId) {
        return profileController(userId).get();
    }

    private UserDetailNewActivity openProfileLoaded(int userId) {
        UserDetailNewActivity a = openProfile(userId);
        TextView name = a.findViewById(R.id.tv_username);
        // A non-empty name means the profile reply has arrived; settle then lets the remaining
        // replies land.
        waitUntil(() -> name.getText().length() > 0);
        settle();
        return a;
    }

    private static int momentCount(UserDetailNewActivity a) {
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Returns -1 while the fragment, its list or its adapter does not exist yet, so a wait for
        // 3 keeps polling rather than failing.
        if (f == null || f.getView() == null) return -1;
        RecyclerView rv = f.getView().findViewById(R.id.rv_list);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Binds one row of the list through its adapter, as the list would. */
    @SuppressWarnings("unchecked")
    private static View bindRow(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // The view type comes from the position, so rows with different layouts still get a
        // matching holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static <T> T findPopup(Activity a, Class<T> type) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // Checks only the direct children of the decor view and returns the first of the given
        // type.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) return type.cast(decor.getChildAt(i));
        }
        return null;
    }

    private static <T> T waitForPopup(Activity a, Class<T> type) {
        waitUntil(() -> findPopup(a, type) != null);
        return findPopup(a, type);
    }

    /**
     * Static, so starts already drained but not yet matched stay visible across waits.
     */
    private static final List<Intent> started = new ArrayList<>();

    private static Intent waitForStarted(Class<?> type) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            // Drains every pending start into the list, because getNextStartedActivity removes
            // what it returns.
            while ((i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.add(i);
            }
            for (Intent s : started) {
                // When several starts match, the last one wins.
                if (s.getComponent() != null && type.getName().equals(s.getComponent().getClassName())) found[0] = s;
            }
            return found[0] != null;
        });
        // Cleared only after a match, so unmatched starts seen during this wait are dropped as
        // well.
        started.clear();
        return found[0];
    }

    /** Lets the click debounce pass, then taps. */
    private static void tap(View v) {
        // idleFor also runs any main-thread task that falls due within those 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        idle();
    }

    /** Answers arrive on the main looper once the backend thread is done. */
    private static void waitUntil(BooleanSupplier condition) {
        // At most 250 rounds of a 20 ms sleep plus looper idling, about 5 seconds in total, before
        // the assertion fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            sleep();
            idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** For checks that something did NOT happen: gives pending replies time to arrive. */
    private static void settle() {
        // 25 rounds of 20 ms, about half a second, whatever happens.
        for (int i = 0; i < 25; i++) {
            sleep();
            idle();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than swallowing it.
            Thread.currentThread().interrupt();
        }
    }
}
