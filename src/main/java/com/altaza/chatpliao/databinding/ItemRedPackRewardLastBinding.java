/*
 * Offers plain view binding for item_red_pack_reward_last, with the same six view fields as the
 * data-binding reward class, and is built with direct lookups. The inflate overloads end in bind.
 * Bind takes the root itself as clmain and then resolves the other five children by ID. It returns
 * only when all of them are present.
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
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.altaza.chatpliao.R;

public final class ItemRedPackRewardLastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clmain;

  @NonNull
  public final ImageView ivgift;

  @NonNull
  public final SuperTextView stvnosign;

  @NonNull
  public final SuperTextView stvnosigned;

  @NonNull
  public final TextView tvday;

  @NonNull
  public final TextView tvtips;

  private ItemRedPackRewardLastBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clmain,
      @NonNull ImageView ivgift, @NonNull SuperTextView stvnosign,
      @NonNull SuperTextView stvnosigned, @NonNull TextView tvday, @NonNull TextView tvtips) {
    this.rootView = rootView;
    this.clmain = clmain;
    this.ivgift = ivgift;
    this.stvnosign = stvnosign;
    this.stvnosigned = stvnosigned;
    this.tvday = tvday;
    this.tvtips = tvtips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackRewardLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackRewardLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_red_pack_reward_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackRewardLastBinding bind(@NonNull View rootView) {
    // The root itself is exposed as clmain, so clmain and getRoot() are the same object. The cast
    // runs before any lookup, so a root that is not a FrameLayout throws ClassCastException before
    // the missing-view check.
    FrameLayout clmain = (FrameLayout) rootView;

    int id;
    // If any of ivgift, stvnosign, stvnosigned, tvday or tvtips is absent, this block is left
    // early, with id naming the absent view.
    missingId: {
      id = R.id.ivgift;
      ImageView ivgift = rootView.findViewById(id);
      if (ivgift == null) {
        break missingId;
      }

      id = R.id.stvnosign;
      SuperTextView stvnosign = rootView.findViewById(id);
      if (stvnosign == null) {
        break missingId;
      }

      id = R.id.stvnosigned;
      SuperTextView stvnosigned = rootView.findViewById(id);
      if (stvnosigned == null) {
        break missingId;
      }

      id = R.id.tvday;
      TextView tvday = rootView.findViewById(id);
      if (tvday == null) {
        break missingId;
      }

      id = R.id.tvtips;
      TextView tvtips = rootView.findViewById(id);
      if (tvtips == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as the clmain already cast from it.
      return new ItemRedPackRewardLastBinding((FrameLayout) rootView, clmain, ivgift, stvnosign,
          stvnosigned, tvday, tvtips);
    }
    // id is still the last ID assigned, which is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
