/*
 * Connects the first-purchase dialog to its layout: seven TextViews are found under a root view
 * and stored in the dialog's fields. Taps on tv_get, tv_get_old and iv_del all go to the dialog's
 * one onClick. iv_del has no field, so it gets only a listener. All lookups are required and throw
 * on a missing id or wrong type. unbind may run once: it nulls the seven fields, detaches all
 * three listeners and drops the dialog. A second call throws IllegalStateException.
 */
package com.altaza.chatpliao.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class NewUserPayFirstDialog_ViewBinding implements Unbinder {
    private NewUserPayFirstDialog target;
    /**
     * The three view references exist only so unbind can detach their listeners.
     */
    private View viewDel;
    private View viewGet;
    private View viewGetOld;

    @UiThread
    public NewUserPayFirstDialog_ViewBinding(NewUserPayFirstDialog newUserPayFirstDialog) {
        // The decor view is the lookup root, so the dialog's window must already contain the
        // inflated layout.
        this(newUserPayFirstDialog, newUserPayFirstDialog.getWindow().getDecorView());
    }

    @UiThread
    public NewUserPayFirstDialog_ViewBinding(final NewUserPayFirstDialog newUserPayFirstDialog, View view) {
        this.target = newUserPayFirstDialog;
        newUserPayFirstDialog.mTvNote = Utils.findRequiredViewAsType(view, R.id.tv_note, "field 'mTvNote'", TextView.class);
        newUserPayFirstDialog.mTvDownTime = Utils.findRequiredViewAsType(view, R.id.tv_down_time, "field 'mTvDownTime'", TextView.class);
        newUserPayFirstDialog.mTvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        newUserPayFirstDialog.mTvOldMoney = Utils.findRequiredViewAsType(view, R.id.tv_old_money, "field 'mTvOldMoney'", TextView.class);
        // The same view becomes both the mTvGet field and a click source. The message names both
        // so a missing id reports each use.
        View getView = Utils.findRequiredView(view, R.id.tv_get, "field 'mTvGet' and method 'onClick'");
        newUserPayFirstDialog.mTvGet = Utils.castView(getView, R.id.tv_get, "field 'mTvGet'", TextView.class);
        this.viewGet = getView;
        // Debounced listener: rapid repeat taps are dropped before onClick sees them, and onClick
        // then branches on the view id.
        getView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newUserPayFirstDialog.onClick(view2);
            }
        });
        View getOldView = Utils.findRequiredView(view, R.id.tv_get_old, "field 'mTvGetOld' and method 'onClick'");
        newUserPayFirstDialog.mTvGetOld = Utils.castView(getOldView, R.id.tv_get_old, "field 'mTvGetOld'", TextView.class);
        this.viewGetOld = getOldView;
        getOldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newUserPayFirstDialog.onClick(view2);
            }
        });
        // tvCoin is bound after the click views. Each lookup is independent, so the order does not
        // matter.
        newUserPayFirstDialog.tvCoin = Utils.findRequiredViewAsType(view, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        // The dialog declares no field for iv_del. Only the listener is wired, and its message
        // mentions only the method.
        View delView = Utils.findRequiredView(view, R.id.iv_del, "method 'onClick'");
        this.viewDel = delView;
        delView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newUserPayFirstDialog.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NewUserPayFirstDialog newUserPayFirstDialog = this.target;
        // A null target means unbind already ran. That case reaches the exception.
        if (newUserPayFirstDialog != null) {
            this.target = null;
            newUserPayFirstDialog.mTvNote = null;
            newUserPayFirstDialog.mTvDownTime = null;
            newUserPayFirstDialog.mTvMoney = null;
            newUserPayFirstDialog.mTvOldMoney = null;
            newUserPayFirstDialog.mTvGet = null;
            newUserPayFirstDialog.mTvGetOld = null;
            newUserPayFirstDialog.tvCoin = null;
            // Removing the listeners stops the views from keeping a reference to the dialog once
            // it is unbound.
            this.viewGet.setOnClickListener(null);
            this.viewGet = null;
            this.viewGetOld.setOnClickListener(null);
            this.viewGetOld = null;
            this.viewDel.setOnClickListener(null);
            this.viewDel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
