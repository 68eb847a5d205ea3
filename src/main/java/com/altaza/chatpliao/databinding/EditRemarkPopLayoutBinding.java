/*
 * Declares the data-binding holder for edit_remark_pop_layout, exposing its EditText and confirm
 * TextView as final fields filled by a subclass. Every static factory routes to ViewDataBinding
 * helpers keyed by R.layout.edit_remark_pop_layout. The non-deprecated factories just add
 * DataBindingUtil's default component.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.chatpliao.R;

public abstract class EditRemarkPopLayoutBinding extends ViewDataBinding {
    @NonNull
    public final EditText edAccount;

    @NonNull
    public final TextView tvSure;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The two view
     * references come from the subclass after it has mapped the tree.
     */
    protected EditRemarkPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText edAccount, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edAccount = edAccount;
        this.tvSure = tvSure;
    }

    /**
     * Uses the default binding component; the deprecated overload below does the work.
     */
    @NonNull
    public static EditRemarkPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditRemarkPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EditRemarkPopLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditRemarkPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is handed to inflateInternal unchanged, unlike the view-binding classes,
        // which always inflate detached and attach by hand.
        return ViewDataBinding.<EditRemarkPopLayoutBinding>inflateInternal(inflater, R.layout.edit_remark_pop_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EditRemarkPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, with an explicit component.
        return ViewDataBinding.<EditRemarkPopLayoutBinding>inflateInternal(inflater, R.layout.edit_remark_pop_layout, null, false, component);
    }

    @Deprecated
    public static EditRemarkPopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type.
        return (EditRemarkPopLayoutBinding)bind(component, view, R.layout.edit_remark_pop_layout);
    }
}
