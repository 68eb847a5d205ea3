/*
 * Connects SearchUserPop's annotated fields to views found by id in the given source view and
 * routes clicks on the search and confirm buttons to its onClick. Each view is required: a missing
 * id makes the lookup throw, naming the field or method in the message. unbind undoes this,
 * clearing the target fields and both click listeners.
 */
package com.altaza.chatpliao.dialog.xpdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class SearchUserPop_ViewBinding implements Unbinder {
  private SearchUserPop target;

  private View searchView;

  private View sureView;

  @UiThread
  public SearchUserPop_ViewBinding(SearchUserPop target) {
    // Uses the popup itself as the root in which the views are looked up.
    this(target, target);
  }

  @UiThread
  public SearchUserPop_ViewBinding(final SearchUserPop target, View source) {
    this.target = target;

    target.mEdAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'mEdAccount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    // DebouncingOnClickListener drops a click that comes right after another, before the popup's
    // own ClickUtils check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserPop target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdAccount = null;
    target.mTvSearch = null;
    target.rvContent = null;

    searchView.setOnClickListener(null);
    searchView = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
