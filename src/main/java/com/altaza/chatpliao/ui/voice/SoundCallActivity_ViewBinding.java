/*
 * Finds the views of the voice-call screen inside a root view and stores them in the activity's
 * fields; a required id that is missing fails immediately. Nine of those views get a debouncing
 * click listener that forwards to the activity's single onClick(View), which has to tell them
 * apart by id. References to those nine views are kept in this object so unbind can detach their
 * listeners. unbind clears every field it set and releases the activity, and it can run only once,
 * because a second call throws.
 */
package com.altaza.chatpliao.ui.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.AutoPollRecyclerView;
import com.altaza.chatpliao.view.CirImageView;

public class SoundCallActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null value as proof that it has
   * already run.
   */
  private SoundCallActivity target;

  /**
   * These view fields hold the clickable views so unbind can remove their listeners. This matters
   * for tv_to_pay, which has no field on the activity and is reachable only through viewToPay.
   */
  private View viewCallingStop;

  private View viewCancel;

  private View viewHead;

  private View viewSmall;

  private View viewSound;

  private View viewSpeaker;

  private View viewGift;

  private View viewToPay;

  private View viewAccept;

  @UiThread
  public SoundCallActivity_ViewBinding(SoundCallActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundCallActivity_ViewBinding(final SoundCallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong class, and the quoted text names the field in that message.
    target.mRvTopNote = Utils.findRequiredViewAsType(source, R.id.rv_top_note, "field 'mRvTopNote'", AutoPollRecyclerView.class);
    // Clickable views are first found as a plain View and then cast, so the same reference can be
    // stored on the activity and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_calling_stop, "field 'mIvCallingStop' and method 'onClick'");
    target.mIvCallingStop = Utils.castView(view, R.id.iv_calling_stop, "field 'mIvCallingStop'", ImageView.class);
    viewCallingStop = view;
    // DebouncingOnClickListener ignores further clicks on any view that uses it until the main
    // thread has handled the current one, so a rapid double tap on the stop button reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvIntimite = Utils.findRequiredViewAsType(source, R.id.tv_intimite, "field 'mTvIntimite'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // lineCity is bound as a plain View with no cast, so any view class at line_city is accepted.
    target.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvTags'", RecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'mTvCostNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutNotCall = Utils.findRequiredViewAsType(source, R.id.layout_not_call, "field 'mLayoutNotCall'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCallingCost = Utils.findRequiredViewAsType(source, R.id.tv_calling_cost, "field 'mTvCallingCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small, "field 'mIvSmall' and method 'onClick'");
    target.mIvSmall = Utils.castView(view, R.id.iv_small, "field 'mIvSmall'", ImageView.class);
    viewSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'mIvSound' and method 'onClick'");
    target.mIvSound = Utils.castView(view, R.id.iv_sound, "field 'mIvSound'", ImageView.class);
    viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speaker, "field 'mIvSpeaker' and method 'onClick'");
    target.mIvSpeaker = Utils.castView(view, R.id.iv_speaker, "field 'mIvSpeaker'", ImageView.class);
    viewSpeaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutCalling = Utils.findRequiredViewAsType(source, R.id.layout_calling, "field 'mLayoutCalling'", ConstraintLayout.class);
    target.llToPay = Utils.findRequiredViewAsType(source, R.id.ll_to_pay, "field 'llToPay'", LinearLayout.class);
    // Several field names differ from their ids, such as this one for layout_svga and clFlyAnim
    // for cl_content; the lookup uses only the id.
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.layout_svga, "field 'mSVGAImageView'", SVGAImageView.class);
    target.mTvInvitateText = Utils.findRequiredViewAsType(source, R.id.tv_invitate_text, "field 'mTvInvitateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onClick'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clFlyAnim'", ConstraintLayout.class);
    target.ivFlyGift = Utils.findRequiredViewAsType(source, R.id.iv_fly_gift, "field 'ivFlyGift'", CirImageView.class);
    target.tvFlyGiftName = Utils.findRequiredViewAsType(source, R.id.tv_fly_gift_name, "field 'tvFlyGiftName'", TextView.class);
    target.tvFlyName = Utils.findRequiredViewAsType(source, R.id.tv_fly_name, "field 'tvFlyName'", TextView.class);
    // Only the click is wired for tv_to_pay; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
    viewToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundCallActivity target = this.target;
    // The null check makes a second unbind throw instead of silently succeeding. Clearing target
    // before the fields keeps that guard in force even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so the view tree is not kept alive through the
    // activity after unbind.
    target.mRvTopNote = null;
    target.mIvCallingStop = null;
    target.mBanner = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvIntimite = null;
    target.mTvAge = null;
    target.mTvCity = null;
    target.lineCity = null;
    target.mTvSignature = null;
    target.rvTags = null;
    target.mTvHint = null;
    target.mTvCostNote = null;
    target.mTvCancel = null;
    target.mLayoutNotCall = null;
    target.mTvTime = null;
    target.mTvCallingCost = null;
    target.mIvHead = null;
    target.mIvSmall = null;
    target.mIvSound = null;
    target.mIvSpeaker = null;
    target.mIvGift = null;
    target.mLayoutCalling = null;
    target.llToPay = null;
    target.mSVGAImageView = null;
    target.mTvInvitateText = null;
    target.tvAccept = null;
    target.clFlyAnim = null;
    target.ivFlyGift = null;
    target.tvFlyGiftName = null;
    target.tvFlyName = null;

    // Each anonymous listener captures target, so removing the listeners stops a view that
    // outlives the screen from keeping the activity reachable.
    viewCallingStop.setOnClickListener(null);
    viewCallingStop = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewSmall.setOnClickListener(null);
    viewSmall = null;
    viewSound.setOnClickListener(null);
    viewSound = null;
    viewSpeaker.setOnClickListener(null);
    viewSpeaker = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;
  }
}
