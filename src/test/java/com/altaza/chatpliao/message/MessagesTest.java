/*
 * Robolectric tests that drive the message tab, the chat screen, incoming IM messages and
 * commands, automatic greetings and the greeting settings, each as a freshly signed-in user
 * chatting with a host peer. A local backend is started once for the class, and each test seeds
 * its users, follows, calls and uploads into its state. The peer's side is played by injecting
 * messages with RongIMClient.sendFrom and reading what arrived with messagesOf. Activities are
 * opened through controllers kept newest-first, so close() can tear them down after every test
 * together with the MessageEvent observers and the IM session.
 */
package com.altaza.chatpliao.message;

import static com.altaza.chatpliao.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.TestSupport;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.dialog.ChatGuideAccostDialog;
import com.altaza.chatpliao.dialog.HeartNoteDialog;
import com.altaza.chatpliao.dialog.PubVoiceDialog;
import com.altaza.chatpliao.eventbean.ChatAutoBean;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.ui.home.UserDetailNewActivity;
import com.altaza.chatpliao.ui.main.MainActivity;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.ui.message.activity.SayHelloSettingActivity;
import com.altaza.chatpliao.ui.message.fragment.MessageNewFragment;
import com.altaza.chatpliao.ui.message.fragment.MsgListFragment;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.widget.soundrecord.RecordButton;
import com.blankj.utilcode.util.FileIOUtils;

import app.common.SplashLauncher;
import app.common.UrlConfig;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import localserver.BackendServer;
import localserver.BackendState;

import org.junit.After;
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

