/*
 * Binds the views of a PermissionExplainDialog to its fields and sends taps on its cancel and
 * confirm buttons to the dialog's onClick, then undoes both in unbind. The one-argument
 * constructor searches under the dialog window's decor view. The two-argument constructor does the
 * lookups and keeps the two button views so unbind can detach their listeners. Because unbind
 * clears the target reference, a second call throws.
 */
package com.altaza.chatpliao.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeButton;
import com.altaza.chatpliao.R;

public class PermissionExplainDialog_ViewBinding implements Unbinder {
  private PermissionExplainDialog target;

  private View permissionCancelView;

  private View permissionSureView;

  @UiThread
  public PermissionExplainDialog_ViewBinding(PermissionExplainDialog target) {
    // The dialog must already have a window here, because its decor view is the root searched for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionExplainDialog_ViewBinding(final PermissionExplainDialog target, View source) {
    this.target = target;

    View view;
    target.permissionTitle = Utils.findRequiredViewAsType(source, R.id.permissionTitle, "field 'permissionTitle'", TextView.class);
    target.permissionContent = Utils.findRequiredViewAsType(source, R.id.permissionContent, "field 'permissionContent'", TextView.class);
    // Utils.findRequiredView fails when the id is absent, and the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.permissionCancel, "field 'permissionCancel' and method 'onClick'");
    target.permissionCancel = Utils.castView(view, R.id.permissionCancel, "field 'permissionCancel'", ShapeButton.class);
    permissionCancelView = view;
    // The debouncing listener drops a tap that lands while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.permissionSure, "field 'permissionSure' and method 'onClick'");
    target.permissionSure = Utils.castView(view, R.id.permissionSure, "field 'permissionSure'", ShapeButton.class);
    permissionSureView = view;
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
    PermissionExplainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionTitle = null;
    target.permissionContent = null;
    target.permissionCancel = null;
    target.permissionSure = null;

    // Listeners are removed through the saved views, because the target's button fields were
    // already nulled above.
    permissionCancelView.setOnClickListener(null);
    permissionCancelView = null;
    permissionSureView.setOnClickListener(null);
    permissionSureView = null;
  }
}
