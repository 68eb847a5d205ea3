/*
 * Inflates a new R.layout.pop_save_voice_intro_layout tree, or binds an existing root, through the
 * default DataBindingComponent. It declares no view fields of its own.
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
 * Data-binding class of R.layout.pop_save_voice_intro_layout. PopSaveVoiceIntroLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class PopSaveVoiceIntroLayoutBinding extends ViewDataBinding {
  /**
   * Subclasses pass a local field count; PopSaveVoiceIntroLayoutBindingImpl passes 0, as nothing
   * in the layout is observed.
   */
  protected PopSaveVoiceIntroLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopSaveVoiceIntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PopSaveVoiceIntroLayoutBinding>inflateInternal(
        inflater, R.layout.pop_save_voice_intro_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopSaveVoiceIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root unattached, and its layout parameters
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  public static PopSaveVoiceIntroLayoutBinding bind(@NonNull View view) {
    return (PopSaveVoiceIntroLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.pop_save_voice_intro_layout);
  }
}
