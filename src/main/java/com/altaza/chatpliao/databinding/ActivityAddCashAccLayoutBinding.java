/*
 * Gives typed access to the views of the add-cash-account layout: three EditTexts, a back
 * ImageView, three SuperTextViews and a title. Each static inflate and bind method goes through
 * ViewDataBinding with the default DataBindingComponent and R.layout.activity_add_cash_acc_layout.
 * They return the concrete subclass the data-binding library creates for that layout. The
 * constructor is protected, so callers get instances only from these factories.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;
import com.coorchice.library.SuperTextView;

/**
 * Data-binding class of R.layout.activity_add_cash_acc_layout. ActivityAddCashAccLayoutBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ActivityAddCashAccLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etaccountnum;

  @NonNull
  public final EditText etidcard;

  @NonNull
  public final EditText etname;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final SuperTextView stvbankcard;

  @NonNull
  public final SuperTextView stvsaveaccount;

  @NonNull
  public final SuperTextView stvzfbao;

  @NonNull
  public final TextView tvtitle;

  /**
   * Receives views already looked up by the subclass and stores them in final fields.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityAddCashAccLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etaccountnum, EditText etidcard, EditText etname, ImageView ivback,
      SuperTextView stvbankcard, SuperTextView stvsaveaccount, SuperTextView stvzfbao,
      TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etaccountnum = etaccountnum;
    this.etidcard = etidcard;
    this.etname = etname;
    this.ivback = ivback;
    this.stvbankcard = stvbankcard;
    this.stvsaveaccount = stvsaveaccount;
    this.stvzfbao = stvzfbao;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static ActivityAddCashAccLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: true adds the inflated root to root, and false uses
    // root only for layout parameters.
    return ViewDataBinding.<ActivityAddCashAccLayoutBinding>inflateInternal(
        inflater, R.layout.activity_add_cash_acc_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddCashAccLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a view
    // tree itself, e.g. through setContentView.
    return inflate(inflater, null, false);
  }

  public static ActivityAddCashAccLayoutBinding bind(@NonNull View view) {
    // view must be the root of a view tree inflated from activity_add_cash_acc_layout for the cast
    // to this type to hold.
    return (ActivityAddCashAccLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_add_cash_acc_layout);
  }
}
