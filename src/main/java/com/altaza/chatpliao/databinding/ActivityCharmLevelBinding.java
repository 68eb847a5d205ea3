/*
 * Binds the views of R.layout.activity_charm_level to typed final fields. Either inflate overload
 * ends in bind, which looks up thirteen child views by ID under the root, casts the root to
 * ConstraintLayout and passes everything to the private constructor. A failed lookup stops at the
 * first absent ID and throws a NullPointerException naming it, so a returned binding never holds a
 * null field. The fields are set once and only read afterward.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.CirImageView;

public final class ActivityCharmLevelBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns. bind gets it by casting the view it was
   * given, so it is never looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView iconLevel;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final RecyclerView rvPower;

  @NonNull
  public final TextView tvCharmDistance;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelNote;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityCharmLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView iconLevel, @NonNull CirImageView ivHead, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvLevel, @NonNull RecyclerView rvPower,
      @NonNull TextView tvCharmDistance, @NonNull TextView tvCharmValue, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelNote, @NonNull TextView tvLevelTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.iconLevel = iconLevel;
    this.ivHead = ivHead;
    this.progress = progress;
    this.rlTop = rlTop;
    this.rvLevel = rvLevel;
    this.rvPower = rvPower;
    this.tvCharmDistance = tvCharmDistance;
    this.tvCharmValue = tvCharmValue;
    this.tvLevel = tvLevel;
    this.tvLevelNote = tvLevelNote;
    this.tvLevelTitle = tvLevelTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater returns the parent
    // rather than the new layout root, and bind would then search the wrong view. Attaching is
    // done by hand below instead, and the root still keeps the layout parameters generated from a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_charm_level, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharmLevelBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found. It is set before each findViewById for that reason.
    int id;
    // Each check breaks out of this labeled block on null and skips the constructor. The checks
    // run in field order, so if both rv_level and tv_title are absent, only rv_level is reported.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon_level;
      ImageView iconLevel = (ImageView) rootView.findViewById(id);
      if (iconLevel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CirImageView ivHead = (CirImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = (RecyclerView) rootView.findViewById(id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.rv_power;
      RecyclerView rvPower = (RecyclerView) rootView.findViewById(id);
      if (rvPower == null) {
        break missingId;
      }

      id = R.id.tv_charm_distance;
      TextView tvCharmDistance = (TextView) rootView.findViewById(id);
      if (tvCharmDistance == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView tvCharmValue = (TextView) rootView.findViewById(id);
      if (tvCharmValue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_note;
      TextView tvLevelNote = (TextView) rootView.findViewById(id);
      if (tvLevelNote == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = (TextView) rootView.findViewById(id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new ActivityCharmLevelBinding((ConstraintLayout) rootView, back, iconLevel, ivHead,
          progress, rlTop, rvLevel, rvPower, tvCharmDistance, tvCharmValue, tvLevel, tvLevelNote,
          tvLevelTitle, tvTitle);
    }
    // Reached only through a break. The name has the form package:type/entry, for example
    // com.altaza.chatpliao:id/rv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
