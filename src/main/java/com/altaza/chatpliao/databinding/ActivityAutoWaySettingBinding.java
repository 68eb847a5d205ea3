/*
 * Gives typed access to fourteen views of the activity_auto_way_setting layout under a
 * LinearLayout root, among them a CircleButtonView, a LineWaveVoiceView and a RecyclerView. The
 * one-argument inflate delegates to the three-argument form with no parent, which inflates the
 * tree and hands it to bind. bind finds each ID in the order the fields are declared and builds
 * the holder only when all fourteen are present.
 */
package com.altaza.chatpliao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.CircleButtonView;
import com.altaza.chatpliao.view.LineWaveVoiceView;

/**
 * Every field is final and assigned once in the private constructor, so an instance is only
 * obtained through inflate or bind.
 */
public final class ActivityAutoWaySettingBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleButtonView cbv;

  /**
   * editVoice is typed as TextView, so code that needs methods beyond TextView must cast it.
   */
  @NonNull
  public final TextView editVoice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelBig;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final RecyclerView rvVoiceList;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvNumTips;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityAutoWaySettingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleButtonView cbv, @NonNull TextView editVoice, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelBig, @NonNull ImageView ivMic, @NonNull ImageView ivSub,
      @NonNull LinearLayout llBottom, @NonNull LineWaveVoiceView lvv,
      @NonNull RecyclerView rvVoiceList, @NonNull TextView tvExchange,
      @NonNull TextView tvNumTips, @NonNull TextView tvTest, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbv = cbv;
    this.editVoice = editVoice;
    this.ivBack = ivBack;
    this.ivDelBig = ivDelBig;
    this.ivMic = ivMic;
    this.ivSub = ivSub;
    this.llBottom = llBottom;
    this.lvv = lvv;
    this.rvVoiceList = rvVoiceList;
    this.tvExchange = tvExchange;
    this.tvNumTips = tvNumTips;
    this.tvTest = tvTest;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoWaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoWaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. The view is not attached at
    // this point.
    View root = inflater.inflate(R.layout.activity_auto_way_setting, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException. That is
    // why the no-parent overload passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoWaySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still set
    // to the missing ID. findViewById searches the whole subtree, so the views need not be direct
    // children of the root.
    missingId: {
      id = R.id.cbv;
      CircleButtonView cbv = rootView.findViewById(id);
      if (cbv == null) {
        break missingId;
      }

      id = R.id.edit_voice;
      TextView editVoice = rootView.findViewById(id);
      if (editVoice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del_big;
      ImageView ivDelBig = rootView.findViewById(id);
      if (ivDelBig == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = rootView.findViewById(id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = rootView.findViewById(id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.rv_voice_list;
      RecyclerView rvVoiceList = rootView.findViewById(id);
      if (rvVoiceList == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_num_tips;
      TextView tvNumTips = rootView.findViewById(id);
      if (tvNumTips == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast to
      // LinearLayout, so a root of another type throws a ClassCastException.
      return new ActivityAutoWaySettingBinding((LinearLayout) rootView, cbv, editVoice, ivBack,
          ivDelBig, ivMic, ivSub, llBottom, lvv, rvVoiceList, tvExchange, tvNumTips, tvTest, tvTime,
          tvTitle);
    }
    // For example, if every view except tv_time is found, id holds R.id.tv_time and the exception
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
