/*
 * Holds the fragment_acount_add layout's two LinearLayout rows, llAddYinlian and llAddZhifb, under
 * a ConstraintLayout root. inflate builds the tree and attaches it to a parent if asked, then
 * passes the layout root to bind. bind resolves both ids in order and either returns the holder or
 * throws, naming the first id that was not found.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;

public final class FragmentAcountAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both rows are final and non-null once the holder exists, because bind refuses to construct
     * it otherwise.
     */
    @NonNull
    public final LinearLayout llAddYinlian;

    @NonNull
    public final LinearLayout llAddZhifb;

    private FragmentAcountAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llAddYinlian, @NonNull LinearLayout llAddZhifb) {
        this.rootView = rootView;
        this.llAddYinlian = llAddYinlian;
        this.llAddZhifb = llAddZhifb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params until it is added
     * somewhere.
     */
    @NonNull
    public static FragmentAcountAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAcountAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the inflater returns the layout root rather than parent, so bind
        // searches the right tree. When attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.fragment_acount_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAcountAddBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Checks ll_add_yinlian first, then ll_add_zhifb. If the first is missing, the second is
        // never looked up, and the message names ll_add_yinlian.
        missingId: {
            id = R.id.ll_add_yinlian;
            LinearLayout llAddYinlian = (LinearLayout) rootView.findViewById(id);
            if (llAddYinlian == null) {
                break missingId;
            }

            id = R.id.ll_add_zhifb;
            LinearLayout llAddZhifb = (LinearLayout) rootView.findViewById(id);
            if (llAddZhifb == null) {
                break missingId;
            }

            // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentAcountAddBinding((ConstraintLayout) rootView, llAddYinlian,
                    llAddZhifb);
        }
        // Only a break reaches this point, so id is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
