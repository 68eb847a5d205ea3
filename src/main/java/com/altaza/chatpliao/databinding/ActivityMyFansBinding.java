/*
 * Exposes the back button, title, refresh container and list of the activity_my_fans layout as
 * typed fields. The two inflate overloads create the binding, and bind attaches one to an existing
 * view. ActivityMyFansBindingImpl passes the views into the protected constructor, where each is
 * assigned once to a final field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data-binding class of R.layout.activity_my_fans. ActivityMyFansBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ActivityMyFansBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  protected ActivityMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SmartRefreshLayout refreshLayout, RecyclerView rvList, TextView tvTitle) {
    // The subclass passes 0 here, so no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments arrive in field order rather than slot order. For example, rvList comes from
    // slot 4 and tvTitle from slot 2.
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only provides layout
    // params.
    return ViewDataBinding.<ActivityMyFansBinding>inflateInternal(
        inflater, R.layout.activity_my_fans, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the caller becomes responsible for adding the returned root view to a
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivityMyFansBinding bind(@NonNull View view) {
    // The view must belong to an activity_my_fans inflation, otherwise the layout id will not map
    // to this type.
    return (ActivityMyFansBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_my_fans);
  }
}
