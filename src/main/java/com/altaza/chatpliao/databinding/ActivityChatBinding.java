/*
 * Declares the typed view fields of R.layout.activity_chat on top of the data binding base class,
 * plus static factories that create a binding either by inflating that layout or by binding an
 * already inflated view. The class is abstract. Both paths go through ViewDataBinding, whose
 * mapper picks the concrete subclass registered for the layout, and that subclass passes the views
 * to the protected constructor. The included title layout is kept as its own binding object rather
 * than as a view.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.opensource.svgaplayer.SVGAImageView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.DragTV;
import com.altaza.chatpliao.view.reward.RewardLayout;
import com.altaza.chatpliao.widget.AutoHidePanelRecyclerView;
import com.altaza.chatpliao.widget.soundrecord.RecordButton;
import com.vanniktech.emoji.EmojiEditText;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final RecordButton btnAudio;

  @NonNull
  public final ConstraintLayout btnCallVideo;

  @NonNull
  public final ConstraintLayout btnCallVoice;

  @NonNull
  public final ImageView btnEmoticon;

  @NonNull
  public final FrameLayout btnGifts;

  @NonNull
  public final ConstraintLayout btnImage;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final FrameLayout btnTopic;

  @NonNull
  public final FrameLayout btnVideo;

  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final View emptyView;

  /**
   * Not a view but the binding of the included title layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeChatTitleLayoutBinding includetitle;

  @NonNull
  public final EmojiEditText input;

  @NonNull
  public final ImageView ivBlrMban;

  @NonNull
  public final ImageView ivBlrUser;

  @NonNull
  public final ImageView ivCallSoundLock;

  @NonNull
  public final ImageView ivCallVideo;

  @NonNull
  public final ImageView ivCallVideoLock;

  @NonNull
  public final ImageView ivGifts;

  @NonNull
  public final ImageView ivSendImageLock;

  @NonNull
  public final ImageView ivSendVideoLock;

  @NonNull
  public final ImageView ivSoundCall;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivgifanim;

  @NonNull
  public final RewardLayout layoutReward;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AutoHidePanelRecyclerView rvChatList;

  @NonNull
  public final RecyclerView rvMsgTop;

  @NonNull
  public final SVGAImageView svgaImageForChatRview;

  @NonNull
  public final LinearLayout textPanel;

  @NonNull
  public final AppCompatTextView tvChatHint;

  @NonNull
  public final DragTV tvTell;

  @NonNull
  public final DragTV tvVideo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the
   * implementation passes 1, for includetitle. Each remaining argument is stored as is in the
   * field of the same name.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomAction, RecordButton btnAudio, ConstraintLayout btnCallVideo,
      ConstraintLayout btnCallVoice, ImageView btnEmoticon, FrameLayout btnGifts,
      ConstraintLayout btnImage, ImageView btnSend, FrameLayout btnTopic, FrameLayout btnVideo,
      RelativeContentContainer contentView, View emptyView, IncludeChatTitleLayoutBinding includetitle,
      EmojiEditText input, ImageView ivBlrMban, ImageView ivBlrUser, ImageView ivCallSoundLock,
      ImageView ivCallVideo, ImageView ivCallVideoLock, ImageView ivGifts,
      ImageView ivSendImageLock, ImageView ivSendVideoLock, ImageView ivSoundCall, ImageView ivTopic,
      ImageView ivVoice, ImageView ivgifanim, RewardLayout layoutReward, PanelContainer panelContainer,
      PanelView panelEmotion, PanelSwitchLayout panelSwitchLayout, SwipeRefreshLayout refreshLayout,
      AutoHidePanelRecyclerView rvChatList, RecyclerView rvMsgTop, SVGAImageView svgaImageForChatRview,
      LinearLayout textPanel, AppCompatTextView tvChatHint, DragTV tvTell, DragTV tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAction = bottomAction;
    this.btnAudio = btnAudio;
    this.btnCallVideo = btnCallVideo;
    this.btnCallVoice = btnCallVoice;
    this.btnEmoticon = btnEmoticon;
    this.btnGifts = btnGifts;
    this.btnImage = btnImage;
    this.btnSend = btnSend;
    this.btnTopic = btnTopic;
    this.btnVideo = btnVideo;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.includetitle = includetitle;
    // Registers the included binding as contained by this one, so its rebind requests are passed
    // up to this binding instead of being scheduled on their own. It must follow the assignment of
    // the field it reads.
    setContainedBinding(this.includetitle);
    this.input = input;
    this.ivBlrMban = ivBlrMban;
    this.ivBlrUser = ivBlrUser;
    this.ivCallSoundLock = ivCallSoundLock;
    this.ivCallVideo = ivCallVideo;
    this.ivCallVideoLock = ivCallVideoLock;
    this.ivGifts = ivGifts;
    this.ivSendImageLock = ivSendImageLock;
    this.ivSendVideoLock = ivSendVideoLock;
    this.ivSoundCall = ivSoundCall;
    this.ivTopic = ivTopic;
    this.ivVoice = ivVoice;
    this.ivgifanim = ivgifanim;
    this.layoutReward = layoutReward;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.refreshLayout = refreshLayout;
    this.rvChatList = rvChatList;
    this.rvMsgTop = rvMsgTop;
    this.svgaImageForChatRview = svgaImageForChatRview;
    this.textPanel = textPanel;
    this.tvChatHint = tvChatHint;
    this.tvTell = tvTell;
    this.tvVideo = tvVideo;
  }

  /**
   * Uses the default component from DataBindingUtil, which stays null unless the app sets one.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the same path as the single-argument form but with a parent. When attachToRoot is
    // true, the inflater adds the layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_chat and returns the binding the data binding
    // mapper creates for that layout, which is the concrete subclass rather than this abstract
    // type.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result has no parent layout parameters.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_chat layout, since the mapper selects the
   * binding by the layout ID given below.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns the subclass registered for
    // R.layout.activity_chat.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
