/*
 * Holds typed references to the tab strip and the pager of the activity_main layout, so callers
 * reach them without looking up ids. An instance comes from inflate, which inflates the layout, or
 * from bind, which wraps a view already inflated from it. In both cases ActivityMainBindingImpl
 * hands the views to the protected constructor.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.altaza.chatpliao.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Data-binding class of R.layout.activity_main. ActivityMainBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout mtabLayout;

  @NonNull
  public final ViewPager vpMain;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout mtabLayout, ViewPager vpMain) {
    // The subclass passes 0 here, so this binding tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mtabLayout = mtabLayout;
    this.vpMain = vpMain;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through the default binding component. With attachToRoot false, root only
    // supplies layout params and the new view is not added to it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(
        inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in XML are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view must be the root of an activity_main inflation, because the cast assumes that
    // layout id resolves to this binding type.
    return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_main);
  }
}
