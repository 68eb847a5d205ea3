/*
 * Binding for the dialog_accost_note layout, which exposes no child views as fields. The class
 * only inflates or wraps that layout through ViewDataBinding, using the default binding component.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.dialog_accost_note. DialogAccostNoteBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class DialogAccostNoteBinding extends ViewDataBinding {
  /**
   * Passes straight to ViewDataBinding; the subclass gives 0 for _localFieldCount because the
   * layout observes nothing.
   */
  protected DialogAccostNoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAccostNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogAccostNoteBinding>inflateInternal(
        inflater, R.layout.dialog_accost_note, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAccostNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAccostNoteBinding bind(@NonNull View view) {
    // view must come from dialog_accost_note; the layout id selects the binding class that is
    // created.
    return (DialogAccostNoteBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_accost_note);
  }
}
