/*
 * Butter Knife binding for the screen: it assigns the four @BindView fields from the view tree,
 * and unbind clears them again.
 */
package com.altaza.chatpliao.ui.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class IdentityHeadActivity_ViewBinding implements Unbinder {
  private IdentityHeadActivity target;

  @UiThread
  public IdentityHeadActivity_ViewBinding(IdentityHeadActivity target) {
    // With no view given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityHeadActivity_ViewBinding(IdentityHeadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated type;
    // the quoted field name appears in that error.
    target.tvToIdentHead = Utils.findRequiredViewAsType(source, R.id.tv_to_identity_head, "field 'tvToIdentHead'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvUndateHead = Utils.findRequiredViewAsType(source, R.id.tv_undate_head, "field 'tvUndateHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityHeadActivity target = this.target;
    // A second unbind throws, since the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToIdentHead = null;
    target.ivHead = null;
    target.ivBack = null;
    target.tvUndateHead = null;
  }
}
