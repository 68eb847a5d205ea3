/*
 * Exposes the back button, title, state text and action text view of the
 * activity_notice_setting_activity layout as typed final fields. Callers obtain the binding
 * through inflate or bind. ActivityNoticeSettingActivityBindingImpl hands the views to the
 * protected constructor, which assigns each one once. Two of the fields are plain TextViews and
 * one is a SuperTextView, so the declared type of each field must match the view in the layout for
 * the subclass casts to succeed.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;
import com.coorchice.library.SuperTextView;

/**
 * Data-binding class of R.layout.activity_notice_setting_activity. ActivityNoticeSettingActivityBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ActivityNoticeSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SuperTextView stvopennoti;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvnotistate;

  protected ActivityNoticeSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SuperTextView stvopennoti, TextView tvTitle, TextView tvnotistate) {
    // A local field count of 0 comes from the subclass, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments follow field order. In the subclass, stvopennoti comes from slot 4 and
    // tvnotistate from slot 3.
    this.ivBack = ivBack;
    this.stvopennoti = stvopennoti;
    this.tvTitle = tvTitle;
    this.tvnotistate = tvnotistate;
  }

  @NonNull
  public static ActivityNoticeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component. With attachToRoot false, root lends only layout
    // params.
    return ViewDataBinding.<ActivityNoticeSettingActivityBinding>inflateInternal(
        inflater, R.layout.activity_notice_setting_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoticeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must place the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityNoticeSettingActivityBinding bind(@NonNull View view) {
    // The view must come from activity_notice_setting_activity for this cast to hold.
    return (ActivityNoticeSettingActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_notice_setting_activity);
  }
}
