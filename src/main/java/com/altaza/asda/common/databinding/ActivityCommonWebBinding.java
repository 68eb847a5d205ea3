/*
 * Abstract binding of activity_common_web that exposes its seven id'd views as final fields, set
 * once by the constructor. The static inflate and bind methods go through ViewDataBinding with
 * DataBindingUtil's default component. A mapper's getDataBinder then chooses the concrete class
 * from the root's tag.
 */
package com.altaza.asda.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altaza.asda.common.R;

/**
 * Data-binding class of R.layout.activity_common_web. ActivityCommonWebBindingImpl maps the inflated
 * views into these fields.
 */
public abstract class ActivityCommonWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webContent;

  /**
   * _localFieldCount is the number of observed fields the binding tracks. The constructor stores
   * only the views it is given; finding them in the hierarchy is the caller's job.
   */
  protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnFinish, ProgressBar progressBar, RelativeLayout rlRoot,
      TextView tvRight, TextView tvTitle, WebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.webContent = webContent;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, as in the one-argument form below, the inflated
    // view is not attached, and the layout_ attributes of its root are not applied against a
    // parent.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(
        inflater, R.layout.activity_common_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommonWebBinding bind(@NonNull View view) {
    // For a view that is already inflated. The cast assumes the mapper returns this type, and the
    // mapper shown above throws if the view's tag is missing or names another layout.
    return (ActivityCommonWebBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_common_web);
  }
}
