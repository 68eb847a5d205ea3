/*
 * Binds the drag_item layout: a RelativeLayout root holding an add image, a RoundedImagView and a
 * plain mask view. inflate creates the tree, optionally attaches it, and passes its root to bind.
 * bind resolves the three ids in order and throws with the first missing id's name. The mask is
 * typed as View, so any view class under that id is accepted.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.RoundedImagView;

public final class DragItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView addView;

    @NonNull
    public final RoundedImagView dragItemImageview;

    /**
     * Declared as plain View, so bind applies no cast to it, and any view class with this id fits.
     */
    @NonNull
    public final View dragItemMaskView;

    /**
     * Private, so holders come only from bind, after all three lookups have succeeded.
     */
    private DragItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addView,
            @NonNull RoundedImagView dragItemImageview, @NonNull View dragItemMaskView) {
        this.rootView = rootView;
        this.addView = addView;
        this.dragItemImageview = dragItemImageview;
        this.dragItemMaskView = dragItemMaskView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach; the caller places the root itself.
     */
    @NonNull
    public static DragItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DragItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned view is the layout root and not the
        // parent. Adding to the parent happens below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.drag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is add_view, drag_item_imageview, drag_item_mask_view. A null at any step ends the
     * block with id set to that step's id.
     */
    @NonNull
    public static DragItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.add_view;
            ImageView addView = (ImageView) rootView.findViewById(id);
            if (addView == null) {
                break missingId;
            }

            id = R.id.drag_item_imageview;
            // The cast requires a RoundedImagView or a subclass; any other class here throws a
            // ClassCastException.
            RoundedImagView dragItemImageview = (RoundedImagView) rootView.findViewById(id);
            if (dragItemImageview == null) {
                break missingId;
            }

            id = R.id.drag_item_mask_view;
            // Unlike the other two lookups, there is no cast, so only absence can fail this step.
            View dragItemMaskView = rootView.findViewById(id);
            if (dragItemMaskView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout.
            return new DragItemBinding((RelativeLayout) rootView, addView, dragItemImageview,
                    dragItemMaskView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
