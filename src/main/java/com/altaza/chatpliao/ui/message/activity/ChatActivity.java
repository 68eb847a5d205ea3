/*
 * Runs one private chat screen. initParam reads the peer's IM account and any automatic messages.
 * initView builds the message list and swaps the layout's bottom bar for a ChatInput that calls
 * back through ChatView. initData then loads the newest page of history, fetches CHAT_INFO and
 * sends the automatic messages. After that the list is fed by update(), which gets each message
 * MessageEvent publishes, and by pull-to-refresh, which puts older pages in front; calls and the
 * remark dialog wait on mChatBean, which only CHAT_INFO fills.
 */
package com.altaza.chatpliao.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcw.library.imagepicker.ImagePicker;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.Common;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.db.ConversationBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.message.CallBean;
import com.altaza.chatpliao.bean.message.ChatBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.ActivityChatBinding;
import com.altaza.chatpliao.dialog.QuickTopicDialog;
import com.altaza.chatpliao.dialog.editText.EditRemarkPop;
import com.altaza.chatpliao.event.ReadMsgEvent;
import com.altaza.chatpliao.eventbean.ChatAutoBean;
import com.altaza.chatpliao.module.chat.view.ChatView;
import com.altaza.chatpliao.mvp.chat.presenter.ChatSendPresenter;
import com.altaza.chatpliao.ui.message.adapter.ChatMessageAdapter;
import com.altaza.chatpliao.utils.DownLoadUtils;
import com.altaza.chatpliao.utils.GlideLoader;
import com.altaza.chatpliao.utils.MessageUtils;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.utils.mediaRecorderUtil.MediaPlayerUtils;
import com.altaza.chatpliao.view.ChatInput;
import com.garnevik.wchat.mvvm.view.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

