/*
 * Gives typed access to the dialog_normal layout: a title, a message, a divider view, a selection
 * row with its text, and two buttons. inflate always inflates without attaching and then calls
 * addView itself if attachToParent is set, so the returned root is the layout's own root. bind
 * then checks seven ids in a fixed order and stops at the first one not found. The root is cast to
 * RelativeLayout.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final Button yes;

  /**
   * Reached only through bind, which passes non-null views.
   */
  private DialogNormalBinding(@NonNull RelativeLayout rootView, @NonNull View divide,
      @NonNull LinearLayout layoutSelect, @NonNull TextView message, @NonNull Button no,
      @NonNull TextView title, @NonNull TextView tvSelect, @NonNull Button yes) {
    this.rootView = rootView;
    this.divide = divide;
    this.layoutSelect = layoutSelect;
    this.message = message;
    this.no = no;
    this.title = title;
    this.tvSelect = tvSelect;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still used to build the root's layout parameters even though attaching is
    // deferred to the next step.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // The first failed lookup jumps here with id set to that view's id; for example, a layout
    // without the no button fails at R.id.no, after divide, layout_select and message were found.
    missingId: {
      id = R.id.divide;
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogNormalBinding((RelativeLayout) rootView, divide, layoutSelect, message, no,
          title, tvSelect, yes);
    }
    // Yields a name such as the layout entry of the missing id, which is appended to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
