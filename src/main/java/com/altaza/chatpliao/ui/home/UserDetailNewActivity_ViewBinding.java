/*
 * Binds the views of UserDetailNewActivity's layout to the activity's fields and routes clicks
 * from nineteen views to the activity's single onClick method, following ButterKnife's Unbinder
 * contract. The constructor looks up each id under a root view, casts the view to the field's
 * declared type and stores it on the activity. It also keeps every clickable view in a field of
 * its own. unbind undoes this: it nulls every activity field, detaches each stored listener and
 * drops those view references. Construction and unbind each run once, in that order, on the UI
 * thread; a second unbind throws.
 */
package com.altaza.chatpliao.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.gavin.view.flexible.FlexibleLayout;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;

/**
 * Holds the bound activity and the click-wired views from construction until unbind; activity also
 * serves as the flag that shows whether unbind has already run.
 */
public class UserDetailNewActivity_ViewBinding implements Unbinder {
  private UserDetailNewActivity activity;

  /**
   * This field and the eighteen below it are kept only so unbind can clear their click listeners;
   * each is non-null from the end of construction until unbind.
   */
  private View fldsahnView;

  private View tvGiftMoreView;

  private View tvAttentionView;

  private View tvGiftView;

  private View tvSignView;

  private View tvMomentMoreView;

  private View flEditView;

  private View llMlView;

  private View llHqView;

  private View flVideoView;

  private View llAddMomentView;

  private View llVoiceView;

  private View llVoiceMeView;

  private View tvEditBaseInfoView;

  private View llAddLoveTagsView;

  private View ivBackView;

  private View ivMoreView;

  private View flMsgView;

  private View tvPhoneView;