/**
 * 聊天: one private conversation, opened with the peer's IM account (extra "im_account") and,
 * optionally, the automatic messages START_CHAT handed back (extra "auto_bean", a list of
 * ChatAutoBean), which are sent on opening. The messages come from the IM client (history, then
 * every message MessageEvent reports for this conversation); the input bar is view.ChatInput,
 * which calls back through ChatView. CHAT_INFO gives the peer, the call permissions and the
 * function locks the bar honours.
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding> implements ChatView, Observer,
        QuickTopicDialog.OnTopicClickListener {

    /**
     * Messages per history page, used for both the first load and each pull-down.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Request codes for the picker; onActivityResult uses them both to ignore other results and to
     * choose between image and video content.
     */
    private static final int REQUEST_IMAGE = 301;
    private static final int REQUEST_VIDEO = 302;

    private String mImAccount;
    /**
     * Automatic messages to send once; set to null after sending so they go out a single time.
     */
    private List<ChatAutoBean> mAutoMsgs;
    /**
     * Filled only by CHAT_INFO; until then calls and the remark dialog show a still-loading toast.
     */
    private ChatBean mChatBean;
    private ChatInput mChatInput;
    private ChatMessageAdapter mAdapter;
    private ChatSendPresenter mPresenter;
    /**
     * True only while registered with MessageEvent, so onDestroy unregisters only when initView
     * got that far.
     */
    private boolean mObserving;
    /**
     * Whether the activity is being recreated from saved state, in which case the automatic
     * messages are not taken again.
     */
    private boolean mRestored;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so that initParam already sees it if the base class calls it
        // from there.
        mRestored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean enableSimpleBar() {
        return true;
    }

    @Override
    protected String onBindBarRightText() {
        return getString(R.string.msg_chat_remark);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initParam() {
        mImAccount = getIntent().getStringExtra("im_account");
        Object auto = getIntent().getSerializableExtra("auto_bean");
        // A recreated activity gets the same intent back, so without the mRestored check the
        // greetings would be sent again after every recreation.
        if (auto instanceof List && !mRestored) {
            mAutoMsgs = (List<ChatAutoBean>) auto;
        }
    }

    @Override
    protected void initView() {
        // Without an account there is no conversation; the screen closes with mPresenter left
        // null, which initData and onResume test before doing anything.
        if (TextUtils.isEmpty(mImAccount)) {
            ToastUtil.showToast(getString(R.string.msg_chat_no_target));
            finish();
            return;
        }
        setCenterText(mImAccount);
        mPresenter = new ChatSendPresenter(this, this, mImAccount);

        mAdapter = new ChatMessageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation against the input bar instead of at the
        // top.
        layoutManager.setStackFromEnd(true);
        mBinding.rvChatList.setLayoutManager(layoutManager);
        mBinding.rvChatList.setAdapter(mAdapter);
        // Only the two bubble ids are registered as child views, so any bubble tap lands here;
        // playVoice does nothing for messages that are not voice.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> playVoice(mAdapter.getItem(position)));
        mBinding.refreshLayout.setOnRefreshListener(this::loadOlder);

        // The bar of the layout is replaced by the input bar (view.ChatInput), which carries the
        // same buttons plus the keyboard, emoji and voice panels.
        mChatInput = new ChatInput(this, null);
        mChatInput.setChatView(this);
        mChatInput.setActivity(this);
        mChatInput.setFragmentManager(getSupportFragmentManager());
        mChatInput.setTarID(mImAccount);
        // Whatever the layout put in bottom_action is removed so only the ChatInput remains; the
        // layout's own call buttons are hidden because the input bar carries its own.
        mBinding.bottomAction.removeAllViews();
        mBinding.bottomAction.addView(mChatInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.tvTell.setVisibility(View.GONE);
        mBinding.tvVideo.setVisibility(View.GONE);

        // From here on update() receives every message MessageEvent publishes; mObserving pairs
        // this with the removal in onDestroy.
        MessageEvent.getInstance().addObserver(this);
        mObserving = true;
    }

    @Override
    public void initData() {
        if (mPresenter == null) {
            return;
        }
        // The three start independently, and their callbacks may return in any order.
        loadHistory();
        loadChatInfo();
        sendAutoMessages();
    }

    /**
     * What came while the chat was covered is read once it is in front again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when initView closed the screen for lack of an account.
        if (mPresenter != null) {
            clearUnread();
        }
    }

    @Override
    protected void onDestroy() {
        if (mObserving) {
            MessageEvent.getInstance().deleteObserver(this);
            mObserving = false;
        }
        // Stops any voice message still playing from this screen.
        MediaPlayerUtils.getMediaPlayerUtils().stop();
        super.onDestroy();
    }

    // ---- conversation ----

    private void loadHistory() {
        // Passing -1 as the oldest id asks for the newest PAGE_SIZE messages; the whole list is
        // then replaced, so a reload after greetings or gifts also drops older pages loaded by
        // pull-down.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mImAccount, -1, PAGE_SIZE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (isFinishing()) {
                            return;
                        }
                        // The page is reversed into oldest-first order, so the newest message ends
                        // at the bottom; a null result becomes an empty list.
                        List<Message> list = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
                        Collections.reverse(list);
                        mAdapter.setList(list);
                        scrollToEnd();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    /**
     * Pull down: the page of messages older than the first one shown.
     */
    private void loadOlder() {
        // With nothing shown there is no oldest id to page from, so the spinner is just stopped.
        if (mAdapter.getData().isEmpty()) {
            mBinding.refreshLayout.setRefreshing(false);
            return;
        }
        // The first item is the oldest shown and its id bounds the next page; with ids 41 to 60 on
        // screen, the request asks for up to 20 messages older than 41.
        int oldest = mAdapter.getData().get(0).getMessageId();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, mImAccount, oldest, PAGE_SIZE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // The spinner is stopped on every outcome, including an empty page at the
                        // start of the conversation.
                        mBinding.refreshLayout.setRefreshing(false);
                        if (messages == null || messages.isEmpty()) {
                            return;
                        }
                        List<Message> list = new ArrayList<>(messages);
                        Collections.reverse(list);
                        // Reversed like the first page and inserted at the top, so the list stays
                        // oldest first.
                        mAdapter.addData(0, list);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        mBinding.refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Marks the conversation read and lets MainActivity recount its badge.
     */
    private void clearUnread() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, mImAccount,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ok) {
                        // Posted only after the IM client confirms, so the badge is recounted from
                        // the cleared state.
                        EventBus.getDefault().post(new ReadMsgEvent());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    /**
     * The peer, the call permissions, the locks and the quick replies of this chat.
     */
    private void loadChatInfo() {
        // The reply hands the chat bean and its quick replies to the input bar and fills the title
        // and avatars.
        OkGo.<LzyResponse<ChatBean>>post(ApiUrls.CHAT_INFO)
                .params("chat_user_id", mImAccount)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                        // An empty reply or a closing screen leaves mChatBean null, so calls and
                        // remarks keep showing the loading toast.
                        if (isFinishing() || response.body() == null || response.body().data == null) {
                            return;
                        }
                        mChatBean = response.body().data;
                        mChatInput.setChatBean(mChatBean);
                        mChatInput.setQuickBean(mChatBean.getQuick_text());
                        ConversationBean peer = mChatBean.getUser_info();
                        if (peer != null) {
                            // The peer's user id, not the IM account, is what the input bar, the
                            // call requests and the remark dialog use.
                            mChatInput.setchatUserID(peer.getUser_id());
                            setCenterText(peer.getNick_name());
                            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
                            // Both avatars are set together and the adapter redraws; my own comes
                            // from the stored login info and may be null.
                            mAdapter.setAvatars(peer.getAvatar(), myInfo == null ? null : myInfo.getAvatar());
                        }
                    }
                });
    }

    private void scrollToEnd() {
        // Avoids scrolling to position -1 on an empty list.
        if (mAdapter.getItemCount() > 0) {
            mBinding.rvChatList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * MessageEvent: a message of this conversation, received or sent (once stored, once with its
     * result), is added or redrawn.
     */
    @Override
    public void update(Observable o, Object arg) {
        // MessageEvent is shared by all screens, so anything that is not a message, or arrives
        // before the adapter exists, is ignored.
        if (!(arg instanceof Message) || mAdapter == null) {
            return;
        }
        Message message = (Message) arg;
        // Only this peer's private messages count, and recall notifications are not drawn as
        // messages.
        if (message.getConversationType() != Conversation.ConversationType.PRIVATE
                || !mImAccount.equals(message.getTargetId())
                || message.getContent() instanceof RecallNotificationMessage) {
            return;
        }
        // A known message id means the same message again, such as its send result, so it is
        // redrawn in place rather than added twice.
        int index = mAdapter.indexOf(message);
        if (index >= 0) {
            mAdapter.setData(index, message);
            return;
        }
        mAdapter.addData(message);
        scrollToEnd();
        // Only incoming messages that arrive while the screen is in front are marked read at once;
        // otherwise onResume does it later.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            clearUnread();
        }
    }

    /**
     * Greetings MainActivity sent meanwhile are already in the IM client: show them. A gift sent
     * from GiftDialog (SEND_G_EVENT) shows, and the functions it unlocks come with the chat info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(MessageEventBus event) {
        // Both events reload the newest page from the IM client, where the new messages already
        // are.
        if ("SAY_HELLO_AUTO_EVENT".equals(event.getTag()) && mAdapter != null) {
            loadHistory();
        } else if ("SEND_G_EVENT".equals(event.getTag()) && mAdapter != null) {
            loadHistory();
            // The chat info is fetched again so the functions a gift unlocks reach the input bar.
            loadChatInfo();
        }
    }

    // ---- sending (ChatView) ----

    private void send(MessageContent content) {
        // Every composed content is wrapped as a private message to this peer and handed to the
        // presenter.
        mPresenter.sendMessage(Message.obtain(mImAccount, Conversation.ConversationType.PRIVATE, content), true);
    }

    @Override
    public void sendText() {
        // The text is trimmed, so a message of spaces alone counts as empty.
        String text = mChatInput.getText() == null ? "" : mChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(getString(R.string.msg_chat_empty_text));
            return;
        }
        send(TextMessage.obtain(text));
        // The box is cleared only on the send path; an empty entry returns earlier and leaves it
        // untouched.
        mChatInput.setText("");
    }

    @Override
    public void sendVoice(String path, String text, int duration) {
        // A missing file or a zero-length recording is dropped without a message.
        if (TextUtils.isEmpty(path) || duration <= 0) {
            return;
        }
        mPresenter.sendMessage(MessageUtils.initVoiceMessage(mImAccount, path, duration, null), true);
    }

    @Override
    public void sendImage() {
        pickMedia(true);
    }

    @Override
    public void sendVideo() {
        pickMedia(false);
    }

    private void pickMedia(boolean image) {
        // Images and videos both need the camera-and-storage check; a refusal ends with a toast
        // and no picker.
        PermissionUtils.checkCamaerAndPicPermission(this, granted -> {
            if (!granted) {
                ToastUtil.showToast(CallConstants.PICTURE_PERMISSION_DENIED_TIP);
                return;
            }
            // One item of one kind and no camera tile; the request code tells onActivityResult
            // which kind was picked.
            ImagePicker.getInstance()
                    .setTitle(image ? "图片" : "视频")
                    .showCamera(false)
                    .showImage(image)
                    .showVideo(!image)
                    .setSingleType(true)
                    .setMaxCount(1)
                    .setShowOriginal(false)
                    .setImageLoader(new GlideLoader())
                    .start(this, image ? REQUEST_IMAGE : REQUEST_VIDEO);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, cancellations and empty intents are ignored.
        if (resultCode != RESULT_OK || data == null || (requestCode != REQUEST_IMAGE && requestCode != REQUEST_VIDEO)) {
            return;
        }
        List<String> paths = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
        if (paths == null) {
            return;
        }
        // Each returned path becomes one message named after its file; the picker allows one item,
        // so normally one is sent.
        for (String path : paths) {
            String name = new File(path).getName();
            send(requestCode == REQUEST_IMAGE ? MessageUtils.initImageMessageContent(path, name)
                    : MessageUtils.initVideoMessageContent(path, name));
        }
    }

    @Override
    public void showGifsView() {
        mChatInput.showGIftsPop();
    }

    @Override
    public void showKeyboard() {
        // Keeps the last message in view when the keyboard opens.
        scrollToEnd();
    }

    @Override
    public void startVideoChat() {
        startCall(true);
    }

    @Override
    public void startVoiceChat() {
        startCall(false);
    }

    /**
     * VIDEO_CALL / SOUND_CALL with the peer, then the call invitation through AgoraProxy, unless a
     * call is already going on or the permissions are refused.
     */
    private void startCall(boolean video) {
        // A call needs the peer's user id, which only CHAT_INFO supplies.
        if (mChatBean == null || mChatBean.getUser_info() == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }
        AgoraProxy.getInstance().checkCallState(inCall -> {
            // When a call is already going on, nothing happens and no toast is shown.
            if (inCall) {
                return;
            }
            // Shared by both permission checks; only a grant goes on to the server request.
            io.reactivex.functions.Consumer<Boolean> next = granted -> {
                if (granted) {
                    requestCall(video);
                } else {
                    ToastUtil.showToast(video ? CallConstants.VIDEO_PERMISSION_DENIED_TIP : CallConstants.SOUND_PERMISSION_DENIED_TIP);
                }
            };
            if (video) {
                PermissionUtils.checkVideoPermission(this, next);
            } else {
                PermissionUtils.checkSoundPermission(this, next);
            }
        });
    }

    private void requestCall(boolean video) {
        OkGo.<LzyResponse<CallBean>>post(video ? ApiUrls.VIDEO_CALL : ApiUrls.SOUND_CALL)
                .params("host_user_id", mChatBean.getUser_info().getUser_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        CallBean call = response.body() == null ? null : response.body().data;
                        // The call is placed only when the reply carries the callee and permit
                        // equals 1; any other reply ends quietly.
                        if (call == null || call.getUser_info() == null || call.getPermit() != 1) {
                            return;
                        }
                        if (video) {
                            // The face-support flag from the reply is set on the proxy before the
                            // video invitation goes out.
                            AgoraProxy.getInstance().setSupportFace(call.getSupport_face() == 1);
                            AgoraProxy.getInstance().sendVideoCall(call.getUser_info(), CallConstants.CALL_TYPE_VIDEO, call.jHConfig);
                        } else {
                            AgoraProxy.getInstance().sendSoundCall(call.getUser_info(), Common.CALL_FROM_CALLER);
                        }
                    }
                });
    }

    /**
     * A quick reply chosen in QuickTopicDialog is sent as it is.
     */
    @Override
    public void onTopicClick(String text) {
        // Empty topics are skipped.
        if (!TextUtils.isEmpty(text)) {
            send(TextMessage.obtain(text));
        }
    }

    /**
     * Title bar "备注": the remark of the peer (EditRemarkPop, SET_REMARK).
     */
    @Override
    protected void onRightTvClick(@Nullable View v) {
        if (mChatBean == null || mChatBean.getUser_info() == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }
        // The remark is stored against the peer's user id.
        new XPopup.Builder(this).asCustom(new EditRemarkPop(this, mChatBean.getUser_info().getUser_id())).show();
    }

    private void playVoice(Message message) {
        // Content that is not voice yields no source, so taps on text, image or gift bubbles play
        // nothing.
        String source = message == null ? null : ChatMessageAdapter.voiceSource(message.getContent());
        if (!TextUtils.isEmpty(source)) {
            MediaPlayerUtils.getMediaPlayerUtils().play(this, source);
        }
    }

    // ---- automatic messages (extra auto_bean) ----

    private void sendAutoMessages() {
        // Null when none came, when the activity was restored, or after one run.
        if (mAutoMsgs == null) {
            return;
        }
        for (ChatAutoBean bean : mAutoMsgs) {
            // Entries without content are skipped, and unknown types fall through to the default
            // branch.
            if (bean == null || TextUtils.isEmpty(bean.getContent())) {
                continue;
            }
            switch (bean.getMsg_type()) {
                case "text":
                    // Text goes out at once while media waits for a download, so media greetings
                    // can arrive after text ones listed later.
                    send(TextMessage.obtain(bean.getContent()));
                    break;
                case "image":
                case "voice":
                case "video":
                    sendAutoMedia(bean);
                    break;
                default:
                    break;
            }
        }
        // Cleared so a second initData cannot send the greetings twice.
        mAutoMsgs = null;
    }

    /**
     * Media greetings are URLs: the file is downloaded, then sent like a picked one.
     */
    private void sendAutoMedia(ChatAutoBean bean) {
        // A failed download sends nothing and shows nothing.
        DownLoadUtils.downFile(bean.getContent(), new DownLoadUtils.onCallBack() {
            @Override
            public void onError(Response<File> response) {
            }

            @Override
            public void onSuccess(File file) {
                // The download may finish after the screen has closed; then nothing is sent.
                if (isFinishing() || file == null) {
                    return;
                }
                switch (bean.getMsg_type()) {
                    case "image":
                        send(MessageUtils.initImageMessageContent(file.getPath(), file.getName()));
                        break;
                    case "voice":
                        // A voice greeting is built with the duration the greeting itself
                        // declares.
                        mPresenter.sendMessage(MessageUtils.initVoiceMessage(mImAccount, file.getPath(), bean.getDuration(), null), false);
                        break;
                    default:
                        // Only video reaches this branch, because sendAutoMessages forwards just
                        // the three media types here.
                        send(MessageUtils.initVideoMessageContent(file.getPath(), file.getName()));
                        break;
                }
            }
        });
    }
}
