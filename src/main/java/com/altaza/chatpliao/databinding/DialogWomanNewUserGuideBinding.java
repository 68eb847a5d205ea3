/*
 * Exposes the dialog_woman_new_user_guide layout's delete image, top background image and list
 * through a final-field holder with a ConstraintLayout root. inflate builds the tree, optionally
 * adds it to a parent, then calls bind. bind finds the three views in order, throwing on the first
 * missing one. The holder only finds the RecyclerView; it sets no adapter or layout manager on it.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;

public final class DialogWomanNewUserGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivTopBg;

    /**
     * Returned as found. Nothing here gives it an adapter or layout manager, so it shows no items
     * until the caller supplies them.
     */
    @NonNull
    public final RecyclerView rvList;

    private DialogWomanNewUserGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDel, @NonNull ImageView ivTopBg, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivTopBg = ivTopBg;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root has no container-specific layout params yet.
     */
    @NonNull
    public static DialogWomanNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWomanNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so that bind searches the layout root, not the parent. The manual
        // addView below then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_woman_new_user_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go iv_del, iv_top_bg, rv_list. The first null result ends the block with id pointing
     * at that view.
     */
    @NonNull
    public static DialogWomanNewUserGuideBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_del;
            ImageView ivDel = (ImageView) rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = (ImageView) rootView.findViewById(id);
            if (ivTopBg == null) {
                break missingId;
            }

            // The cast requires the view with this id to be a RecyclerView or a subclass.
            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type throws a
            // ClassCastException.
            return new DialogWomanNewUserGuideBinding((ConstraintLayout) rootView, ivDel, ivTopBg,
                    rvList);
        }
        // getResourceName turns the id that was not found into a readable name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
