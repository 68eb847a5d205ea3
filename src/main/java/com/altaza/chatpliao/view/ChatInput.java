/*
 * A chat input bar that inflates its own layout and routes taps to a ChatView that the host
 * supplies. switchInputMode moves the bar between text, voice-recording, emoticon and idle modes.
 * It does this by toggling child panels and the window's soft-input mode, and it stores the result
 * in inputMode so that a repeat tap can toggle back. A ChatBean from the host feeds
 * applyFunctionLocks, and the lock beans it keeps decide whether the image, video and call actions
 * open a HeartNoteDialog or go ahead. The host must call setChatView before the user taps
 * anything, because most handlers call chatView directly; gift and quick-reply taps also need
 * setActivity and setFragmentManager.
 */
package com.altaza.chatpliao.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.message.ChatBean;
import com.altaza.chatpliao.bean.message.ChatLockBean;
import com.altaza.chatpliao.bean.message.QuickTextBean;
import com.altaza.chatpliao.dialog.HeartNoteDialog;
import com.altaza.chatpliao.dialog.QuickTopicDialog;
import com.altaza.chatpliao.dialog.SelectMediaPop;
import com.altaza.chatpliao.module.chat.view.ChatView;
import com.altaza.chatpliao.ui.gift.fragment.GiftDialog;
import com.altaza.chatpliao.ui.message.fragment.EmojiFragment0;
import com.altaza.chatpliao.utils.AppUtil;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.PUtil;
import com.altaza.chatpliao.utils.SharedsOtherInfo;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.utils.UmEvent;
import com.altaza.chatpliao.widget.soundrecord.RecordButton;
import com.altaza.chatpliao.widget.soundrecord.RecordedAudio;
import com.vanniktech.emoji.EmojiEditText;

import common.log.util.LogUtil;

/**
 * The view is its own TextWatcher for the input field and its own click listener for most child
 * views, so one onClick dispatches on view id.
 */