  @UiThread
  public UserDetailNewActivity_ViewBinding(UserDetailNewActivity activity) {
    // Searches the whole window decor view, so the activity's content view must be set before this
    // runs, or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailNewActivity_ViewBinding(final UserDetailNewActivity target, View source) {
    // Saved before any lookup, because unbind reaches the activity only through this field.
    this.activity = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the description text, when the
    // id is missing under source or the view is not of the requested class. A failure aborts
    // binding partway and leaves the fields bound before it set.
    target.mFlexibleLayout = Utils.findRequiredViewAsType(source, R.id.flexblelayout, "field 'mFlexibleLayout'", FlexibleLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", LinearLayout.class);
    target.llgiftitle = Utils.findRequiredViewAsType(source, R.id.llgiftitle, "field 'llgiftitle'", LinearLayout.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    // vview is reused for every clickable view: each is fetched once, cast into its activity
    // field, remembered in its binding field for unbind, and given a listener. The id fldsahn
    // feeds the field accostButton, so the description texts of the two calls differ; those texts
    // appear only in exception messages.
    View vview = Utils.findRequiredView(source, R.id.fldsahn, "field 'fldsahn' and method 'onClick'");
    target.accostButton = Utils.castView(vview, R.id.fldsahn, "field 'accostButton'", FrameLayout.class);
    fldsahnView = vview;
    // The anonymous listener captures target, so the view tree holds a reference to the activity
    // until unbind clears the listener. DebouncingOnClickListener filters rapid repeat clicks
    // before doClick runs.
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same onClick, which has only the passed view to
        // tell the sources apart.
        target.onClick(p0);
      }
    });
    vview = Utils.findRequiredView(source, R.id.tv_gift_more, "field 'tvGiftMore' and method 'onClick'");
    target.tvGiftMore = Utils.castView(vview, R.id.tv_gift_more, "field 'tvGiftMore'", TextView.class);
    tvGiftMoreView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stvppliao = Utils.findRequiredViewAsType(source, R.id.stvppliao, "field 'stvppliao'", SuperTextView.class);
    // The field realAvatarTag is bound to the id ivrealnameui. A change to either side must keep this
    // pairing.
    target.realAvatarTag = Utils.findRequiredViewAsType(source, R.id.ivrealnameui, "field 'realAvatarTag'", SuperTextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    vview = Utils.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onClick'");
    // castView checks the view's runtime class, so the view under tv_attention must be a
    // SuperTextView or a subclass of it.
    target.mTvAttention = Utils.castView(vview, R.id.tv_attention, "field 'mTvAttention'", SuperTextView.class);
    tvAttentionView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivsex = Utils.findRequiredViewAsType(source, R.id.ivsex, "field 'ivsex'", ImageView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // tvonline is typed ImageView, so the view under that id in the layout must be an ImageView.
    target.tvonline = Utils.findRequiredViewAsType(source, R.id.tvonline, "field 'tvonline'", ImageView.class);
    target.ivvip = Utils.findRequiredViewAsType(source, R.id.ivvip, "field 'ivvip'", ImageView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // tvID is typed SuperTextView, unlike the plain TextView fields around it; the layout's view
    // must match this type.
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvID'", SuperTextView.class);
    target.mTvMeiliLevel = Utils.findRequiredViewAsType(source, R.id.tv_meili_level, "field 'mTvMeiliLevel'", TextView.class);
    target.tvHqLevel = Utils.findRequiredViewAsType(source, R.id.tv_hq_level, "field 'tvHqLevel'", TextView.class);
    target.mTvIsReal = Utils.findRequiredViewAsType(source, R.id.tv_is_real, "field 'mTvIsReal'", TextView.class);
    target.mTvIsHead = Utils.findRequiredViewAsType(source, R.id.tv_is_head, "field 'mTvIsHead'", TextView.class);
    target.mTvIsPhone = Utils.findRequiredViewAsType(source, R.id.tv_is_phone, "field 'mTvIsPhone'", TextView.class);
    target.mTvIsWx = Utils.findRequiredViewAsType(source, R.id.tv_is_wx, "field 'mTvIsWx'", TextView.class);
    vview = Utils.findRequiredView(source, R.id.tv_gift, "field 'mTvGift' and method 'onClick'");
    target.mTvGift = Utils.castView(vview, R.id.tv_gift, "field 'mTvGift'", TextView.class);
    tvGiftView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    vview = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
    // The view under tv_sign must be a SuperTextView for this cast to pass.
    target.tv_sign = Utils.castView(vview, R.id.tv_sign, "field 'tv_sign'", SuperTextView.class);
    tvSignView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llincludebaseinfo = Utils.findRequiredViewAsType(source, R.id.llincludebaseinfo, "field 'llincludebaseinfo'", LinearLayout.class);
    target.llsign = Utils.findRequiredViewAsType(source, R.id.llsign, "field 'llsign'", RelativeLayout.class);
    target.tvTitleGift = Utils.findRequiredViewAsType(source, R.id.tv_title_gift, "field 'tvTitleGift'", TextView.class);
    vview = Utils.findRequiredView(source, R.id.tv_moment_more, "field 'tvMomentMore' and method 'onClick'");
    target.tvMomentMore = Utils.castView(vview, R.id.tv_moment_more, "field 'tvMomentMore'", TextView.class);
    tvMomentMoreView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleVerfy = Utils.findRequiredViewAsType(source, R.id.tv_title_verfy, "field 'tvTitleVerfy'", TextView.class);
    vview = Utils.findRequiredView(source, R.id.fl_edit, "field 'flEdit' and method 'onClick'");
    // The view under fl_edit is cast to FrameLayout; a different class makes binding throw here.
    target.flEdit = Utils.castView(vview, R.id.fl_edit, "field 'flEdit'", FrameLayout.class);
    flEditView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.include_ubase_info_mli_layout = Utils.findRequiredViewAsType(source, R.id.include_ubase_info_mli_layout, "field 'include_ubase_info_mli_layout'", LinearLayout.class);
    vview = Utils.findRequiredView(source, R.id.ll_ml, "field 'llMl' and method 'onClick'");
    target.llMl = Utils.castView(vview, R.id.ll_ml, "field 'llMl'", LinearLayout.class);
    llMlView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'tvLevelTitle'", TextView.class);
    vview = Utils.findRequiredView(source, R.id.ll_hq, "field 'llHq' and method 'onClick'");
    target.llHq = Utils.castView(vview, R.id.ll_hq, "field 'llHq'", LinearLayout.class);
    llHqView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    vview = Utils.findRequiredView(source, R.id.fl_video, "field 'flVideo' and method 'onClick'");
    // The view under fl_video is cast to TextView, so that id must resolve to a TextView or a
    // subclass for binding to finish.
    target.flVideo = Utils.castView(vview, R.id.fl_video, "field 'flVideo'", TextView.class);
    flVideoView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id ll_add_dt feeds the field llAddMoment and the binding field llAddMomentView; a rename
    // on either side must keep all three in step.
    vview = Utils.findRequiredView(source, R.id.ll_add_dt, "field 'llAddMoment' and method 'onClick'");
    target.llAddMoment = Utils.castView(vview, R.id.ll_add_dt, "field 'llAddMoment'", LinearLayout.class);
    llAddMomentView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    vview = Utils.findRequiredView(source, R.id.ll_voice, "field 'llVoice' and method 'onClick'");
    target.llVoice = Utils.castView(vview, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    llVoiceView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    vview = Utils.findRequiredView(source, R.id.llvoiceme, "field 'llvoiceme' and method 'onClick'");
    target.llvoiceme = Utils.castView(vview, R.id.llvoiceme, "field 'llvoiceme'", LinearLayout.class);
    llVoiceMeView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lvv must resolve to a LineWaveVoiceView from this app's view package.
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.giftImage = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'giftImage'", ImageView.class);
    target.tvCouponNote = Utils.findRequiredViewAsType(source, R.id.tv_coupon_note, "field 'tvCouponNote'", TextView.class);
    target.tvTitleSocial = Utils.findRequiredViewAsType(source, R.id.tv_title_social, "field 'tvTitleSocial'", TextView.class);
    vview = Utils.findRequiredView(source, R.id.tveditbaseinfo, "field 'tveditbaseinfo' and method 'onClick'");
    target.tveditbaseinfo = Utils.castView(vview, R.id.tveditbaseinfo, "field 'tveditbaseinfo'", TextView.class);
    tvEditBaseInfoView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tveditbaseinfofl = Utils.findRequiredViewAsType(source, R.id.tveditbaseinfofl, "field 'tveditbaseinfofl'", FrameLayout.class);
    target.rvSocial = Utils.findRequiredViewAsType(source, R.id.rv_social, "field 'rvSocial'", RecyclerView.class);
    target.tvTitleLove = Utils.findRequiredViewAsType(source, R.id.tv_title_love, "field 'tvTitleLove'", TextView.class);
    target.rvLoveTags = Utils.findRequiredViewAsType(source, R.id.rv_love_tags, "field 'rvLoveTags'", RecyclerView.class);
    // The id ll_add_love_tags feeds the field llLoveTags and the binding field llAddLoveTagsView.
    vview = Utils.findRequiredView(source, R.id.ll_add_love_tags, "field 'llLoveTags' and method 'onClick'");
    target.llLoveTags = Utils.castView(vview, R.id.ll_add_love_tags, "field 'llLoveTags'", LinearLayout.class);
    llAddLoveTagsView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llincludeliketag = Utils.findRequiredViewAsType(source, R.id.llincludeliketag, "field 'llincludeliketag'", LinearLayout.class);
    target.rlplaypricerview = Utils.findRequiredViewAsType(source, R.id.rlplaypricerview, "field 'rlplaypricerview'", RelativeLayout.class);
    target.tvplprice = Utils.findRequiredViewAsType(source, R.id.tvplprice, "field 'tvplprice'", TextView.class);
    target.llincludegif = Utils.findRequiredViewAsType(source, R.id.llincludegif, "field 'llincludegif'", LinearLayout.class);
    // The last four views get a listener but no activity field. Their binding fields are the only
    // stored reference to them, and the description names only the method.
    vview = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    vview = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    vview = Utils.findRequiredView(source, R.id.fl_msg, "method 'onClick'");
    flMsgView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    vview = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    tvPhoneView = vview;
    vview.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailNewActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call hits the null check above and throws instead
    // of clearing twice.
    activity = null;

    // Nulls each activity field set in the constructor, so the activity keeps no view references
    // after unbind; a field added to the constructor needs a matching line here.
    target.mFlexibleLayout = null;
    target.mScrollView = null;
    target.clBottom = null;
    target.llgiftitle = null;
    target.rvGift = null;
    target.accostButton = null;
    target.tvGiftMore = null;
    target.stvppliao = null;
    target.realAvatarTag = null;
    target.mBanner = null;
    target.mTvUsername = null;
    target.mTvAttention = null;
    target.ivsex = null;
    target.mTvSex = null;
    target.tvonline = null;
    target.ivvip = null;
    target.mTvCity = null;
    target.tvID = null;
    target.mTvMeiliLevel = null;
    target.tvHqLevel = null;
    target.mTvIsReal = null;
    target.mTvIsHead = null;
    target.mTvIsPhone = null;
    target.mTvIsWx = null;
    target.mTvGift = null;
    target.tv_sign = null;
    target.llincludebaseinfo = null;
    target.llsign = null;
    target.tvTitleGift = null;
    target.tvMomentMore = null;
    target.tvTitleVerfy = null;
    target.flEdit = null;
    target.include_ubase_info_mli_layout = null;
    target.llMl = null;
    target.tvLevelTitle = null;
    target.llHq = null;
    target.flVideo = null;
    target.llAddMoment = null;
    target.llVoice = null;
    target.llvoiceme = null;
    target.lvv = null;
    target.tvVoiceTime = null;
    target.giftImage = null;
    target.tvCouponNote = null;
    target.tvTitleSocial = null;
    target.tveditbaseinfo = null;
    target.tveditbaseinfofl = null;
    target.rvSocial = null;
    target.tvTitleLove = null;
    target.rvLoveTags = null;
    target.llLoveTags = null;
    target.llincludeliketag = null;
    target.rlplaypricerview = null;
    target.tvplprice = null;
    target.llincludegif = null;

    // Each listener is detached before its reference is dropped. This removes the link from the
    // view to the activity that the anonymous listener created; a view that kept its listener
    // would still forward clicks to the unbound activity.
    fldsahnView.setOnClickListener(null);
    fldsahnView = null;
    tvGiftMoreView.setOnClickListener(null);
    tvGiftMoreView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvGiftView.setOnClickListener(null);
    tvGiftView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvMomentMoreView.setOnClickListener(null);
    tvMomentMoreView = null;
    flEditView.setOnClickListener(null);
    flEditView = null;
    llMlView.setOnClickListener(null);
    llMlView = null;
    llHqView.setOnClickListener(null);
    llHqView = null;
    flVideoView.setOnClickListener(null);
    flVideoView = null;
    llAddMomentView.setOnClickListener(null);
    llAddMomentView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
    llVoiceMeView.setOnClickListener(null);
    llVoiceMeView = null;
    tvEditBaseInfoView.setOnClickListener(null);
    tvEditBaseInfoView = null;
    llAddLoveTagsView.setOnClickListener(null);
    llAddLoveTagsView = null;
    // The four listener-only views are cleared the same way, even though the activity has no
    // fields for them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    flMsgView.setOnClickListener(null);
    flMsgView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
