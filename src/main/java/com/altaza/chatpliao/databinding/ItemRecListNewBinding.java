/*
 * Gives typed access to the child views of the item_rec_list_new layout, so callers look each view
 * up only once. Both inflate overloads end in bind, which is also the entry point for a root that
 * is already inflated. Bind finds all five required children by ID and builds the binding only
 * when every lookup succeeds. Otherwise it throws and names the first ID that is missing.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;

public final class ItemRecListNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAllHello;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLine;

  private ItemRecListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAllHello, @NonNull TextView tvTime,
      @NonNull TextView tvTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAllHello = tvAllHello;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the inflated root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the parent only supplies layout parameters. Attaching
    // happens below, and only when asked. If attachToParent is true but parent is null, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rec_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecListNewBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup. A break out of this labelled block therefore
    // leaves id set to the first view not found. The lookups run in this fixed order and stop at
    // the first miss.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_all_hello;
      TextView tvAllHello = rootView.findViewById(id);
      if (tvAllHello == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ItemRecListNewBinding((RelativeLayout) rootView, recyclerView, tvAllHello, tvTime,
          tvTips, viewLine);
    }
    // Turns the numeric ID into its resource name for the message. A layout without tv_time, for
    // example, reports that entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
