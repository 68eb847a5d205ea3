/*
 * Fills the fragment's three view fields with views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fails at once through findRequiredViewAsType if an id is
 * missing or the view has the wrong type.
 */
package com.altaza.chatpliao.ui.dynamic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DynamicLikesFragment_ViewBinding implements Unbinder {
  private DynamicLikesFragment target;

  @UiThread
  public DynamicLikesFragment_ViewBinding(DynamicLikesFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicLikesFragment target = this.target;
    // unbind works only once: target is cleared right after this check, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.mRefreshLayout = null;
    target.tvNull = null;
  }
}
