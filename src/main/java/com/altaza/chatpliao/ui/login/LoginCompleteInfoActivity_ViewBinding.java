/*
 * Binds LoginCompleteInfoActivity's vpContent to the NoScrollViewPager with id vp_content, using
 * the window decor view as the root by default, and clears it on unbind.
 */
package com.altaza.chatpliao.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.NoScrollViewPager;

public class LoginCompleteInfoActivity_ViewBinding implements Unbinder {
    private LoginCompleteInfoActivity target;

    @UiThread
    public LoginCompleteInfoActivity_ViewBinding(LoginCompleteInfoActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public LoginCompleteInfoActivity_ViewBinding(LoginCompleteInfoActivity target,
                                                 View source) {
        this.target = target;
        // Fails with a message naming 'vpContent' if the id is missing or is not a
        // NoScrollViewPager.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginCompleteInfoActivity target = this.target;
        // Unbinding twice throws IllegalStateException, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
    }
}
