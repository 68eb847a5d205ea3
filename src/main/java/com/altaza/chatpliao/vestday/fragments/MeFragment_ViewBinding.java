/*
 * Links the eleven views of MeFragment's layout that carry an @OnClick to the fragment's onClick
 * method, and undoes that on unbind. The constructor finds each view by id, fails if one is
 * missing, and sets a debouncing click listener that forwards the clicked view. unbind clears the
 * listeners and references so the fragment and its views can be released.
 */
package com.altaza.chatpliao.vestday.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

/**
 * Implementing Unbinder lets whoever holds this object drop every binding through a single
 * unbind() call.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind(), which uses it as the marker that
   * the bindings are already cleared.
   */
  private MeFragment fragment;

  /**
   * Each view field is kept only so that unbind() can reach the view again to remove its listener.
   */
  private View settingView;

  private View editView;

  private View paySettingView;

  private View fansView;

  private View attentionView;

  private View faceSettingView;

  private View visitorView;

  private View helpView;

  private View authCenterView;

  private View womanGuideGiftView;

  private View friendView;

  /**
   * Runs on the main thread, because it looks up views and sets their listeners.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment fragment, View source) {
    this.fragment = fragment;

    // One local is reused for each lookup, and the matching field keeps the lasting reference.
    View view;
    // findRequiredView throws when the id is absent from source. The quoted text names what the
    // view was needed for in that error.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    settingView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // step, so a quick double tap on any bound view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so the single onClick can branch on its id.
        fragment.onClick(clickedView);
      }
    });
    // The remaining ids repeat the same find, store and listen steps. Adding a clickable view
    // means adding a field here and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.lleditv, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llpaysetting, "method 'onClick'");
    paySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onClick'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llfacesetting, "method 'onClick'");
    faceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visitor, "method 'onClick'");
    visitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llauthcenter, "method 'onClick'");
    authCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_woman_guide_big_gift, "method 'onClick'");
    womanGuideGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gfriend, "method 'onClick'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  /**
   * Must be called at most once. A second call throws instead of touching views that are already
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // fragment is null after the first unbind, so a second call fails here instead of touching
    // cleared views.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the guard above trips on any later call.
    fragment = null;

    // Removing each listener drops the anonymous listener, which captures the fragment, so the
    // views stop keeping the fragment alive.
    settingView.setOnClickListener(null);
    // Nulling the field lets the view be collected even if this binding object is still held.
    settingView = null;
    editView.setOnClickListener(null);
    editView = null;
    paySettingView.setOnClickListener(null);
    paySettingView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    faceSettingView.setOnClickListener(null);
    faceSettingView = null;
    visitorView.setOnClickListener(null);
    visitorView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    authCenterView.setOnClickListener(null);
    authCenterView = null;
    womanGuideGiftView.setOnClickListener(null);
    womanGuideGiftView = null;
    friendView.setOnClickListener(null);
    // This is the last of the eleven view pairs. Every field set in the constructor is cleared
    // here.
    friendView = null;
  }
}
