/*
 * Binds the seven view fields of PayMoneyActivity to views found by id under a root view and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, and unbind may run only once.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.altaza.chatpliao.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
    private PayMoneyActivity target;

    @UiThread
    public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayMoneyActivity_ViewBinding(PayMoneyActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name in the message when the id is absent or the view
        // has another type, so the layout must contain all seven views.
        target.tv_money_value = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tv_money_value'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.v_pay = Utils.findRequiredViewAsType(source, R.id.v_pay, "field 'v_pay'", SuperTextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'mRvPayType'", RecyclerView.class);
        target.tvAgreeMent = Utils.findRequiredViewAsType(source, R.id.tv_pay_agreement, "field 'tvAgreeMent'", TextView.class);
        target.tvinoutdeti = Utils.findRequiredViewAsType(source, R.id.tvinoutdeti, "field 'tvinoutdeti'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the null check above.
        this.target = null;

        // Nulling the fields drops the activity's references to its view tree.
        target.tv_money_value = null;
        target.rv_list = null;
        target.v_pay = null;
        target.iv_back = null;
        target.mRvPayType = null;
        target.tvAgreeMent = null;
        target.tvinoutdeti = null;
    }
}
