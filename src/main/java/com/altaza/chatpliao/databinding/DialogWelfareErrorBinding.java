/*
 * Wraps the dialog_welfare_error layout, whose root is a RoundLinearLayout, and exposes its close
 * image, note text and to-pay text as final fields. Every inflate path ends in bind. bind checks
 * the three ids in a fixed order and either builds the holder or throws with the name of the first
 * one not found.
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

public final class DialogWelfareErrorBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvToPay;

    private DialogWelfareErrorBinding(@NonNull RoundLinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvNote, @NonNull TextView tvToPay) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvNote = tvNote;
        this.tvToPay = tvToPay;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach; the caller decides later where the root goes.
     */
    @NonNull
    public static DialogWelfareErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWelfareErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that bind receives the layout's own root. If attachToParent is
        // set, the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_welfare_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, as long as it holds all three ids somewhere
     * beneath rootView.
     */
    @NonNull
    public static DialogWelfareErrorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = (TextView) rootView.findViewById(id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_to_pay;
            TextView tvToPay = (TextView) rootView.findViewById(id);
            if (tvToPay == null) {
                break missingId;
            }

            // Throws a ClassCastException if the layout's root is not a RoundLinearLayout.
            return new DialogWelfareErrorBinding((RoundLinearLayout) rootView, ivClose, tvNote,
                    tvToPay);
        }
        // Reached only through a break, so id holds the id that was not found. For example, it
        // holds R.id.tv_to_pay if the first two lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
