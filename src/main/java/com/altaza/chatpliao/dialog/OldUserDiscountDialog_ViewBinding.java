/*
 * Links the returning-user discount dialog to its layout: it finds the title image, note text,
 * card list and get button under a root view. It stores them in the dialog's fields and sends taps
 * on tv_get and iv_del to the dialog's onClick. iv_del has no field and only gets a listener. Any
 * missing id or wrong type throws while binding. unbind works once: it clears the four fields,
 * removes both listeners and forgets the dialog, and a repeat call throws.
 */
package com.altaza.chatpliao.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class OldUserDiscountDialog_ViewBinding implements Unbinder {
    private OldUserDiscountDialog target;
    /**
     * Held only so unbind can detach the listeners. viewGet serves the same purpose.
     */
    private View viewDel;
    private View viewGet;

    @UiThread
    public OldUserDiscountDialog_ViewBinding(OldUserDiscountDialog oldUserDiscountDialog) {
        // The window's decor view is used as the root, so the layout must already be inflated into
        // the window.
        this(oldUserDiscountDialog, oldUserDiscountDialog.getWindow().getDecorView());
    }

    @UiThread
    public OldUserDiscountDialog_ViewBinding(final OldUserDiscountDialog oldUserDiscountDialog, View view) {
        this.target = oldUserDiscountDialog;
        oldUserDiscountDialog.mIvTitle = Utils.findRequiredViewAsType(view, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
        oldUserDiscountDialog.mTvNote = Utils.findRequiredViewAsType(view, R.id.tv_note, "field 'mTvNote'", TextView.class);
        oldUserDiscountDialog.mRvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        // One lookup feeds both the mTvGet field and the click listener.
        View getView = Utils.findRequiredView(view, R.id.tv_get, "field 'mTvGet' and method 'onClick'");
        oldUserDiscountDialog.mTvGet = Utils.castView(getView, R.id.tv_get, "field 'mTvGet'", TextView.class);
        this.viewGet = getView;
        // Debounced so rapid repeat taps are dropped before onClick picks the action by view id.
        getView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                oldUserDiscountDialog.onClick(view2);
            }
        });
        // Listener only: the dialog has no field for the close icon.
        View delView = Utils.findRequiredView(view, R.id.iv_del, "method 'onClick'");
        this.viewDel = delView;
        delView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                oldUserDiscountDialog.onClick(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OldUserDiscountDialog oldUserDiscountDialog = this.target;
        // A null target means bindings were already cleared, and the code falls through to the
        // exception.
        if (oldUserDiscountDialog != null) {
            this.target = null;
            oldUserDiscountDialog.mIvTitle = null;
            oldUserDiscountDialog.mTvNote = null;
            oldUserDiscountDialog.mRvList = null;
            oldUserDiscountDialog.mTvGet = null;
            // Detaching the listeners stops the views from keeping a reference to the dialog after
            // it is unbound.
            this.viewGet.setOnClickListener(null);
            this.viewGet = null;
            this.viewDel.setOnClickListener(null);
            this.viewDel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
