/*
 * Wraps ten views of the activity_bind_other_account layout under a LinearLayout root: two
 * ImageViews, a LinearLayout, two RelativeLayouts, a RecyclerView and four TextViews. inflate
 * builds the tree without attaching it, optionally adds it to the parent, and then calls bind.
 * bind resolves each ID in sequence and either returns a holder whose fields are all non-null or
 * throws a NullPointerException carrying the missing ID's resource name.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;

/**
 * Instances exist only through bind, so holding one means all ten fields refer to views found
 * under the same root.
 */
public final class ActivityBindOtherAccountBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llPhoneAlready;

  @NonNull
  public final RelativeLayout rlIdentityPhone;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPhoneUndate;

  @NonNull
  public final TextView tvzhuxiao;

  private ActivityBindOtherAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llPhoneAlready,
      @NonNull RelativeLayout rlIdentityPhone, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvContent, @NonNull TextView tvPhone, @NonNull TextView tvPhoneNo,
      @NonNull TextView tvPhoneUndate, @NonNull TextView tvzhuxiao) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPhone = ivPhone;
    this.llPhoneAlready = llPhoneAlready;
    this.rlIdentityPhone = rlIdentityPhone;
    this.rlTop = rlTop;
    this.rvContent = rvContent;
    this.tvPhone = tvPhone;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPhoneUndate = tvPhoneUndate;
    this.tvzhuxiao = tvzhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindOtherAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent.
    // bind needs that root in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_bind_other_account, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindOtherAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: assign id, find the view, break out on null. A new
    // view in the layout needs its own step here and a matching constructor argument.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone_already;
      LinearLayout llPhoneAlready = rootView.findViewById(id);
      if (llPhoneAlready == null) {
        break missingId;
      }

      id = R.id.rl_identity_phone;
      RelativeLayout rlIdentityPhone = rootView.findViewById(id);
      if (rlIdentityPhone == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = rootView.findViewById(id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_phone_undate;
      TextView tvPhoneUndate = rootView.findViewById(id);
      if (tvPhoneUndate == null) {
        break missingId;
      }

      // This is the last lookup. If only tvzhuxiao is missing, the nine views found above are
      // dropped and the exception names R.id.tvzhuxiao.
      id = R.id.tvzhuxiao;
      TextView tvzhuxiao = rootView.findViewById(id);
      if (tvzhuxiao == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only at run time. Binding a view whose root is another
      // type throws a ClassCastException.
      return new ActivityBindOtherAccountBinding((LinearLayout) rootView, ivDel, ivPhone,
          llPhoneAlready, rlIdentityPhone, rlTop, rvContent, tvPhone, tvPhoneNo, tvPhoneUndate,
          tvzhuxiao);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a name of the
    // form package:id/entry. An ID the resources do not know would make this call throw a
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
