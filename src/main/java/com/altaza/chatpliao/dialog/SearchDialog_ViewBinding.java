/*
 * Connects SearchDialog's fields and its onClick to views found under a root view, and disconnects
 * them again in unbind. Clicks on the search view and the confirm view both reach the dialog's
 * single onClick through debouncing listeners. Both views are kept in fields so that unbind can
 * detach those listeners.
 */
package com.altaza.chatpliao.dialog;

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

public class SearchDialog_ViewBinding implements Unbinder {
  private SearchDialog target;

  private View searchView;
  private View sureView;
  @UiThread
  public SearchDialog_ViewBinding(SearchDialog target) {
    // This constructor searches the window's decor view. findRequiredView throws when an id is
    // missing, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDialog_ViewBinding(final SearchDialog target, View source) {
    this.target = target;

    target.mEdAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'mEdAccount'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);

    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDialog target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdAccount = null;
    target.mTvSearch = null;
    target.rvContent = null;

    // Removing the listeners drops the views' references to the dialog.
    searchView.setOnClickListener(null);
    searchView = null;

    sureView.setOnClickListener(null);
    sureView = null;

  }
}
