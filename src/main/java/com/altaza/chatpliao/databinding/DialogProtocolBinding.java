/*
 * Binds dialog_protocol and exposes its agree, cancel and content text views. Instances come from
 * inflate, for a fresh view tree, or from bind, for a tree already inflated. Each passes
 * R.layout.dialog_protocol and the default component to ViewDataBinding.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.dialog_protocol. DialogProtocolBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class DialogProtocolBinding extends ViewDataBinding {
  /**
   * Field names are camelCase while the layout ids are tv_agree, tv_cancel and tv_content; the
   * subclass maps each id to its field by slot.
   */
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  protected DialogProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvCancel, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogProtocolBinding>inflateInternal(
        inflater, R.layout.dialog_protocol, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  public static DialogProtocolBinding bind(@NonNull View view) {
    return (DialogProtocolBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_protocol);
  }
}
