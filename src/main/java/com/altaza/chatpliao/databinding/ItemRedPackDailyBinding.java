/*
 * Binds the item_red_pack_daily layout, whose root is a LinearLayout. Its six required children
 * are a CirImageView, a ProgressBar and four TextViews. The inflate overloads inflate the layout
 * and then hand the root to bind. Bind looks up each child by ID, stops at the first one it cannot
 * find, and throws with that resource's name. Otherwise it returns a binding whose fields are all
 * non-null.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.CirImageView;

public final class ItemRedPackDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirImageView ivImg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgressNote;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  private ItemRedPackDailyBinding(@NonNull LinearLayout rootView, @NonNull CirImageView ivImg,
      @NonNull ProgressBar progress, @NonNull TextView tvProgressNote, @NonNull TextView tvReward,
      @NonNull TextView tvStatus, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.progress = progress;
    this.tvProgressNote = tvProgressNote;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent, so the root has no container layout parameters and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root itself. Passing
    // true would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_red_pack_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackDailyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go in order: iv_img, progress, tv_progress_note, tv_reward, tv_status, tv_text.
    // Whichever is absent first decides the ID that gets reported.
    missingId: {
      id = R.id.iv_img;
      CirImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_progress_note;
      TextView tvProgressNote = rootView.findViewById(id);
      if (tvProgressNote == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must be a LinearLayout or
      // the cast throws.
      return new ItemRedPackDailyBinding((LinearLayout) rootView, ivImg, progress, tvProgressNote,
          tvReward, tvStatus, tvText);
    }
    // id still holds the ID of the view that failed, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
