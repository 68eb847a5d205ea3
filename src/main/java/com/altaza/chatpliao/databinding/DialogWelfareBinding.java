/*
 * Holds typed references to the eight child views of the dialog_welfare layout and to its
 * ConstraintLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required id in turn and either
 * constructs the holder or throws, naming the first id it could not find. All fields are final, so
 * one holder always refers to a single view tree.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.my.banner.BannerLayout;
import com.altaza.chatpliao.R;

public final class DialogWelfareBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; its declared type fixes which kind of root
     * bind accepts.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BannerLayout banner;

    @NonNull
    public final FrameLayout flCallVideo;

    @NonNull
    public final FrameLayout flCallVoice;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRule;

    @NonNull
    public final TextView tvCallVideo;

    @NonNull
    public final TextView tvCallVoice;

    @NonNull
    public final TextView tvNote;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null.
     */
    private DialogWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull BannerLayout banner,
            @NonNull FrameLayout flCallVideo, @NonNull FrameLayout flCallVoice,
            @NonNull ImageView ivClose, @NonNull ImageView ivRule, @NonNull TextView tvCallVideo,
            @NonNull TextView tvCallVoice, @NonNull TextView tvNote) {
        this.rootView = rootView;
        this.banner = banner;
        this.flCallVideo = flCallVideo;
        this.flCallVoice = flCallVoice;
        this.ivClose = ivClose;
        this.ivRule = ivRule;
        this.tvCallVideo = tvCallVideo;
        this.tvCallVoice = tvCallVoice;
        this.tvNote = tvNote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until the caller
     * adds it somewhere.
     */
    @NonNull
    public static DialogWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static DialogWelfareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false on purpose: with true, LayoutInflater returns the parent
        // rather than the new root, and bind would search the wrong view. Passing parent still
        // lets the root's layout params be built for that container.
        View root = inflater.inflate(R.layout.dialog_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first miss. If banner is found but fl_call_video
     * is absent, id still holds R.id.fl_call_video when the block is left, and that name goes into
     * the exception.
     */
    @NonNull
    public static DialogWelfareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break skips the return and falls through to the throw below; the block cannot end
        // normally because its last statement returns.
        missingId: {
            id = R.id.banner;
            BannerLayout banner = (BannerLayout) rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.fl_call_video;
            FrameLayout flCallVideo = (FrameLayout) rootView.findViewById(id);
            if (flCallVideo == null) {
                break missingId;
            }

            id = R.id.fl_call_voice;
            FrameLayout flCallVoice = (FrameLayout) rootView.findViewById(id);
            if (flCallVoice == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_rule;
            ImageView ivRule = (ImageView) rootView.findViewById(id);
            if (ivRule == null) {
                break missingId;
            }

            id = R.id.tv_call_video;
            TextView tvCallVideo = (TextView) rootView.findViewById(id);
            if (tvCallVideo == null) {
                break missingId;
            }

            id = R.id.tv_call_voice;
            TextView tvCallVoice = (TextView) rootView.findViewById(id);
            if (tvCallVoice == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = (TextView) rootView.findViewById(id);
            if (tvNote == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException rather than a null error.
            return new DialogWelfareBinding((ConstraintLayout) rootView, banner, flCallVideo,
                    flCallVoice, ivClose, ivRule, tvCallVideo, tvCallVoice, tvNote);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