/**
 * The message tab, the chat screen, incoming IM messages and commands, automatic greetings and the
 * chat's remark / greeting settings, against the backend and the RongIM stand-ins. The peer's
 * side is played through the IM stand-in's sendFrom / messagesOf hooks.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Started once in startBackend and shared by every test in the class; each test reads its
     * state again in signIn.
     */
    private static BackendServer server;
    /**
     * Counter behind each test's phone number: the first signIn makes 13900000001, the second
     * 13900000002, and so on, so no two tests register the same phone.
     */
    private static int phones;

    /**
     * The backend state this test seeds and checks, such as follows, calls, uploads, remarks and
     * greetings.
     */
    private BackendState st;
    private BackendState.User me;
    private BackendState.User peer;
    /**
     * Newest first, because open() inserts at index 0, so controllers.get(0) is always the screen
     * opened last; close() pauses, stops and destroys whatever is still listed.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Observers a test adds to the MessageEvent singleton; they must be removed in close(), or
     * they would go on collecting events during later tests.
     */
    private final List<Observer> observers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        server = TestSupport.startBackend();
    }

    @Before
    public void signIn() throws Exception {
        st = server.state();
        // Pre-increment so the first number is 0001; %04d pads the counter to four digits.
        me = st.addUser("1390000" + String.format("%04d", ++phones), "阿杰", 1);
        peer = st.addHost("小美", 60, 30);
        // The user is logged in and the profile is stored before any screen opens, so screens that
        // read the current user find it already set.
        logIn(st, me);
        setMyInfo(Map.of("user_id", me.id, "nick_name", "阿杰", "gender", 1, "avatar", "", "is_vip", 0));
        Shareds.getInstance().setNotiAccount("open");     // Shareds outlives the app: another class may turn notices off
        SplashLauncher.currentMode = 1;
        // utilcode counts started screens JVM-wide: screens another class left open would keep the app "foreground"
        Class<?> life = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        // The singleton's foreground counter is private, so it is zeroed through reflection on its
        // INSTANCE field.
        setField(field(life, "INSTANCE"), "mForegroundCount", 0);
        resetClickGuards();
        // Granted up front so code that checks storage, camera or audio permission finds them
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MessageEvent.getInstance();        // the IM listeners, as MainActivity.initIM makes them
        // Connects after MessageEvent exists, so its listeners are in place to receive whatever is
        // delivered on connecting; idle() then runs the queued main-looper work.
        RongIMClient.connect(me.imToken, null);
        idle();
    }

    @After
    public void close() {
        // Observers go first, so destroying the screens below cannot feed events to a listener
        // from this test.
        for (Observer o : observers) {
            MessageEvent.getInstance().deleteObserver(o);
        }
        // Destroys the newest screen first; a controller the test removed from the list itself is
        // not touched here.
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        // Ends the IM session, so the next test's signIn connects again as its own user.
        RongIMClient.getInstance().logout();
        idle();
    }

    // ---- the message tab ----

    @Test
    public void messageTabListsConversationsAndHandlesReadAllAndDeleteAll() {
        // Sent before MainActivity opens, so the conversation must already exist when the list
        // first loads.
        fromPeer(TextMessage.obtain("你好呀"));
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(2);
        Fragment tab = child(main.getSupportFragmentManager(), MessageNewFragment.class);
        View list = page(tab, 0);
        RecyclerView rv = list.findViewById(R.id.rv_msg_list);
        // One condition checks the peer's name, the last text and an unread badge of 1 together on
        // row 0.
        waitUntil("conversation row", () -> rowText(rv, 0, R.id.tv_msg_name).equals("小美")
                && rowText(rv, 0, R.id.tv_msg_content).equals("你好呀") && rowText(rv, 0, R.id.tv_msg_unread).equals("1"));

        tab.getView().findViewById(R.id.iv_msg_more).performClick();
        decor(main).findViewById(R.id.tvreadall).performClick();
        // After read-all, row 0 hides its badge and the IM client's unread total drops to 0.
        waitUntil("read all", () -> row(rv, 0) != null && row(rv, 0).findViewById(R.id.tv_msg_unread).getVisibility() == View.GONE);
        assertEquals(0, unread());

        // Tapping the row must start ChatActivity with the peer's IM account as its im_account
        // extra.
        row(rv, 0).performClick();
        assertEquals(peer.imAccount, started(main, ChatActivity.class).getStringExtra("im_account"));

        tab.getView().findViewById(R.id.iv_msg_more).performClick();
        decor(main).findViewById(R.id.tvdelall).performClick();
        // Delete-all must empty the adapter and show the empty-list view.
        waitUntil("deleted", () -> rv.getAdapter().getItemCount() == 0
                && list.findViewById(R.id.tv_msg_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void messageTabPagesListFriendsFollowsAndCalls() {
        // The peer follows back and the other host does not, so the friends page should list only
        // the peer while the follows page lists both.
        BackendState.User other = st.addHost("晴天", 60, 30);
        st.follow(me.id, peer.id, true);
        st.follow(peer.id, me.id, true);
        st.follow(me.id, other.id, true);
        // One missed call from the peer, expected as the single row of the call log page.
        st.addMissedCall(peer.id, me.id, 1);
        MainActivity main = open(MainActivity.class, null);
        Fragment tab = child(main.getSupportFragmentManager(), MessageNewFragment.class);
        // Waits for page 0, so the pager and its indicator exist before the tabs are tapped.
        page(tab, 0);

        tapTab(tab, "心动");                               // mutual follows, each once on the first tap
        RecyclerView friends = page(tab, 1).findViewById(R.id.rvcommunitymhp);
        waitUntil("friends", () -> answered() && friends.getAdapter().getItemCount() == 1 && rowText(friends, 0, R.id.tv_friend_name).equals("小美"));
        tapTab(tab, "关注");
        RecyclerView follows = page(tab, 2).findViewById(R.id.rvcommunitymhp);
        waitUntil("follows", () -> follows.getAdapter().getItemCount() == 2);
        // Row 1 of the follows list is expected to be the second host, checked by the
        // profile_user_id extra of the detail screen it starts.
        row(follows, 1).performClick();                   // the row is rlhtsrview
        assertEquals(other.id, started(main, UserDetailNewActivity.class).getIntExtra("profile_user_id", -1));
        tapTab(tab, "通话记录");
        RecyclerView calls = page(tab, 3).findViewById(R.id.rvcommunitymhp);
        // answered() from TestSupport has to hold as well before the row's call description is
        // compared.
        waitUntil("calls", () -> answered() && calls.getAdapter().getItemCount() == 1
                && rowText(calls, 0, R.id.tv_call_desc).equals("呼入 视频通话 未接通"));
    }

    // ---- the chat screen ----

    @Test
    public void chatSendsTextVoiceAndImageAndShowsTheReply() throws Exception {
        ChatActivity chat = openChat(null);
        ((EditText) chat.findViewById(R.id.input)).setText("在吗");
        chat.findViewById(R.id.btn_send).performClick();
        waitUntil("text received", () -> peerGot(TextMessage.class) != null);
        assertEquals("在吗", ((TextMessage) peerGot(TextMessage.class)).getContent());
        // Sending clears the input box once the text has been handed to the IM client.
        assertEquals("", ((EditText) chat.findViewById(R.id.input)).getText().toString());
        // last() gives a blank Message while the adapter is empty, so this waits until the real
        // sent row appears with status SENT.
        waitUntil("shown as sent", () -> last(chat).getSentStatus() == Message.SentStatus.SENT);

        // An empty temp file is enough, because only its path and the given duration of 3 are
        // passed on.
        File clip = File.createTempFile("voice", ".amr");
        RecordButton record = chat.findViewById(R.id.btnAudio);
        ((RecordButton.OnFinishedRecordListener) field(record, "onFinishedRecordListener")).onFinishedRecord(clip.getPath(), 3);
        waitUntil("voice received", () -> peerGot(HQVoiceMessage.class) != null);
        assertEquals(3, ((HQVoiceMessage) peerGot(HQVoiceMessage.class)).getDuration());

        File photo = File.createTempFile("photo", ".jpg");
        Intent picked = new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(photo.getPath())));
        // The REQUEST_IMAGE constant is read through reflection, and an OK result carrying the
        // photo path under selectItems stands in for the picker.
        shadowOf(chat).callOnActivityResult((Integer) field(ChatActivity.class, "REQUEST_IMAGE"), Activity.RESULT_OK, picked);
        waitUntil("image received", () -> peerGot(ImageMessage.class) != null);

        fromPeer(TextMessage.obtain("我在"));
        waitUntil("reply shown", () -> last(chat).getMessageDirection() == Message.MessageDirection.RECEIVE
                && "我在".equals(((TextMessage) last(chat).getContent()).getContent()));
        // The reply arrives while the chat is in front, so the unread total must fall back to 0.
        waitUntil("read while open", () -> unread() == 0);
    }

    @Test
    public void lockedFunctionsShowTheHeartNoteUntilAGiftUnlocksThem() {
        // 100 coins, enough to pay for the gift sent below.
        st.giveCoins(me.id, 100);
        ChatActivity chat = openChat(null);
        // The image button shows a lock at first; tapping it opens HeartNoteDialog and not the
        // picture panel.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_send_image_lock).getVisibility());
        chat.findViewById(R.id.btn_image).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HeartNoteDialog);
        assertNull(decor(chat).findViewById(R.id.rl_smedia_picture));

        pause();
        chat.findViewById(R.id.iv_gifts).performClick();                // GiftDialog over the open chat
        FragmentManager fm = chat.getSupportFragmentManager();
        // Waits for the gift dialog's first page, tagged f0, to list at least one gift.
        waitUntil("gifts", () -> fm.findFragmentByTag("f0") != null && count(fm.findFragmentByTag("f0").getView().findViewById(R.id.rv_gift)) > 0);
        item(fm.findFragmentByTag("f0").getView().findViewById(R.id.rv_gift), 0).performClick();   // a rose: 10
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        RecyclerView rows = chat.findViewById(R.id.rv_chat_list);
        // The sent gift appears as the first right-side row, and the image lock hides in the same
        // update.
        waitUntil("gift row, image unlocked", () -> rowText(rows, 0, R.id.tv_chat_right_content).equals("[礼物] 玫瑰 x1")
                && chat.findViewById(R.id.iv_send_image_lock).getVisibility() == View.GONE);
        chat.findViewById(R.id.btn_image).performClick();
        // Once unlocked, tapping the image button opens the picture panel.
        assertNotNull(decor(chat).findViewById(R.id.rl_smedia_picture));
    }

    @Test
    public void emptyTextAndCallsWithoutPermissionAreRefused() {
        BackendState.User man = st.addUser(null, "阿明", 1);     // same gender: can_call 0
        ChatActivity chat = openChatWith(man, null);
        // The input is still empty, so sending is refused with a toast.
        chat.findViewById(R.id.btn_send).performClick();
        assertTrue(ShadowToast.showedToast("不能发送空白消息"));
        chat.findViewById(R.id.iv_call_video).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("当前用户没有拨打权限哦"));
        // The refused call sends nothing: no IM message reaches this user, and the backend records
        // no call with me as caller.
        assertTrue(RongIMClient.messagesOf(me.imAccount, Conversation.ConversationType.PRIVATE, man.imAccount).isEmpty());
        for (BackendState.Call c : st.calls) {
            assertTrue(c.callerId != me.id);
        }
    }

    @Test
    public void openingWithStartChatAutoMessagesSendsThem() {
        ChatAutoBean hello = new ChatAutoBean();
        hello.setMsg_type("text");
        hello.setContent("你好呀，可以认识一下吗？");
        Bundle extras = new Bundle();
        // A list holding one text greeting, passed under auto_bean as the chat expects.
        extras.putSerializable("auto_bean", new ArrayList<>(Arrays.asList(hello)));
        openChat(extras);
        waitUntil("greeting", () -> peerGot(TextMessage.class) != null);
        assertEquals("你好呀，可以认识一下吗？", ((TextMessage) peerGot(TextMessage.class)).getContent());
        // made anew, as on a rotation, the chat does not send the greeting again
        ChatActivity again = (ChatActivity) controllers.get(0).recreate().get();
        waitUntil("chat info again", () -> peer.nick.equals(((TextView) again.findViewById(R.id.tv_title)).getText().toString()));
        // Exactly one TextMessage reached the peer, so the recreated chat did not send the
        // greeting again.
        assertEquals(1, RongIMClient.messagesOf(peer.imAccount, Conversation.ConversationType.PRIVATE, me.imAccount)
                .stream().filter(m -> m.getContent() instanceof TextMessage).count());
    }

    // ---- incoming messages and commands ----

    @Test
    public void incomingMessagesReachTheChatAndNotifyInTheBackground() {
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = page(child(main.getSupportFragmentManager(), MessageNewFragment.class), 0).findViewById(R.id.rv_msg_list);
        // MainActivity is controllers.get(0) until the chat opens in front of it, which is why it
        // is held here.
        ActivityController<?> home = controllers.get(0);
        home.pause().stop();                               // the chat covers the list
        ChatActivity chat = openChat(null);
        BackendState.User other = st.addHost("若溪", 60, 30);
        // A message from a third account, used to show that the open chat filters by conversation.
        RongIMClient.sendFrom(other.imAccount, Conversation.ConversationType.PRIVATE, me.imAccount, TextMessage.obtain("别处"));
        // An image from the peer with a file URI; only its arrival in the chat is checked.
        fromPeer(ImageMessage.obtain(null, android.net.Uri.parse("file:///tmp/p.jpg")));
        waitUntil("image in chat", () -> last(chat).getContent() instanceof ImageMessage);
        for (Message m : adapterData(chat)) {
            assertEquals(peer.imAccount, m.getTargetId());   // the other conversation stays out
        }

        // Removed from the list so close() does not destroy it again; this test destroys it itself
        // below.
        ActivityController<?> screen = controllers.remove(0);
        screen.pause().stop();                             // the app goes to the background
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        fromPeer(TextMessage.obtain("晚上好"));
        // The first notification must carry the newest text as its EXTRA_TEXT.
        waitUntil("notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("晚上好", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(2, unread());                         // 别处, and 晚上好: not read while the chat is stopped
        screen.restart().resume();
        // Resuming the chat marks the peer's conversation as read; the other host's message stays
        // unread.
        waitUntil("read once in front", () -> unread() == 1);  // only 别处 is left
        screen.pause().stop().destroy();
        home.restart().resume();                           // back to the list: only 若溪's row keeps a count
        // Row 0 is the peer's conversation with no badge, and row 1 is the other host's with a
        // count of 1.
        waitUntil("list rows", () -> rowText(list, 0, R.id.tv_msg_name).equals("小美") && rowText(list, 1, R.id.tv_msg_unread).equals("1"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_msg_unread).getVisibility());
    }

    @Test
    public void commandsSetFlagsAndShowThePopupTheyName() {
        ChatActivity chat = openChat(null);
        List<EventBean> beans = new ArrayList<>();
        // Collects only EventBean arguments; other notifications from MessageEvent are ignored.
        Observer o = (obs, arg) -> {
            if (arg instanceof EventBean) {
                beans.add((EventBean) arg);
            }
        };
        observers.add(o);
        MessageEvent.getInstance().addObserver(o);

        // Each command is a CommandMessage from the admin account whose data is the JSON shown.
        command("{\"msg_type\":\"msg_lack_coin\"}");
        command("{\"msg_type\":\"msg_hangup_call\",\"msg_obj\":{\"tip\":\"对方已挂断\"}}");
        command("{\"msg_type\":\"msg_call_invitation_tip\",\"msg_obj\":{\"title\":\"小美邀请你视频聊天\",\"host_user_id\":" + peer.id + "}}");
        // At least two beans, for lack-of-coin and hang-up, plus the invitation popup's title view
        // in the chat window.
        waitUntil("commands", () -> beans.size() >= 2 && decor(chat).findViewById(R.id.tv_invitation_title) != null);
        assertTrue(beans.stream().anyMatch(EventBean::isMsg_lack_coin));
        assertTrue(beans.stream().anyMatch(EventBean::isMsg_leave));
        assertTrue(ShadowToast.showedToast("对方已挂断"));
        assertEquals("小美邀请你视频聊天", ((TextView) decor(chat).findViewById(R.id.tv_invitation_title)).getText().toString());
        // Commands never enter the chat adapter.
        assertTrue(adapterData(chat).isEmpty());          // commands are not chat messages
    }

    // ---- automatic greetings ----

    @Test
    public void autoAccostCommandMakesMainActivitySendGreetingsOneSecondApart() {
        BackendState.User second = st.addHost("安然", 60, 30);
        // The bytes served for a.jpg and b.jpg are "A" and "B", so the downloaded file contents
        // tell the two images apart.
        st.uploads.put("a.jpg", "A".getBytes());
        st.uploads.put("b.jpg", "B".getBytes());
        // Image greetings point at the backend's asset path, so sending them means downloading
        // these uploads.
        String image = UrlConfig.getBaseUrl() + "assets/image/";
        MainActivity main = open(MainActivity.class, null);
        RecyclerView list = page(child(main.getSupportFragmentManager(), MessageNewFragment.class), 0).findViewById(R.id.rv_msg_list);
        // msg_hit_loop names two targets and three greetings, one text and two images.
        command("{\"msg_type\":\"msg_hit_loop\",\"msg_obj\":{\"list\":[\"" + peer.imAccount + "\",\"" + second.imAccount
                + "\"],\"auto_msgs\":[{\"msg_type\":\"text\",\"content\":\"嗨，认识一下？\"},{\"msg_type\":\"image\",\"content\":\"" + image + "a.jpg\"},{\"msg_type\":\"image\",\"content\":\"" + image + "b.jpg\"}]}}");
        waitUntil("first greeting", () -> received(peer, TextMessage.class) != null);
        // Right after the command only the first target has its greeting; the second is still
        // waiting for its turn.
        assertNull(received(second, TextMessage.class));
        // Moves the main looper 1000 ms ahead, which is when the second target's greetings are
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitUntil("second greeting", () -> received(second, TextMessage.class) != null);
        assertEquals("嗨，认识一下？", ((TextMessage) received(second, TextMessage.class)).getContent());
        // The greeting's user info extra must carry "auto_msg":2.
        assertTrue(((TextMessage) received(second, TextMessage.class)).getUserInfo().getExtra().contains("\"auto_msg\":2"));
        // read once all are sent: the second target downloads a.jpg again, into the same file
        waitUntil("images", () -> images(peer).size() == 2 && images(second).size() == 2);
        assertEquals(Arrays.asList("A", "B"), images(peer));         // each gets both images, not one twice
        assertEquals(Arrays.asList("A", "B"), images(second));
        // The most recently greeted host tops the list, then the peer.
        waitUntil("greeted users in the list", () -> rowText(list, 0, R.id.tv_msg_name).equals("安然") && rowText(list, 1, R.id.tv_msg_name).equals("小美"));
    }

    // ---- remark, greetings settings and the guide dialog ----

    @Test
    public void remarkGreetingSettingsAndAccostGuide() {
        ChatActivity chat = openChat(null);
        chat.findViewById(R.id.tv_right).performClick();                 // 备注
        ((EditText) decor(chat).findViewById(R.id.ed_account)).setText("小美美");
        decor(chat).findViewById(R.id.tv_sure).performClick();
        // Confirming stores the remark on the backend, keyed by the peer's id.
        waitUntil("remark", () -> "小美美".equals(me.remarks.get(peer.id)));

        // The user_auto_msg command makes the open chat show the greeting guide dialog.
        command("{\"msg_type\":\"user_auto_msg\"}");
        waitUntil("guide", () -> ShadowDialog.getLatestDialog() instanceof ChatGuideAccostDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_guide_go).performClick();
        Intent settings = started(chat, SayHelloSettingActivity.class);

        // Opened with the exact intent the guide started.
        SayHelloSettingActivity sh = open(SayHelloSettingActivity.class, settings);
        waitUntil("greetings loaded", TestSupport::answered);          // a late first load would hide the new line
        ((EditText) sh.findViewById(R.id.et_say_hello)).setText("今天也要开心哦");
        sh.findViewById(R.id.tv_sh_add).performClick();
        RecyclerView lines = sh.findViewById(R.id.rv_say_hello);
        waitUntil("greeting saved", () -> lines.getAdapter().getItemCount() == 1);
        // The backend holds exactly the one line that was added.
        assertEquals(Arrays.asList("今天也要开心哦"), me.greetings);
        sh.findViewById(R.id.tv_sh_record).performClick();
        // The record button opens PubVoiceDialog; it is dismissed so later lookups of the latest
        // dialog are not confused by it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PubVoiceDialog);
        ShadowDialog.getLatestDialog().dismiss();
        row(lines, 0).findViewById(R.id.iv_delete_item).performClick();
        // Deleting the row empties both the list and the backend's greetings.
        waitUntil("greeting deleted", () -> lines.getAdapter().getItemCount() == 0 && me.greetings.isEmpty());
    }

    // ---- a rule of the list: messages kept while offline arrive as one batch ----

    @Test
    public void offlineMessagesReachTheListAfterConnecting() {
        RongIMClient.getInstance().logout();
        idle();
        fromPeer(TextMessage.obtain("一"));
        fromPeer(TextMessage.obtain("二"));
        FragmentActivity host = open(FragmentActivity.class, null);
        MsgListFragment list = MsgListFragment.getInstance();
        // commitNow attaches the fragment and creates its view before connecting, so the list is
        // already listening when the batch arrives.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RongIMClient.connect(me.imToken, null);
        RecyclerView rv = list.getView().findViewById(R.id.rv_msg_list);
        // Both messages collapse into one row showing an unread count of 2 and the last text.
        waitUntil("batch", () -> rv.getAdapter().getItemCount() == 1 && rowText(rv, 0, R.id.tv_msg_unread).equals("2")
                && rowText(rv, 0, R.id.tv_msg_content).equals("二"));
    }

    // ---- helpers ----

    private ChatActivity openChat(Bundle extras) {
        return openChatWith(peer, extras);
    }

    private ChatActivity openChatWith(BackendState.User user, Bundle extras) {
        // The target's IM account goes in the im_account extra; any given extras are merged on
        // top.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("im_account", user.imAccount);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ChatActivity chat = open(ChatActivity.class, intent);
        // The title shows the target's nickname only after the chat loads its info, so returning
        // here means the chat is ready.
        waitUntil("chat info", () -> user.nick.equals(((TextView) chat.findViewById(R.id.tv_title)).getText().toString()));
        return chat;
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs the whole launch sequence, so the activity is resumed and visible when
        // returned.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Kept at index 0, so get(0) always gives the newest screen and close() destroys in
        // reverse order of opening.
        controllers.add(0, c);
        idle();
        return c.get();
    }

    private void fromPeer(MessageContent content) {
        RongIMClient.sendFrom(peer.imAccount, Conversation.ConversationType.PRIVATE, me.imAccount, content);
        idle();
    }

    private void command(String data) {
        // Commands come as CommandMessage named "msg" from the admin account; data is the JSON
        // payload.
        RongIMClient.sendFrom("admin", Conversation.ConversationType.PRIVATE, me.imAccount, CommandMessage.obtain("msg", data));
        idle();
    }

    /** The newest message of a type that a user got from me. */
    private MessageContent received(BackendState.User user, Class<?> type) {
        List<Message> all = RongIMClient.messagesOf(user.imAccount, Conversation.ConversationType.PRIVATE, me.imAccount);
        // Scanning backwards returns the newest match; if none matches, null is returned.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type.isInstance(all.get(i).getContent())) {
                return all.get(i).getContent();
            }
        }
        return null;
    }

    /** The contents of the images a user got from me, sorted. */
    private List<String> images(BackendState.User u) {
        List<String> out = new ArrayList<>();
        for (Message m : RongIMClient.messagesOf(u.imAccount, Conversation.ConversationType.PRIVATE, me.imAccount)) {
            if (m.getContent() instanceof ImageMessage) {
                // Reads each image's local file, so two messages that point to the same file yield
                // the same content twice.
                out.add(FileIOUtils.readFile2String(((ImageMessage) m.getContent()).getLocalUri().getPath()));
            }
        }
        // Natural order, so the result is ["A", "B"] whichever image arrived first.
        out.sort(null);
        return out;
    }

    private MessageContent peerGot(Class<?> type) {
        return received(peer, type);
    }

    private int unread() {
        // A one-slot array lets the callback set the value; -1 is left if onError runs or the
        // callback has not run by the time idle() returns.
        int[] count = {-1};
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override public void onSuccess(Integer n) { count[0] = n; }
            @Override public void onError(RongIMClient.ErrorCode e) { }
        }, Conversation.ConversationType.PRIVATE);
        idle();
        return count[0];
    }

    @SuppressWarnings("unchecked")
    private static List<Message> adapterData(ChatActivity chat) {
        RecyclerView rv = chat.findViewById(R.id.rv_chat_list);
        // The chat list uses a BaseQuickAdapter over Message, whose getData() is the list of rows
        // on screen.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<Message, ?>) rv.getAdapter()).getData();
    }

    private static Message last(ChatActivity chat) {
        List<Message> data = adapterData(chat);
        // A blank Message instead of an index error when the list is empty, so callers' conditions
        // are evaluated against it rather than throwing.
        return data.isEmpty() ? new Message() : data.get(data.size() - 1);
    }

    /** The first screen of a class an activity started (earlier ones are skipped). */
    private static Intent started(Activity a, Class<?> cls) {
        // Each call takes the next intent from the activity's started queue, so intents before the
        // match are used up and later calls see only what follows.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        // Fails the test when the queue runs out without a match.
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    private static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static <T extends Fragment> T child(FragmentManager fm, Class<T> cls) {
        // Waits until an instance of the class is attached and has a view, then returns the first
        // instance found.
        waitUntil(cls.getSimpleName(), () -> fm.getFragments().stream().anyMatch(f -> cls.isInstance(f) && f.getView() != null));
        return cls.cast(fm.getFragments().stream().filter(cls::isInstance).findFirst().get());
    }

    /** The view of a page of the message tab, once its pager made it. */
    private static View page(Fragment tab, int index) {
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // The tag FragmentPagerAdapter gives its pages: "android:switcher:" followed by the
        // pager's id and the page index.
        String tag = "android:switcher:" + pager.getId() + ":" + index;
        waitUntil("page " + index, () -> tab.getChildFragmentManager().findFragmentByTag(tag) != null
                && tab.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return tab.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Taps the title of a message tab page, as a user does. */
    private static void tapTab(Fragment tab, String title) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the indicator for views whose text matches the title and clicks the first one;
        // an IndexOutOfBoundsException is thrown if none match.
        tab.getView().findViewById(R.id.magic_indicator).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** A row of a list, after laying the list out (pages off screen are not laid out). */
    private static View row(RecyclerView rv, int position) {
        // Measures and lays out at a fixed 1080 by 1920, so the layout manager creates rows even
        // for lists that are off screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Null when there is no layout manager or the position is not laid out.
        return rv.getLayoutManager() == null ? null : rv.getLayoutManager().findViewByPosition(position);
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        View row = row(rv, position);
        // Returns an empty string instead of throwing, so a missing row simply makes a text
        // comparison false.
        if (row == null || row.findViewById(id) == null) {
            return "";
        }
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
