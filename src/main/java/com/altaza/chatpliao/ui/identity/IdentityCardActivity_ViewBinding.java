/*
 * Binds IdentityCardActivity's view fields and routes the taps on tv_next, tv_people_identity and
 * iv_back to its onClick; unbind undoes both. tv_next and tv_people_identity are both a field and
 * a click target, so each is looked up once, cast for the field, and given the listener.
 */
package com.altaza.chatpliao.ui.identity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class IdentityCardActivity_ViewBinding implements Unbinder {
  private IdentityCardActivity target;

  private View nextView;

  private View peopleIdentityView;

  private View backView;

  @UiThread
  public IdentityCardActivity_ViewBinding(IdentityCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCardActivity_ViewBinding(final IdentityCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edCard = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'edCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_people_identity, "field 'tvPeopleIdentity' and method 'onClick'");
    target.tvPeopleIdentity = Utils.castView(view, R.id.tv_people_identity, "field 'tvPeopleIdentity'", TextView.class);
    peopleIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    IdentityCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.edName = null;
    target.edCard = null;
    target.tvPeopleIdentity = null;

    // Listeners are removed so the views stop calling into the unbound activity.
    nextView.setOnClickListener(null);
    nextView = null;
    peopleIdentityView.setOnClickListener(null);
    peopleIdentityView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
