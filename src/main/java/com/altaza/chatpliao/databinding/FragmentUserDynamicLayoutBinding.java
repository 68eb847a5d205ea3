/*
 * Gives typed access to R.layout.fragment_user_dynamic_layout. The static inflate overloads and
 * bind(View) all produce the concrete binding through ViewDataBinding. The one public field,
 * rvList, gives callers the layout's RecyclerView without a findViewById call. The field is final,
 * so it stays fixed to the view the subclass takes out during construction.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.fragment_user_dynamic_layout. FragmentUserDynamicLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class FragmentUserDynamicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  protected FragmentUserDynamicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    // rvList is stored exactly as given; the subclass supplies it from slot 1 of its mapped
    // bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentUserDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentUserDynamicLayoutBinding>inflateInternal(
        inflater, R.layout.fragment_user_dynamic_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false give a detached root that is not yet in any container.
    return inflate(inflater, null, false);
  }

  public static FragmentUserDynamicLayoutBinding bind(@NonNull View view) {
    return (FragmentUserDynamicLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_user_dynamic_layout);
  }
}
