/*
 * Links four views in a HomeFragment layout to the fragment's onClick method, and undoes that on
 * unbind. The constructor finds each view by id, fails if one is missing, and sets a debouncing
 * click listener that forwards the clicked view. unbind clears the listeners and references so the
 * fragment and its views can be released.
 */
package com.altaza.chatpliao.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment fragment;

  private View sortView;

  private View searchView;

  private View classifyView;

  private View noteView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment fragment, View view) {
    this.fragment = fragment;

    View view2;
    // findRequiredView throws when the id is absent; the text names the bound method for that
    // error message.
    view2 = Utils.findRequiredView(view, R.id.iv_sort, "method 'onClick'");
    sortView = view2;
    // The debouncing listener drops repeat clicks that arrive right after one is handled, so a
    // rapid double tap calls onClick once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.iv_search, "method 'onClick'");
    searchView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.iv_classify, "method 'onClick'");
    classifyView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.cl_mt_note, "method 'onClick'");
    noteView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // fragment is null after the first unbind, so a second call fails here instead of touching
    // cleared views.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    sortView.setOnClickListener(null);
    sortView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
    noteView.setOnClickListener(null);
    noteView = null;
  }
}
