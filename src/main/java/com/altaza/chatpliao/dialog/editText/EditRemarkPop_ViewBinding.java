/*
 * Connects EditRemarkPop to its layout: it finds the remark field and the confirm button, assigns
 * the field, and routes confirm clicks to the popup's onClick through ButterKnife's debouncing
 * listener. unbind releases the popup, the field and the click listener, and may be called only
 * once.
 */
package com.altaza.chatpliao.dialog.editText;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class EditRemarkPop_ViewBinding implements Unbinder {
  private EditRemarkPop pop;

  private View sureView;

  @UiThread
  public EditRemarkPop_ViewBinding(EditRemarkPop pop) {
    // The popup is itself a View, so it serves as the root searched for its child views.
    this(pop, pop);
  }

  @UiThread
  public EditRemarkPop_ViewBinding(final EditRemarkPop pop, View source) {
    this.pop = pop;

    pop.mEdAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'mEdAccount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        pop.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRemarkPop target = pop;
    // A second unbind finds pop already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    pop = null;

    target.mEdAccount = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
