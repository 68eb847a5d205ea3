/*
 * Gives typed access to the dialog_welfare_user_detail layout: a LinearLayout root with a delete
 * image, a confirm image and a text view. inflate creates the tree and passes its root to bind.
 * bind resolves the three ids in order and builds the holder only if all of them are present;
 * otherwise it throws with the missing id's name.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;

public final class DialogWelfareUserDetailBinding implements ViewBinding {
    /**
     * getRoot returns this with its concrete LinearLayout type, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivSure;

    @NonNull
    public final TextView tvText;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
     */
    private DialogWelfareUserDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
            @NonNull ImageView ivSure, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivSure = ivSure;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWelfareUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Set attachToParent only with a non-null parent; otherwise addView below fails.
     */
    @NonNull
    public static DialogWelfareUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's own view, which bind needs.
        // Giving parent still lets matching layout params be created.
        View root = inflater.inflate(R.layout.dialog_welfare_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_del, then iv_sure, then tv_text. If iv_sure is missing, tv_text is never looked up
     * and the exception names iv_sure.
     */
    @NonNull
    public static DialogWelfareUserDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_del;
            ImageView ivDel = (ImageView) rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_sure;
            ImageView ivSure = (ImageView) rootView.findViewById(id);
            if (ivSure == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // Throws a ClassCastException if the layout root is not a LinearLayout.
            return new DialogWelfareUserDetailBinding((LinearLayout) rootView, ivDel, ivSure,
                    tvText);
        }
        // id is the last one assigned before the break, which is the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
