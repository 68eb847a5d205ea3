/*
 * Wraps the five views a voice message item needs: a container, a background image, a wave view
 * and two text views. inflate builds the tree with attach false and adds it to the parent only on
 * request. bind then checks each id in a fixed order and stops at the first missing one.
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

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.LineWaveVoiceView;

public final class ItemVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout ctlrview;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final TextView tvIsFreeMsg;

  @NonNull
  public final TextView tvTime;

  private ItemVoiceBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout ctlrview,
      @NonNull ImageView ivVoiceBg, @NonNull LineWaveVoiceView lvv, @NonNull TextView tvIsFreeMsg,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ctlrview = ctlrview;
    this.ivVoiceBg = ivVoiceBg;
    this.lvv = lvv;
    this.tvIsFreeMsg = tvIsFreeMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so the call
    // returns the item root and not the parent.
    View root = inflater.inflate(R.layout.item_voice, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Checks run in the order ctlrview, iv_voice_bg, lvv, tv_is_free_msg, tv_time. If lvv is
    // missing, for example, id still holds R.id.lvv when the block exits, and the later ids are
    // never looked up.
    missingId: {
      id = R.id.ctlrview;
      ConstraintLayout ctlrview = rootView.findViewById(id);
      if (ctlrview == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = rootView.findViewById(id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = rootView.findViewById(id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.tv_is_free_msg;
      TextView tvIsFreeMsg = rootView.findViewById(id);
      if (tvIsFreeMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root itself must be a FrameLayout for
      // the cast.
      return new ItemVoiceBinding((FrameLayout) rootView, ctlrview, ivVoiceBg, lvv, tvIsFreeMsg,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
