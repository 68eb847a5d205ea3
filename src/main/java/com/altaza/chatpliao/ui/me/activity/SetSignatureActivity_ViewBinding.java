/*
 * Binds SetSignatureActivity's view fields by looking up each id under a root view and assigning
 * the result straight into the activity, and clears those fields again in unbind. The one-argument
 * constructor uses the window's decor view as the root, so it has to run after the layout has been
 * set.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class SetSignatureActivity_ViewBinding implements Unbinder {
    private SetSignatureActivity activity;

    @UiThread
    public SetSignatureActivity_ViewBinding(SetSignatureActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SetSignatureActivity_ViewBinding(SetSignatureActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType fails if the id is missing or the view has a different type, so
        // binding breaks if the layout loses any of these ids.
        activity.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        activity.edit_signature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'edit_signature'", EditText.class);
        activity.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        activity.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
        activity.tvPubToDynamic = Utils.findRequiredViewAsType(source, R.id.tv_pub_to_dynamic, "field 'tvPubToDynamic'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetSignatureActivity activity = this.activity;
        // The activity reference is dropped on the first call, so a second unbind throws instead
        // of being ignored.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.iv_back = null;
        activity.edit_signature = null;
        activity.tv_count = null;
        activity.tv_save = null;
        activity.tvPubToDynamic = null;
    }
}
