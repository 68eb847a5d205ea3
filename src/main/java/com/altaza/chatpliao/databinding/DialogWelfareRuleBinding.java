/*
 * Binds the dialog_welfare_rule layout, a RoundLinearLayout root holding a delete image and a
 * content text, to a small immutable holder. The inflate overloads create the view tree and pass
 * its root to bind. bind is also the entry point when the view tree already exists.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.RoundLinearLayout;

public final class DialogWelfareRuleBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final TextView tvContent;

    /**
     * Private, so the only way in is bind, after both child views have been found.
     */
    private DialogWelfareRuleBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivDel,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach.
     */
    @NonNull
    public static DialogWelfareRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWelfareRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root that bind expects.
        // Attaching happens below, and only with a non-null parent.
        View root = inflater.inflate(R.layout.dialog_welfare_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only two lookups: iv_del first, then tv_content. The first one that returns null decides
     * which id the exception names.
     */
    @NonNull
    public static DialogWelfareRuleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_del;
            ImageView ivDel = (ImageView) rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RoundLinearLayout; any other root type
            // raises a ClassCastException here.
            return new DialogWelfareRuleBinding((RoundLinearLayout) rootView, ivDel, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
