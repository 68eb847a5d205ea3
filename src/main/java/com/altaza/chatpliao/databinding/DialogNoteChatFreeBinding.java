/*
 * Gives typed access to the three text views of the dialog_note_chat_free layout, whose root is a
 * RoundLinearLayout. inflate inflates detached, optionally adds the root to the given parent, then
 * hands it to bind. bind looks up tv_get_coin, tv_note and tv_to_pay in that order and throws on
 * the first one absent.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.RoundLinearLayout;

public final class DialogNoteChatFreeBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvGetCoin;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvToPay;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private DialogNoteChatFreeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvGetCoin, @NonNull TextView tvNote, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.tvGetCoin = tvGetCoin;
    this.tvNote = tvNote;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteChatFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteChatFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_note_chat_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteChatFreeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // On a failed lookup, control leaves this block with id naming that view; for example, a
    // missing tv_to_pay leaves id equal to R.id.tv_to_pay.
    missingId: {
      id = R.id.tv_get_coin;
      TextView tvGetCoin = rootView.findViewById(id);
      if (tvGetCoin == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = rootView.findViewById(id);
      if (tvToPay == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RoundLinearLayout.
      return new DialogNoteChatFreeBinding((RoundLinearLayout) rootView, tvGetCoin, tvNote, tvToPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
