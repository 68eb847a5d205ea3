/*
 * Gives callers the edAccount input, the rvContent list and the tvSearch and tvSure texts of
 * search_user_pop_layout, each as a final field beside the root. The inflate methods create a tree
 * and its binding together, while bind attaches a binding to a tree inflated elsewhere. Both paths
 * go through the default binding component.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.chatpliao.R;

/**
 * Data-binding class of R.layout.search_user_pop_layout. SearchUserPopLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class SearchUserPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText edAccount;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSure;

  /**
   * The four views are taken by position in the order edAccount, rvContent, tvSearch, tvSure, and
   * the subclass must keep that order.
   */
  protected SearchUserPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edAccount, RecyclerView rvContent, TextView tvSearch, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edAccount = edAccount;
    this.rvContent = rvContent;
    this.tvSearch = tvSearch;
    this.tvSure = tvSure;
  }

  @NonNull
  public static SearchUserPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the new tree is added to root, which must then be non-null.
    return ViewDataBinding.<SearchUserPopLayoutBinding>inflateInternal(
        inflater, R.layout.search_user_pop_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchUserPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means any layout parameters on the root are left unresolved until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  public static SearchUserPopLayoutBinding bind(@NonNull View view) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding, and the view
    // passed in is expected to be the root of search_user_pop_layout.
    return (SearchUserPopLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.search_user_pop_layout);
  }
}
