/*
 * Connects VideoFloatBoxView's two view fields to the views found under a root view, and clears
 * them again on unbind.
 */
package com.altaza.chatpliao.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altaza.chatpliao.R;

public class VideoFloatBoxView_ViewBinding implements Unbinder {
  private VideoFloatBoxView target;

  @UiThread
  public VideoFloatBoxView_ViewBinding(VideoFloatBoxView target) {
    // Uses the target itself as the root view to search.
    this(target, target);
  }

  @UiThread
  public VideoFloatBoxView_ViewBinding(VideoFloatBoxView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another type, so a layout mismatch fails at
    // bind time.
    target.mFLVideoFace = Utils.findRequiredViewAsType(source, R.id.fl_local_video_face, "field 'mFLVideoFace'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFloatBoxView target = this.target;
    // A second unbind throws; nulling the fields stops the box from referencing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFLVideoFace = null;
    target.tvTime = null;
  }
}
