/*
 * Wires the coupon dialog to its layout: it looks up six views under a root view, stores them in
 * the dialog's fields, and sends taps on tv_to_get and iv_del to the dialog's single onClick.
 * Every lookup is required, so a missing id or a view of another type throws during construction
 * rather than leaving a null field. unbind reverses the work once: it nulls the fields, detaches
 * both listeners and forgets the dialog. A second unbind call throws.
 */
package com.altaza.chatpliao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class NewUserFreeCouponsDialog_ViewBinding implements Unbinder {
    private NewUserFreeCouponsDialog target;
    /**
     * Kept only so unbind can remove the listener set on this view. viewDel below serves the same
     * purpose.
     */
    private View viewToGet;
    private View viewDel;

    @UiThread
    public NewUserFreeCouponsDialog_ViewBinding(NewUserFreeCouponsDialog newUserFreeCouponsDialog) {
        // Uses the dialog window's decor view as the lookup root, so the window must already exist
        // and hold the inflated layout.
        this(newUserFreeCouponsDialog, newUserFreeCouponsDialog.getWindow().getDecorView());
    }

    @UiThread
    public NewUserFreeCouponsDialog_ViewBinding(final NewUserFreeCouponsDialog newUserFreeCouponsDialog, View view) {
        this.target = newUserFreeCouponsDialog;
        newUserFreeCouponsDialog.mTvMinute = Utils.findRequiredViewAsType(view, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
        newUserFreeCouponsDialog.mTvCouponUnit = Utils.findRequiredViewAsType(view, R.id.tv_coupon_unit, "field 'mTvCouponUnit'", TextView.class);
        newUserFreeCouponsDialog.mTvCouponNote = Utils.findRequiredViewAsType(view, R.id.tv_coupon_note, "field 'mTvCouponNote'", TextView.class);
        newUserFreeCouponsDialog.mTvCouponTitle = Utils.findRequiredViewAsType(view, R.id.tv_coupon_title, "field 'mTvCouponTitle'", TextView.class);
        // One lookup serves both the field and the click handler. The description string names
        // both uses so a failure message points at each of them.
        View toGetView = Utils.findRequiredView(view, R.id.tv_to_get, "field 'mTvToGet' and method 'onClick'");
        newUserFreeCouponsDialog.mTvToGet = Utils.castView(toGetView, R.id.tv_to_get, "field 'mTvToGet'", TextView.class);
        this.viewToGet = toGetView;
        // ButterKnife's debouncing listener swallows repeated taps that arrive in quick succession
        // before forwarding one to onClick, which then tells the two views apart by id.
        toGetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newUserFreeCouponsDialog.onClick(view2);
            }
        });
        View delView = Utils.findRequiredView(view, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
        newUserFreeCouponsDialog.mIvDel = Utils.castView(delView, R.id.iv_del, "field 'mIvDel'", ImageView.class);
        this.viewDel = delView;
        delView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newUserFreeCouponsDialog.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NewUserFreeCouponsDialog newUserFreeCouponsDialog = this.target;
        // A null target means bindings were already cleared. That case falls through to the
        // exception below.
        if (newUserFreeCouponsDialog != null) {
            this.target = null;
            newUserFreeCouponsDialog.mTvMinute = null;
            newUserFreeCouponsDialog.mTvCouponUnit = null;
            newUserFreeCouponsDialog.mTvCouponNote = null;
            newUserFreeCouponsDialog.mTvCouponTitle = null;
            newUserFreeCouponsDialog.mTvToGet = null;
            newUserFreeCouponsDialog.mIvDel = null;
            // Detaching the listeners stops the views from keeping a reference to the dialog after
            // it is unbound.
            this.viewToGet.setOnClickListener(null);
            this.viewToGet = null;
            this.viewDel.setOnClickListener(null);
            this.viewDel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
