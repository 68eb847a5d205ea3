/*
 * Binds LoginActivity's view fields to views found under a root view, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root, so the layout
 * must already be set. findRequiredViewAsType fails if an id is missing or has the wrong view
 * type, naming the field in its message.
 */
package com.altaza.chatpliao.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.altaza.chatpliao.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target,
                                     View source) {
        this.target = target;
        target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", SuperTextView.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
        target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
        target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
        target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, which is why LoginActivity's callbacks test
        // edt_phone and the other views before using them.
        target.tv_getcode = null;
        target.edt_phone = null;
        target.tv_weixin = null;
        target.tv_qq = null;
        target.tv_xieyi = null;
        target.tv_yinsi = null;
        target.cbCheck = null;
        target.llNote = null;
    }
}