public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener {

    private static final String TAG = "ChatInput";

    /**
     * This is the constructor's context, used to build HeartNoteDialog and the SelectMediaPop
     * content.
     */
    private Context context;

    private LinearLayout textPanel;
    private KeyboardLayout keyboardLayout;
    private FrameLayout videoButton, giftButton, topicButton;
    private RecordButton recordButton;
    private ConstraintLayout imageButton;
    private ConstraintLayout callVoiceButton;
    private ConstraintLayout callVideoButton;
    private EmojiEditText inputField;
    private ImageView sendButton;
    private ImageView giftIcon;
    private ImageView topicIcon;
    private ImageView voiceIcon;
    private ImageView soundCallIcon;
    private ImageView videoCallIcon;
    /**
     * applyFunctionLocks shows or hides the sendImageLock, callSoundLock and callVideoLock padlock
     * overlays.
     */
    private ImageView sendVideoLock, sendImageLock,callSoundLock,callVideoLock;
    /**
     * This is true when the input holds any non-whitespace text, and it picks which send icon
     * updateSendButton shows.
     */
    private boolean hasText;
    private ImageButton emoticonButton, keyboardButton;
    private ViewPager emojiPager;
    private LinearLayout emoticonPanel;
    private LinearLayout gifsPanel;
    private ChatBean chatBean;
    /**
     * Each lock bean stays null until a ChatBean entry of the matching type arrives; a null lock
     * lets the action through without a HeartNoteDialog.
     */
    private ChatLockBean imageLock;
    private ChatLockBean videoLock;
    private ChatLockBean voiceCallLock;
    private ChatLockBean videoCallLock;
    /**
     * When this is null, a quick-reply tap shows a toast instead of a dialog.
     */
    private QuickTextBean quickText;
    /**
     * The dialog is created on the first gift tap and reused afterwards; it is reshown only while
     * it is not already showing.
     */
    private GiftDialog giftDialog;
    /**
     * getMediaPop builds this once and reuses it.
     */
    private SelectMediaPop mediaPop;
    /**
     * This stays empty until setTarID is called and is passed to the gift dialog.
     */
    private String targetId = "";//对方ID
    private String nickName;
    /**
     * This stays 0 until setchatUserID is called and is passed to the gift dialog.
     */
    private int chatUserId = 0;

    /**
     * This is needed by showQuickTopic; while it is null, a quick-reply tap with data does
     * nothing.
     */
    private    FragmentManager fragmentManager;
    /**
     * This is set through setActivity and used only to construct GiftDialog. It is separate from
     * the Activity that onClick casts from getContext.
     */
    private FragmentActivity activity;
    /**
     * This starts as NONE and only switchInputMode changes it. VOICE and EMOTICON requests compare
     * against it to decide whether a second tap toggles back.
     */
    private InputMode inputMode = InputMode.NONE;
    /**
     * This turns true the first time setupEmojiPager runs, so the pager adapter is attached only
     * once.
     */
    private boolean emojiLoaded;
    /**
     * Every permission request uses this same code 100, so the host's result callback cannot tell
     * the audio, camera and storage requests apart by code.
     */
    private final int requestCode = 100;
    /**
     * onClick recomputes this on each voice tap from the current inputMode.
     */
    private boolean voiceMode = false;
    private ChatView chatView;

    /**
     * GFTS only forwards to chatView.showGifsView and leaves inputMode unchanged.
     */
    public enum InputMode {
        TEXT,
        VOICE,
        EMOTICON,
        GFTS,
        NONE
    }
    /**
     * This has the same semantics as a user tap. Requesting EMOTICON while already in EMOTICON
     * with the keyboard down closes the panel and moves to NONE. Requesting VOICE while already in
     * VOICE with the keyboard down moves to TEXT.
     */
    public void setInputMode(InputMode inputMode) {
        this.switchInputMode(inputMode);
    }

    public Editable getText() {
        return this.inputField.getText();
    }

    public InputMode getInputMode() {
        return this.inputMode;
    }

    /**
     * This reports the keyboard state that KeyboardLayout tracks. The mode branches in
     * switchInputMode rely on the same value.
     */
    public boolean isKeyboardActive() {
        return this.keyboardLayout.isKeyboardActive();
    }

    /**
     * The layout is inflated with this view as its root before initViews runs, so every
     * findViewById there resolves children of chat_input.
     */
    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        this.initViews();
    }

    /**
     * API level 23 is where runtime permissions start; below it, the request helpers return true
     * without checking.
     */
    private boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * When external storage is mounted, the result is the external storage root plus "/" plus the
     * filename. Otherwise it is the app cache dir plus "/" plus the filename. For example, "a.wav"
     * becomes "<external root>/a.wav" when mounted.
     */
    private String buildStoragePath(Context context, String filename) {
        String path = "";
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            path = Environment.getExternalStorageDirectory() + "/" + filename;
        } else {
            path = context.getCacheDir() + "/" + filename;
        }
        return path;
    }


    /**
     * The flag is set before the adapter is attached. The view's context must be a
     * FragmentActivity, because its support fragment manager backs the pager.
     */
    private void setupEmojiPager() {
        emojiLoaded = true;
        FragmentActivity fragmentActivity = (FragmentActivity) getContext();

        emojiPager.setAdapter(new FragmentStatePagerAdapter(fragmentActivity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter has a single page. Any time the state adapter asks for that page, it
                // builds a new EmojiFragment0 bound to inputField, so picked emoji go straight
                // into the input.
                EmojiFragment0 emojiFragment = new EmojiFragment0();
                emojiFragment.setEditText(inputField);
                return emojiFragment;

            }


            @Override public int getCount() {
                return 1;
            }
        });
        // All three page callbacks are empty, so page changes have no effect here.
        emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {

            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {


        this.recordButton = (RecordButton) this.findViewById(R.id.btnAudio);
        // Finished recordings arrive in onFinishedRecord below with a path and a duration.
        this.recordButton.setUseMP3(false);
        this.recordButton.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int duration) {
                // The recording is wrapped with the current time and sent through chatView with an
                // empty second argument. If chatView is not set yet, the recording is not sent.
                RecordedAudio voiceMessage = new RecordedAudio(audioPath, duration, System.currentTimeMillis());
                if (chatView != null) {
                    LogUtil.d("onFinishedRecord",audioPath + ">>>" + duration);
                    chatView.sendVoice(voiceMessage.getPath(), "", voiceMessage.getDuration());
                }
            }
        });

        videoButton = findViewById(R.id.btn_video);
		voiceIcon = findViewById(R.id.iv_voice);
        giftButton = findViewById(R.id.btn_gifts);
        giftIcon = findViewById(R.id.iv_gifts);
        callVoiceButton = findViewById(R.id.btn_call_voice);
        soundCallIcon = findViewById(R.id.iv_sound_call);
        callVideoButton = findViewById(R.id.btn_call_video);
        videoCallIcon = findViewById(R.id.iv_call_video);
        topicButton = findViewById(R.id.btn_topic);
        topicIcon = findViewById(R.id.iv_topic);

        this.keyboardLayout = (KeyboardLayout) this.findViewById(R.id.keyboard_layout);
        this.textPanel = (LinearLayout) this.findViewById(R.id.text_panel);


        // onClick switches on these exact ids, such as iv_gifts rather than btn_gifts. A listener
        // added to a different container view would fall through the switch and do nothing.
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        giftIcon.setOnClickListener(this);
        videoCallIcon.setOnClickListener(this);
        soundCallIcon.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        topicIcon.setOnClickListener(this);
		voiceIcon.setOnClickListener(this);

        this.emoticonButton = (ImageButton) this.findViewById(R.id.btnEmoticon);
        this.emoticonButton.setOnClickListener(this);
        this.emojiPager = (ViewPager) findViewById(R.id.vp_emoji);

        this.keyboardButton = (ImageButton) this.findViewById(R.id.btn_keyboard2);
        this.keyboardButton.setOnClickListener(this);

        imageButton = findViewById(R.id.btn_image);
        sendVideoLock = findViewById(R.id.iv_send_video_lock);
        sendImageLock = findViewById(R.id.iv_send_image_lock);
        callSoundLock = findViewById(R.id.iv_call_sound_lock);
        callVideoLock = findViewById(R.id.iv_call_video_lock);
        inputField = (EmojiEditText) this.findViewById(R.id.input);
        // An emoji size of 20 dp is converted to pixels for the EmojiEditText.
        inputField.setEmojiSize(PUtil.dip2px(20.0F));

        this.inputField.addTextChangedListener(this);
        // Gaining focus enters TEXT mode. The click listener below covers taps on a field that
        // already has focus, since no focus change fires then.
        this.inputField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switchInputMode(InputMode.TEXT);
                }
            }
        });
        this.inputField.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchInputMode(InputMode.TEXT);
            }
        });
        // Either the IME send action or an Enter key event sends through chatView.sendText.
        // Returning true consumes the event.
        this.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    chatView.sendText();
                    return true;
                }
                return false;
            }
        });

        // This first value counts raw length, so whitespace counts. Later updates in onTextChanged
        // trim first.
        this.hasText = this.inputField.getText().length() == 0 ? false : true;

        this.emoticonPanel = (LinearLayout) this.findViewById(R.id.emoticonPanel);
        this.gifsPanel = (LinearLayout) this.findViewById(R.id.gifsPanel);
        // The emoticon panel takes the last stored keyboard height, so opening it in place of the
        // keyboard keeps the bar at the same height.
        ViewGroup.LayoutParams params = emoticonPanel.getLayoutParams();
        params.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
        emoticonPanel.setLayoutParams(params);


        // This runs only when the keyboard becomes active. It notifies chatView, stores any new
        // non-zero height and resizes the emoticon panel to match. After 250 ms it puts focus back
        // on the input.
        this.keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int newHeight) {
                if (isActive) {
                    ChatInput.this.chatView.showKeyboard();
                    // For example, if the stored height is 600 and the keyboard reports 800, 800
                    // is saved and the panel becomes 800 tall. A later report of 800, or of 0,
                    // changes nothing.
                    if (newHeight != 0 && newHeight != SharedsOtherInfo.getInstance().getKeyboardHeight()) {
                        SharedsOtherInfo.getInstance().setKeyboardHeight(newHeight);
                        ViewGroup.LayoutParams params = emoticonPanel.getLayoutParams();
                        params.height = SharedsOtherInfo.getInstance().getKeyboardHeight();
                        emoticonPanel.setLayoutParams(params);
                    }

                    keyboardLayout.postDelayed(new Runnable() {
                        @Override public void run() {
                            if (inputField != null) {
                                inputField.requestFocus();
                            }
                        }
                    }, 250);
                }

            }
        });
        this.imageButton.setOnClickListener(this);
    }

    /**
     * Each function entry is matched on its type string. locked == 1 shows the padlock, and show
     * == 1 keeps the button visible, otherwise it becomes GONE. A "video" entry is only stored,
     * with no visibility change. Unknown, null or empty types are skipped, and a later duplicate
     * type overwrites an earlier one. A null bean or a null list returns early and keeps the lock
     * beans from before.
     */
    private void applyFunctionLocks() {
        if (chatBean == null || chatBean.getFunctions() == null) {
            return;
        }
        for (ChatLockBean lockBean : chatBean.getFunctions()) {
            if (lockBean == null || TextUtils.isEmpty(lockBean.getType())) {
                continue;
            }
            switch (lockBean.getType()) {
                case "video":
                    videoLock = lockBean;
                    break;
                case "image":
                    imageLock = lockBean;
                    if (sendImageLock != null) {
                        sendImageLock.setVisibility(lockBean.getLocked() == 1 ? VISIBLE : GONE);
                    }
                    if (imageButton != null) {
                        imageButton.setVisibility(lockBean.getShow() == 1 ? VISIBLE : GONE);
                    }
                    break;
                case "voice_call":
                    voiceCallLock = lockBean;
                    if (callSoundLock != null) {
                        callSoundLock.setVisibility(lockBean.getLocked() == 1 ? VISIBLE : GONE);
                    }
                    if (callVoiceButton != null) {
                        callVoiceButton.setVisibility(lockBean.getShow() == 1 ? VISIBLE : GONE);
                    }
                    break;
                case "video_call":
                    videoCallLock = lockBean;
                    if (callVideoLock != null) {
                        callVideoLock.setVisibility(lockBean.getLocked() == 1 ? VISIBLE : GONE);
                    }
                    if (callVideoButton != null) {
                        callVideoButton.setVisibility(lockBean.getShow() == 1 ? VISIBLE : GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The send icon changes with hasText only; sending itself does not check hasText here.
     */
    private void updateSendButton() {
        if (this.hasText) {
            this.sendButton.setImageResource(R.mipmap.send_comment_pass);
        } else {
            this.sendButton.setImageResource(R.mipmap.send_comment);
        }

    }


    private void initEmojiPanel() {

        this.setupEmojiPager();
    }

    /**
     * The popup is built once. Its callback sends an image for type 0 and a video for any other
     * type.
     */
    private SelectMediaPop getMediaPop() {
        if (mediaPop == null) {
            mediaPop = (SelectMediaPop) new XPopup.Builder(getContext())
                    .isClickThrough(false) //点击透传
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)  //弹窗的动画
                    .asCustom(new SelectMediaPop(context, new SelectMediaPop.OnMediaClickListener() {
                        @Override
                        public void onClick(int type) {
                            if (type == 0) {
                                chatView.sendImage();
                                return;
                            }
                            chatView.sendVideo();
                        }
                    }));
        }

        return mediaPop;
    }

    private void showMediaPop() {
        getMediaPop().show();
    }

    /**
     * A missing quickText gives a toast. If there is data but no fragment manager, nothing is
     * shown.
     */
    private void showQuickTopic() {
        if (quickText == null) {
            ToastUtil.showToast("暂时没有快捷回复哦~");
            return;
        }
        if (fragmentManager != null) {
            QuickTopicDialog.getInstance(quickText).show(fragmentManager);
        }
    }

    /**
     * Every branch except GFTS hides gifsPanel first. Before the keyboard is hidden, the window
     * switches to ADJUST_NOTHING, and it switches back to ADJUST_RESIZE when returning to text or
     * idle with the keyboard down.
     */
    private void switchInputMode(ChatInput.InputMode mode) {
        switch (mode) {
            case GFTS:
                chatView.showGifsView();
                break;
            case TEXT:
                gifsPanel.setVisibility(GONE);
                // inputMode becomes TEXT at once, but the visibility changes and the ADJUST_RESIZE
                // switch land 250 ms later. A mode check inside that window sees TEXT while an old
                // panel may still be showing.
                keyboardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textPanel.setVisibility(VISIBLE);
                        voiceIcon.setImageResource(R.mipmap.chat_voice);
                        emoticonPanel.setVisibility(GONE);
                        recordButton.setVisibility(GONE);
                        keyboardButton.setVisibility(GONE);
                        voiceIcon.setVisibility(VISIBLE);
                        emoticonButton.setVisibility(VISIBLE);
                        ((Activity) keyboardLayout.getContext()).getWindow()
                                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 250L);
                inputMode = InputMode.TEXT;
                break;
            // There are three outcomes. If the keyboard is up, it is hidden and the record button
            // appears. If the bar is already in VOICE with the keyboard down, the keyboard is
            // requested and the bar returns to TEXT. Otherwise the record button appears and the
            // text row is reset.
            case VOICE:
                LogUtil.d(keyboardLayout.isKeyboardActive() + ">>>" + mode + "inputMode");
                gifsPanel.setVisibility(GONE);
                // On this path only the voice icon and the record button change; the emoticon
                // panel and keyboard button keep their current visibility.
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext()).getWindow()
                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(inputField.getApplicationWindowToken(), 0);
                    voiceIcon.setImageResource(R.mipmap.iv_keybord);
                    recordButton.setVisibility(VISIBLE);
                    inputMode = InputMode.VOICE;
                    break;
                }
                // tapping voice again while in voice mode goes back to the keyboard
                if (mode == inputMode) {
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
                    // As in the TEXT branch, inputMode is set immediately while the visible change
                    // waits 250 ms.
                    keyboardLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            textPanel.setVisibility(VISIBLE);
                            voiceIcon.setImageResource(R.mipmap.chat_voice);
                            recordButton.setVisibility(GONE);
                            emoticonPanel.setVisibility(GONE);
                            keyboardButton.setVisibility(GONE);
                            voiceIcon.setVisibility(VISIBLE);
                            emoticonButton.setVisibility(VISIBLE);
                            ((Activity) keyboardLayout.getContext()).getWindow()
                                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        }
                    }, 250L);
                    inputMode = InputMode.TEXT;
                    break;
                }
                ((Activity) keyboardLayout.getContext()).getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                emoticonPanel.setVisibility(GONE);
                keyboardButton.setVisibility(GONE);
                voiceIcon.setVisibility(VISIBLE);
                emoticonButton.setVisibility(VISIBLE);
                voiceIcon.setImageResource(R.mipmap.iv_keybord);
                recordButton.setVisibility(VISIBLE);
                textPanel.setVisibility(VISIBLE);
                inputMode = InputMode.VOICE;
                // This notifies chatView after the record button is shown, even though the soft
                // keyboard is not opened here.
                chatView.showKeyboard();
                break;
            // If the keyboard is up, it is hidden and the panel is shown. If the bar is already in
            // EMOTICON with the keyboard down, the panel closes and the mode becomes NONE.
            // Otherwise the panel opens and the pager is built at once if needed.
            case EMOTICON:
                gifsPanel.setVisibility(GONE);
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext()).getWindow()
                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(inputField.getApplicationWindowToken(), 0);
                    recordButton.setVisibility(GONE);
                    keyboardButton.setVisibility(GONE);
                    voiceIcon.setImageResource(R.mipmap.chat_voice);
                    emoticonButton.setVisibility(GONE);
                    keyboardButton.setVisibility(VISIBLE);
                    emoticonPanel.setVisibility(VISIBLE);
                    // When the keyboard was up, the pager is first built 100 ms after the panel is
                    // made visible, not right away.
                    emoticonPanel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!emojiLoaded) {
                                initEmojiPanel();
                            }
                        }
                    }, 100L);
                    inputMode = InputMode.EMOTICON;
                    break;
                }
                // tapping emoticon again closes the panel
                if (mode == inputMode) {
                    ((Activity) keyboardLayout.getContext()).getWindow()
                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    recordButton.setVisibility(GONE);
                    voiceIcon.setImageResource(R.mipmap.chat_voice);
                    emoticonPanel.setVisibility(GONE);
                    keyboardButton.setVisibility(GONE);
                    emoticonButton.setVisibility(VISIBLE);
                    inputMode = InputMode.NONE;
                    break;
                }
                ((Activity) keyboardLayout.getContext()).getWindow()
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                recordButton.setVisibility(GONE);
                voiceIcon.setImageResource(R.mipmap.chat_voice);
                emoticonButton.setVisibility(GONE);
                keyboardButton.setVisibility(VISIBLE);
                emoticonPanel.setVisibility(VISIBLE);
                if (!emojiLoaded) {
                    initEmojiPanel();
                }
                chatView.showKeyboard();
                inputMode = InputMode.EMOTICON;
                break;
            // NONE hides the keyboard if it is up, or otherwise restores ADJUST_RESIZE. It then
            // resets the bar to its idle layout: text row visible, record button and emoticon
            // panel hidden.
            case NONE:
                gifsPanel.setVisibility(GONE);
                if (keyboardLayout.isKeyboardActive()) {
                    ((Activity) keyboardLayout.getContext()).getWindow()
                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(inputField.getApplicationWindowToken(), 0);
                } else {
                    ((Activity) keyboardLayout.getContext()).getWindow()
                            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                recordButton.setVisibility(GONE);
                voiceIcon.setImageResource(R.mipmap.chat_voice);
                emoticonPanel.setVisibility(GONE);
                keyboardButton.setVisibility(GONE);
                textPanel.setVisibility(VISIBLE);
                emoticonButton.setVisibility(VISIBLE);
                voiceIcon.setVisibility(VISIBLE);
                inputMode = InputMode.NONE;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The view's context must be an Activity; it is cast on every click and used for the voice
        // permission checks.
        Activity activity = (Activity) this.getContext();
        switch (v.getId()) {

             //表情
            case R.id.btnEmoticon:
                this.switchInputMode(ChatInput.InputMode.EMOTICON);
                break;

            case R.id.btn_send:
                chatView.sendText();
                break;

            //图片
            case R.id.btn_image:
                UmEvent.onEventObject("msg_picture", "消息详情-发图片", "发图片");
                // A locked image feature opens HeartNoteDialog with code 2 and the lock bean
                // instead of the media picker, and no picker appears.
                if (imageLock != null && imageLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 2, imageLock).show();
                    return;
                }
                showMediaPop();
                break;

            //键盘
            case R.id.btn_keyboard2:
                // The soft keyboard is requested before the switch to TEXT, whose view changes
                // then land 250 ms later.
                InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(this.inputField, InputMethodManager.SHOW_IMPLICIT);
                this.switchInputMode(ChatInput.InputMode.TEXT);
                break;

                //视频通话

            case R.id.iv_call_video:
                // The checks run in this order: no ChatBean yet gives a loading toast, a
                // video-call lock opens HeartNoteDialog with code 1, can_video == 1 starts the
                // call, and anything else gives a no-permission toast.
                UmEvent.onEventObject("msg_chat_vcall", "消息详情-视频通话", "视频通话");
                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }

                if (videoCallLock != null && videoCallLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 1, videoCallLock).show();
                    return;
                }
                if (chatBean.getCan_video() == 1) {
                    chatView.startVideoChat();
                    return;
                }
                ToastUtil.showToast("当前用户没有拨打权限哦");
                break;

                //送礼物
            case R.id.iv_gifts:
                UmEvent.onEventObject("msg_gift", "消息详情-送礼", "送礼");
                // The dialog is built with the activity field from setActivity, not the local
                // Activity above. A tap rejected by noFastClick2 is ignored.
                if (AppUtil.noFastClick2()) {
                    if (giftDialog == null) {
                        giftDialog = new GiftDialog(this.activity);
                        giftDialog.showDialog(targetId, chatUserId, nickName);
                    } else {
                        if (!giftDialog.isShowing()) {
                            giftDialog.showDialog(targetId, chatUserId, nickName);
                        }
                    }
                }
                break;

                //语音通话
            case R.id.iv_sound_call:
                UmEvent.onEventObject("msg_chat_scall", "消息详情-语音通话", "语音通话");
                if (chatBean == null) {
                    ToastUtil.showToast(R.string.msg_error_is_loading_data);
                    return;
                }

                // This follows the video-call order, using code 0, voiceCallLock and can_call
                // instead.
                if (voiceCallLock != null && voiceCallLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 0, voiceCallLock).show();
                    return;
                }

                if (chatBean.getCan_call() == 1) {
                    chatView.startVoiceChat();
                    return;
                }
                ToastUtil.showToast("当前用户没有拨打权限哦");
                break;

                //快捷回复
            case R.id.iv_topic:
                // The tap goes on only when ClickUtils.isFastClick() returns true; otherwise it is
                // dropped before the event is logged.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("msg_reply", "消息详情-快捷回复", "快捷回复");
                showQuickTopic();
                break;

			case R.id.btn_video:
                UmEvent.onEventObject("msg_video", "消息详情-发视频", "发视频");
                // A locked video feature opens HeartNoteDialog with code 3. Otherwise the video
                // flow starts directly, without the media popup.
                if (videoLock != null && videoLock.getLocked() == 1) {
                    new HeartNoteDialog(context, 3, videoLock).show();
                    return;
                }
                chatView.sendVideo();
                break;
            case R.id.iv_voice:
                UmEvent.onEventObject("msg_voice", "消息详情-发语音", "发语音");
                // Because of short-circuiting, storage is checked only after audio is granted.
                // Each missing permission triggers a request and ends this tap, so the user taps
                // again after granting.
                if ((activity == null) || !this.requestAudio(activity) || !this.requestStorage(activity)) {
                    return;
                }
                // A tap while in VOICE goes to TEXT, and a tap in any other mode goes to VOICE.
                voiceMode = inputMode != InputMode.VOICE;
                if (voiceMode) {
                    this.switchInputMode(InputMode.VOICE);
                } else {
                    this.switchInputMode(InputMode.TEXT);
                }
                break;

        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed first, so text made only of whitespace leaves the idle send icon in
        // place. A null sequence counts as empty.
        this.hasText = s == null ? false : s.toString().trim().length() > 0;
        this.updateSendButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * This returns true below API 23 or when the permission is already granted. Otherwise it
     * starts a request with code 100 and returns false, and the answer goes to the Activity's
     * permission-result callback.
     */
    public boolean requestAudio(Activity activity) {
        if (this.isMarshmallowOrLater()) {
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
                return false;
            }
        }

        return true;
    }

    /**
     * This follows the same check-then-request pattern as requestAudio, with CAMERA.
     */
    public boolean requestCamera(Activity activity) {
        if (this.isMarshmallowOrLater()) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
                return false;
            }
        }

        return true;
    }

    /**
     * This follows the same check-then-request pattern as requestAudio, with
     * WRITE_EXTERNAL_STORAGE.
     */
    public boolean requestStorage(Activity activity) {
        if (this.isMarshmallowOrLater()) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                return false;
            }
        }

        return true;
    }


    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Locks are applied on every call. The nickname is replaced only when the new bean has a
     * non-empty one, so an earlier nickname survives a bean without it.
     */
    public void setChatBean(ChatBean chatBean) {
        this.chatBean = chatBean;
        applyFunctionLocks();
        if (chatBean != null && chatBean.getUser_info() != null && !TextUtils.isEmpty(chatBean.getUser_info().getNick_name())) {
            this.nickName = chatBean.getUser_info().getNick_name();
        }
    }

    public void setQuickBean(QuickTextBean quickText) {
        this.quickText = quickText;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setTarID(String targetId) {
        this.targetId = targetId;
    }

    public void setchatUserID(int id) {
        this.chatUserId = id;
    }

    /**
     * Replacing the text fires onTextChanged, so the send icon follows the new contents.
     */
    public void setText(String text) {
        this.inputField.setText(text);
    }



    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * This runs the same analytics, lock check and popup as tapping btn_image, for callers outside
     * the view.
     */
    public void showSendMedioPop() {
        UmEvent.onEventObject("msg_picture", "消息详情-发图片", "发图片");
        if (imageLock != null && imageLock.getLocked() == 1) {
            new HeartNoteDialog(context, 2, imageLock).show();
            return;
        }
        showMediaPop();
    }

    /**
     * This mirrors the iv_gifts tap, including the fast-click guard and the reuse of one
     * GiftDialog.
     */
    public void showGIftsPop() {
        UmEvent.onEventObject("msg_gift", "消息详情-送礼", "送礼");
        if (AppUtil.noFastClick2()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog(activity);
                giftDialog.showDialog(targetId, chatUserId, nickName);
            } else {
                if (!giftDialog.isShowing()) {
                    giftDialog.showDialog(targetId, chatUserId, nickName);
                }
            }
        }
    }

}
