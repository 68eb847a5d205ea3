/*
 * Declares the data-binding base for activity_bind_code_activity and exposes four views as public
 * final fields set by the constructor. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call into
 * ViewDataBinding to inflate or bind the layout by its ID and return this type.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

public abstract class ActivityBindCodeActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtbindcode;
    @NonNull
    public final com.coorchice.library.SuperTextView stvhelp;
    @NonNull
    public final com.coorchice.library.SuperTextView tvbind;
    @NonNull
    public final TextView tvnote;
    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields
     * the subclass tracks.
     */
    protected ActivityBindCodeActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText edtbindcode, com.coorchice.library.SuperTextView stvhelp,
        com.coorchice.library.SuperTextView tvbind, TextView tvnote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtbindcode = edtbindcode;
        this.stvhelp = stvhelp;
        this.tvbind = tvbind;
        this.tvnote = tvnote;
    }
    @NonNull
    public static ActivityBindCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBindCodeActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal works from the layout ID, so the object returned is whichever
        // implementation the data-binding mapper links to R.layout.activity_bind_code_activity.
        return ViewDataBinding.<ActivityBindCodeActivityBinding>inflateInternal(inflater, R.layout.activity_bind_code_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityBindCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindCodeActivityBinding>inflateInternal(inflater, R.layout.activity_bind_code_activity, null, false, component);
    }
    @Deprecated
    public static ActivityBindCodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an inflated activity_bind_code_activity
        // layout, because the binding is looked up by that layout ID.
        return (ActivityBindCodeActivityBinding)bind(component, view, R.layout.activity_bind_code_activity);
    }
}
