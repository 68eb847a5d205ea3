/*
 * Shows one user's profile page and lets the viewer message, call, follow, accost or send gifts to
 * that user, or edit their own profile when the page is their own. The user id comes from the
 * launching Intent; every onResume asks UserDetailPresenter for the main detail and the extra
 * detail, which come back through getUserDetailData and getExtraData and fill the views. isSelf,
 * which compares that id with the logged-in id in Shareds, decides throughout which edit entries
 * or contact buttons appear. Call buttons check lock state from the detail, a server-side free
 * coupon count and runtime permissions before the presenter starts a call. An accost reply or an
 * EventBus gift event plays a two-stage gift animation guarded by isPlayAnim.
 */
package com.altaza.chatpliao.ui.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.coorchice.library.SuperTextView;
import com.gavin.view.flexible.FlexibleLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.adapter.BaseRecyclerMoreAdapter;
import com.altaza.chatpliao.bean.base.ChatAccostBean;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.base.httpbean.GifButtionStateBean;
import com.altaza.chatpliao.bean.home.HasCallCouponBean;
import com.altaza.chatpliao.bean.home.RotationBean;
import com.altaza.chatpliao.bean.home.SocialBean;
import com.altaza.chatpliao.bean.home.UserDetailExtraBean;
import com.altaza.chatpliao.bean.home.UserDetailGiftBean;
import com.altaza.chatpliao.bean.home.UserDetailVerfBean;
import com.altaza.chatpliao.bean.home.UserDetailsBean;
import com.altaza.chatpliao.bean.message.ChatLockBean;
import com.altaza.chatpliao.bean.message.NotifyRemindBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.agora.CallConstants;
import com.altaza.chatpliao.agora.AgoraProxy;
import com.altaza.chatpliao.dialog.AccostDialog;
import com.altaza.chatpliao.dialog.AccostNoteDialog;
import com.altaza.chatpliao.dialog.CallNoteDialog;
import com.altaza.chatpliao.dialog.GuideCompleteInfoDialog;
import com.altaza.chatpliao.dialog.HeartNoteDialog;
import com.altaza.chatpliao.dialog.WelfareUserDetailDialog;
import com.altaza.chatpliao.listener.CallStateCallback;
import com.altaza.chatpliao.listener.CouponCallback;
import com.altaza.chatpliao.event.AccostGiftEvent;
import com.altaza.chatpliao.ui.dynamic.activity.PublishDynamicActivity;
import com.altaza.chatpliao.ui.dynamic.activity.UserDynamicActivity;
import com.altaza.chatpliao.ui.gift.fragment.GiftDialog;
import com.altaza.chatpliao.ui.home.adapter.GiftQianAdapter;
import com.altaza.chatpliao.ui.home.adapter.SocialAdapter;
import com.altaza.chatpliao.ui.home.adapter.UserDetailBannerAdapter;
import com.altaza.chatpliao.ui.home.adapter.UserDetailFlexAdapter;
import com.altaza.chatpliao.ui.home.presenter.UserDetailPresenter;
import com.altaza.chatpliao.ui.home.presenter.UserDetailView;
import com.altaza.chatpliao.ui.identity.IdentityCenterActivity;
import com.altaza.chatpliao.ui.me.activity.SetSignatureActivity;
import com.altaza.chatpliao.ui.me.activity.VoiceintroduceActivity;
import com.altaza.chatpliao.utils.AudioUtil;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.PermissionUtils;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.SpUtils;
import com.altaza.chatpliao.utils.StatusBarUtils;
import com.altaza.chatpliao.utils.SthViewShowCheckUtils;
import com.altaza.chatpliao.utils.UmEvent;
import com.altaza.chatpliao.view.LineWaveVoiceView;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import app.common.ToastUtil2;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户详情页 新版
 */
public class UserDetailNewActivity extends BaseActivity implements UserDetailView {

    /**
     * The scroll view whose offset decides whether the flexible header may be stretched; see
     * initFlexLayout.
     */
    @BindView(R.id.scroll)
    NestedScrollView mScrollView;

    /**
     * Wraps the banner header so it stretches on an over-pull while the scroll view is at the top.
     */
    @BindView(R.id.flexblelayout)
    FlexibleLayout mFlexibleLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_city)
    TextView mTvCity; //所在城市
    @BindView(R.id.tv_sex)
    TextView mTvSex; //性别 年龄
    @BindView(R.id.tv_username)
    TextView mTvUsername; //姓名
    @BindView(R.id.ivvip)
    ImageView ivvip;

    @BindView(R.id.tv_id)
    SuperTextView tvID;          //用户ID

    @BindView(R.id.stvppliao)
    SuperTextView stvppliao;
    @BindView(R.id.ivrealnameui)
    SuperTextView realAvatarTag;          //真人照片
    @BindView(R.id.tv_gift)
    TextView mTvGift; //送礼
    /**
     * Accost button; setMyView sets its visibility first from the viewer's own gender, then
     * getExtraData overrides it from show_dashan, and a successful accost hides it.
     */
    @BindView(R.id.fldsahn)
    FrameLayout accostButton;
    @BindView(R.id.tv_attention)
    SuperTextView mTvAttention; //关注

    @BindView(R.id.tv_is_real)
    TextView mTvIsReal; //已实名
    @BindView(R.id.tv_is_head)
    TextView mTvIsHead; //真人头像
    @BindView(R.id.tv_is_wx)
    TextView mTvIsWx; //已绑定微信
    @BindView(R.id.tv_is_phone)
    TextView mTvIsPhone; //已绑定手机

    @BindView(R.id.ll_add_dt)
    LinearLayout llAddMoment;
    @BindView(R.id.llsign)
    RelativeLayout llsign;
    @BindView(R.id.tv_sign)
    SuperTextView tv_sign;        //签名

    @BindView(R.id.tveditbaseinfo)
    TextView tveditbaseinfo;        //编辑基本信息弹框
    @BindView(R.id.tveditbaseinfofl)
    FrameLayout tveditbaseinfofl;
    @BindView(R.id.llvoiceme)
    LinearLayout llvoiceme;        //语音简介
    @BindView(R.id.llincludegif)
    LinearLayout llincludegif;        //礼物墙
    @BindView(R.id.llgiftitle)
    LinearLayout llgiftitle;        //礼物墙 标题
    @BindView(R.id.llincludeliketag)
    LinearLayout llincludeliketag;        //喜欢的标签
    @BindView(R.id.llincludebaseinfo)
    LinearLayout llincludebaseinfo;        //基本信息
    @BindView(R.id.include_ubase_info_mli_layout)
    LinearLayout include_ubase_info_mli_layout;

    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    /**
     * Image view reused by the large and small gift animations; it is shown at the start and set
     * to GONE when the small animation ends.
     */
    @BindView(R.id.iv_gift)
    ImageView giftImage;

    /**
     * Wave view for the voice intro; its isPlaying() state is what playVoice uses to choose
     * between starting and stopping playback.
     */
    @BindView(R.id.lvv)
    LineWaveVoiceView lvv;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;

    @BindView(R.id.tvonline)
    ImageView tvonline;

    //基本信息
    @BindView(R.id.ll_hq)
    LinearLayout llHq;
    @BindView(R.id.tv_hq_level)
    TextView tvHqLevel;
    @BindView(R.id.ll_ml)
    LinearLayout llMl;
    @BindView(R.id.tv_meili_level)
    TextView mTvMeiliLevel;     //魅力等级

    //社交属性
    @BindView(R.id.tv_title_social)
    TextView tvTitleSocial;
    @BindView(R.id.rv_social)
    RecyclerView rvSocial;

    //真人实名属性
    @BindView(R.id.tv_title_verfy)
    TextView tvTitleVerfy;
    @BindView(R.id.ivsex)
    ImageView ivsex;


    @BindView(R.id.tvplprice)
    TextView tvplprice;

    @BindView(R.id.rlplaypricerview)
    RelativeLayout rlplaypricerview;

    //礼物墙
    @BindView(R.id.tv_title_gift)
    TextView tvTitleGift;
    @BindView(R.id.tv_gift_more)
    TextView tvGiftMore;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;

    //喜欢的标签
    @BindView(R.id.tv_level_title)
    TextView tvLevelTitle;
    @BindView(R.id.tv_title_love)
    TextView tvTitleLove;
    @BindView(R.id.ll_add_love_tags)
    LinearLayout llLoveTags;
    @BindView(R.id.rv_love_tags)
    RecyclerView rvLoveTags;

    @BindView(R.id.tv_moment_more)
    TextView tvMomentMore;

    /**
     * Hint under the video button, made visible by showVideoButtonAnim when the other user's page
     * offers free video minutes.
     */
    @BindView(R.id.tv_coupon_note)
    TextView tvCouponNote;

    @BindView(R.id.cl_bottom)
    LinearLayout clBottom;

    @BindView(R.id.fl_edit)
    FrameLayout flEdit;

    /**
     * Video call button; it is also the target of the looping heartbeat scale animation started
     * from getExtraData.
     */
    @BindView(R.id.fl_video)
    TextView flVideo;

    /**
     * Created once in initPresenter and reused for every reload, follow change, chat and call
     * request.
     */
    private UserDetailPresenter mPresenter;

    /**
     * Profile owner's id from the Intent; stays 0 when the extra is absent, and initPresenter then
     * sends no detail requests.
     */
    private int mCurrentUserId = 0;

    /**
     * Last detail response; click handlers and the lock, price and level helpers read it, so they
     * do nothing or skip work until the first response arrives.
     */
    private UserDetailsBean mDetailsBean;

    /**
     * Heartbeat animators are built once, bound to the first view passed to setBigAnimation, and
     * reused on each later start.
     */
    private ObjectAnimator bigScaleX;
    private ObjectAnimator bigScaleY;
    /**
     * AnimatorSet for the heartbeat; stopHeartBeatAnimation cancels it. The gift animation methods
     * declare their own local sets with the same name, which shadow this field.
     */
    private AnimatorSet set;

    private GiftDialog mGiftDialog; //送礼物

    private GiftQianAdapter mGiftAdapter;

    /**
     * True from the moment a large gift animation starts until the following small animation ends,
     * so a second gift arriving meanwhile is dropped rather than queued.
     */
    private boolean isPlayAnim; //判断是否 播放动画中
    /**
     * Free video coupon count from the last extra response; the video click fetches a fresh count
     * from the server instead of reading this field.
     */
    private int free_call_coupon = 0; //免费视频通话次数
    /**
     * Lock entries taken from the detail's functions list; when locked == 1 the matching call
     * click shows HeartNoteDialog instead of calling. They keep their previous value if a later
     * response has no matching entry.
     */
    private ChatLockBean callVideoBean;
    private ChatLockBean callSoundBean;

    /**
     * The extra key written here must match the one getIntents reads.
     */
    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDetailNewActivity.class);
        intent.putExtra("profile_user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void init() {
        super.init();
        // Registers for the two @Subscribe handlers below (accost gift and moment count events).
        EventBus.getDefault().register(this);
        // Must run before setMyView, because isSelf depends on mCurrentUserId being read from the
        // Intent.
        getIntents();
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        initFlexLayout();
        setMyView();
        // Asks a shared checker whether the gift button should show; the answer arrives
        // asynchronously.
        checkGifShowStates();
    }

    /**
     * 设置 头部弹性布局
     */
    private void initFlexLayout() {
        // The banner is sized to half the window height before it becomes the flexible header, so
        // the stretch starts from that height.
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        params.height = ScreenUtils.getWindowsHeight(mContext) / 2;
        mBanner.setLayoutParams(params);

        mFlexibleLayout.setEnable(true);
        // The ready listener allows the header stretch only while the scroll view exists and is
        // scrolled to the very top; refresh is disabled and the default refresh view just
        // completes at once.
        mFlexibleLayout.setHeader(mBanner).setReadyListener(() -> {
            return mScrollView != null && mScrollView.getScrollY() == 0;
        }).setRefreshable(false).setDefaultRefreshView(() -> {
            mFlexibleLayout.onRefreshComplete();
        });
    }

    private void checkGifShowStates() {
        SthViewShowCheckUtils.getInstance().checkViewShow(new SthViewShowCheckUtils.RequestResultCallBack() {
            @Override
            public void success(GifButtionStateBean gifButtionStateBean) {
                // The callback can arrive after the views are unbound, hence the null check;
                // gift_kg == 1 hides the gift button and any other value shows it. On error the
                // button keeps its layout visibility.
                if (mTvGift != null) {
                    if (1 == gifButtionStateBean.gift_kg) {
                        mTvGift.setVisibility(View.GONE);
                    } else {
                        mTvGift.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void error() {

            }
        });
    }

    private void getIntents() {
        Intent intent = getIntent();
        // Without the extra, mCurrentUserId stays 0, which initPresenter treats as "nothing to
        // load".
        if (intent.hasExtra("profile_user_id")) {
            mCurrentUserId = intent.getIntExtra("profile_user_id", 0);
        }
    }

    /**
     * Called from every onResume, so both detail requests are re-sent each time the page returns
     * to the foreground, and returning from an edit screen shows fresh data.
     */
    private void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new UserDetailPresenter(this, this);
        }
        if (mPresenter != null && mCurrentUserId != 0) {
            mPresenter.getUserDetail(mCurrentUserId + "");
            mPresenter.getUserDetailExtra(mCurrentUserId + "");
        }
    }

    @Override
    public void getUserDetailData(UserDetailsBean detailsBean) {
        // Responses are asynchronous, so a result that lands after the activity is finishing or
        // destroyed is dropped before any view is touched.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mContext == null) return;

        if (detailsBean == null) return;
        // Stored before the helpers run because playVoice, setLockStatus, initOtherInfo and
        // initDyFragment all read the field rather than the parameter.
        mDetailsBean = detailsBean;
        // Runs on every detail response: playback starts automatically when the wave view is idle,
        // but if it is already playing this call stops it, because playVoice toggles.
        playVoice();
        setLockStatus();
        initBanner(detailsBean);
        initOtherInfo();
        initSocialInfo(detailsBean);
        initDyFragment();
    }


    /**
     * Handles the second, independent response; it can arrive before or after getUserDetailData,
     * and none of its helpers read mDetailsBean.
     */
    @Override
    public void getExtraData(UserDetailExtraBean detailExtraBean) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mContext == null) return;
        if (detailExtraBean == null) return;
        initGiftInfo(detailExtraBean.getGift_info());
        initLoveTagInfo(detailExtraBean.getLove_tag_info());
        initRealInfo(detailExtraBean.getVerfy_info());
        //签名
        initSignInfo(detailExtraBean.getText_intro());
        showWelfareDialog(detailExtraBean.getPop_recharge());
        guideCompelteInfoDialog(detailExtraBean.getPop_fixprofile());
        // The own page never shows the accost button; for others the server flag show_dashan == 1
        // decides, overriding what setMyView set earlier from the viewer's gender.
        if (isSelf()) {
            accostButton.setVisibility(View.GONE);
        } else {
            accostButton.setVisibility(detailExtraBean.getShow_dashan() == 1 ? View.VISIBLE : View.GONE);
        }
        //免费通话次数
        free_call_coupon = detailExtraBean.getFree_call_coupon();
        LogUtils.d(" free_call_coupon = " + free_call_coupon);
        // The coupon hint is only for someone else's page with at least one free coupon, e.g. 3
        // shows "您有3分钟免费视频通话券可用" after a one-second delay.
        if (!isSelf() && free_call_coupon > 0) {
            showVideoButtonAnim(free_call_coupon);
        }

        // Restarts the heartbeat on every extra response; the animators are created only on the
        // first call.
        if (flVideo != null) {
            setBigAnimation(flVideo);
        }
    }

    private void showWelfareDialog(UserDetailExtraBean.PopBean bean) {
        if (bean == null) return;


        // The popup shows only when the server sets show == 1; null or any other value shows
        // nothing.
        if (bean.getShow() == 1) {
            WelfareUserDetailDialog dialog = new WelfareUserDetailDialog(mContext, bean);
            dialog.show();
        }
    }

    /**
     * 引导用户去完善资料
     */
    private void guideCompelteInfoDialog(UserDetailExtraBean.ProfileBean dialog) {
        // Never shown without data or on the viewer's own page.
        if (dialog == null) return;

        if (isSelf()) return;

        // Throttling applies only when the viewer's own gender is known and non-zero: a stored
        // NotifyRemindBean whose isCanShow() is false suppresses the dialog. With gender 0 or no
        // cached profile, the dialog shows on every call.
        if (Shareds.getInstance().getMyInfo() != null &&
                Shareds.getInstance().getMyInfo().getGender() != 0) {
            String conent = SpUtils.getString("guide_author_to_complete_all_info", "");
            if (!TextUtils.isEmpty(conent)) {
                NotifyRemindBean notifyRemindBean = new Gson().fromJson(conent, NotifyRemindBean.class);
                if (notifyRemindBean != null && !notifyRemindBean.isCanShow()) {
                    return;
                }
            }
        }
        GuideCompleteInfoDialog guideCompleteInfoDialog = new GuideCompleteInfoDialog(mContext, dialog);
        guideCompleteInfoDialog.show();
        // Each display overwrites the stored reminder with the current time, and the next
        // isCanShow() check is based on it.
        NotifyRemindBean notifyRemindBean = new NotifyRemindBean(System.currentTimeMillis());
        SpUtils.put("guide_author_to_complete_all_info", new Gson().toJson(notifyRemindBean));
    }

    /**
     * Builds the banner pages: an optional video page first (type 1), then one image page (type 0)
     * per poster. For example, a video link plus 3 posters gives 4 pages with the video at index
     * 0.
     */
    private void initBanner(UserDetailsBean detailsBean) {
        List<RotationBean> mDatas = new ArrayList<>();
        boolean isHasVideo = false;

        if (!TextUtils.isEmpty(detailsBean.getVideo_link())) {
            RotationBean bean = new RotationBean();
            bean.setType(1);
            bean.setLink(detailsBean.getVideo_link());
            mDatas.add(bean);
            isHasVideo = true;
        }

        if (detailsBean.getBig_poster() != null) {
            for (String image : detailsBean.getBig_poster()) {
                RotationBean bean = new RotationBean();
                bean.setType(0);
                bean.setLink(image);
                mDatas.add(bean);
            }
        }

        //设置自定义的指示器
        IndicatorView indicatorView =new IndicatorView(this)
                .setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(Color.WHITE);
        // Lifts the indicator dots 30dp above the banner's bottom edge.
        indicatorView.getParams().bottomMargin = ScreenUtils.dip2px(mContext,30f);

        mBanner.setIndicator(indicatorView);
        // Auto-play is turned off whenever a video page exists, so the pager does not slide away
        // from the video.
        mBanner.setAutoPlay(!isHasVideo);

        BaseRecyclerMoreAdapter<RotationBean> adapter = new UserDetailBannerAdapter(mContext);
        mBanner.setAdapter(adapter);
        adapter.updateItems(mDatas);
    }

    /**
     * 加载 动态列表
     */
    private void initDyFragment() {
        // The "add moment" entry is for the owner only; refreshDyTitle later hides it again once
        // the moment list reports a positive count.
        if (mDetailsBean == null) return;
        if (isSelf()) {
            llAddMoment.setVisibility(View.VISIBLE);
        } else {
            llAddMoment.setVisibility(View.GONE);
        }
        // A fresh UserDyFragment replaces the container on every detail response, including each
        // reload from onResume; a non-positive user id leaves the container unchanged.
        if (mDetailsBean.getUser_id() > 0) {
            FragmentUtils.replace(getSupportFragmentManager(), new UserDyFragment(mDetailsBean.getUser_id()),
                    R.id.fragmentContainer);
        }
    }


    /**
     * 加载头像下方的 相关信息
     */
    private void initOtherInfo() {

        if (mDetailsBean == null) {
            return;
        }
        //陪聊价格
        showNvPrice();

        //设置 关注
        setAttention(mDetailsBean.getIs_liked());
        // Gender 1 gets the male icon and the wealth-level view tvHqLevel; every other gender
        // value gets the female icon and the charm-level view.
        if (mDetailsBean.getGender() == 1) {
            ivsex.setImageResource(R.mipmap.ivsexman);
        } else {
            ivsex.setImageResource(R.mipmap.ivsexwomen);
        }
        mTvSex.setText("年龄: " + mDetailsBean.getAge());
        if (mDetailsBean.getGender() == 0) {
            mTvMeiliLevel.setText("Lv" + mDetailsBean.getLevel());
        } else {
            tvHqLevel.setText("Lv" + mDetailsBean.getLevel());
        }

        // Level visibility: for gender 1, rich_switch hides the whole level block, otherwise the
        // wealth row shows. For other genders the wealth row always hides, charm_switch hides the
        // whole block, and otherwise show_charm == 1 decides whether the charm row and title
        // appear.
        if (mDetailsBean.getGender() == 1) {
            if (mDetailsBean.rich_switch) {
                include_ubase_info_mli_layout.setVisibility(View.GONE);
            } else {
                llHq.setVisibility(View.VISIBLE);
                llMl.setVisibility(View.GONE);
                tvLevelTitle.setVisibility(View.VISIBLE);
            }
        } else {
            llHq.setVisibility(View.GONE);
            if(mDetailsBean.charm_switch){
                include_ubase_info_mli_layout.setVisibility(View.GONE);
            }else {
                if(mDetailsBean.getShow_charm()==1){
                    llMl.setVisibility(View.VISIBLE);
                    tvLevelTitle.setVisibility(View.VISIBLE);
                }else{
                    llMl.setVisibility(View.GONE);
                    tvLevelTitle.setVisibility(View.GONE);
                }

            }
        }

        mTvUsername.setText(mDetailsBean.getNick_name());
        if (TextUtils.isEmpty(mDetailsBean.locate_city)) {
            mTvCity.setVisibility(View.GONE);
        } else {
            mTvCity.setVisibility(View.VISIBLE);
            mTvCity.setText(mDetailsBean.locate_city);
        }
        tvID.setText("ID: " + mDetailsBean.getUser_profile_id());
        // Tapping the ID copies the profile id to the clipboard; an empty id copies nothing and
        // shows no toast. The listener reads mDetailsBean at click time, so it always uses the
        // latest response.
        tvID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mDetailsBean.getUser_profile_id())){
                    ClipboardUtils.copyText(mDetailsBean.getUser_profile_id());
                    ToastUtil2.showToast("ID复制成功");
                }
            }
        });
        // Role 2 shows the stvppliao badge, and real_avatar == 1 shows the real-photo tag; other
        // values hide them.
        stvppliao.setVisibility(mDetailsBean.getRole() == 2 ? View.VISIBLE : View.GONE);
        realAvatarTag.setVisibility(mDetailsBean.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);
        // With a voice intro, the play row shows its duration (e.g. 15 gives "15s"); without one,
        // the owner sees the add-voice entry and others see neither.
        if (mDetailsBean.getVoice() != null) {
            llVoice.setVisibility(View.VISIBLE);
            tvVoiceTime.setText(mDetailsBean.getVoice().getDuration()+"s");
            llvoiceme.setVisibility(View.GONE);
        } else {
            if (isSelf()) {
                llvoiceme.setVisibility(View.VISIBLE);
            } else {
                llvoiceme.setVisibility(View.GONE);
            }
            llVoice.setVisibility(View.GONE);
        }

        tvonline.setVisibility(mDetailsBean.getOnline_status()==1? View.VISIBLE : View.GONE);

        ivvip.setVisibility(mDetailsBean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        // VIP names are recoloured, but nothing resets the colour here, so a later non-VIP
        // response keeps whatever colour the view already has.
        if (1 == mDetailsBean.getIs_vip()) {
            mTvUsername.setTextColor(Color.parseColor("#FF0A46"));
        }
    }

    /**
     * 显示 陪聊价格
     */
    private void showNvPrice() {
        // The "#" pattern prints whole numbers only, rounding half to even: 30.0 prints "30", 2.5
        // prints "2" and 3.5 prints "4".
        DecimalFormat format = new DecimalFormat("#");
        // The price row hides only when all three prices are exactly 0.0. Otherwise each non-zero
        // price adds one segment, and every segment after the voice one starts with two carriage
        // returns as spacing; e.g. voice 0, video 50, chat 2 gives the video and chat segments
        // only.
        if (mDetailsBean.getCoin_setting() == 0.0 && mDetailsBean.getVideo_coin_setting() == 0.0
                && mDetailsBean.getChat_coin_setting() == 0.0) {
            tvplprice.setVisibility(View.GONE);
            rlplaypricerview.setVisibility(View.GONE);
        } else {
            tvplprice.setVisibility(View.VISIBLE);
            rlplaypricerview.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            if (mDetailsBean.getCoin_setting() != 0.0) {
                builder.append("语音:" + format.format(mDetailsBean.getCoin_setting()) + "金币/分钟 ");
            }
            if (mDetailsBean.getVideo_coin_setting() != 0.0) {
                builder.append("\r\r视频:" + format.format(mDetailsBean.getVideo_coin_setting()) + "金币/分钟 ");
            }
            if (mDetailsBean.getChat_coin_setting() != 0.0) {
                builder.append("\r\r私信:" + format.format(mDetailsBean.getChat_coin_setting()) + "金币/条 ");
            }
            tvplprice.setText(builder.toString());
        }
    }

    /**
     * 初始化 标签
     */
    private void initSocialInfo(UserDetailsBean socialBean) {
        // With no social tags, the owner still sees the section title and edit entry so tags can
        // be added, while other viewers get the whole section hidden.
        if (socialBean == null || socialBean.getSocial_profile() == null || socialBean.getSocial_profile().size() == 0) {
            rvSocial.setVisibility(View.GONE);
            if (isSelf()) {
                //编辑
                tvTitleSocial.setVisibility(View.VISIBLE);
                llincludebaseinfo.setVisibility(View.VISIBLE);
                tveditbaseinfofl.setVisibility(View.VISIBLE);
            } else {
                //不展示
                tvTitleSocial.setVisibility(View.GONE);
                llincludebaseinfo.setVisibility(View.GONE);
                tveditbaseinfofl.setVisibility(View.GONE);
            }
        } else {
            tveditbaseinfofl.setVisibility(View.GONE);
            tvTitleSocial.setVisibility(View.VISIBLE);
            llincludebaseinfo.setVisibility(View.VISIBLE);
            rvSocial.setVisibility(View.VISIBLE);
            // Flexbox layout lets tags of different widths wrap onto new lines; the adapter is
            // created per response, so items never pile up across reloads.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
            rvSocial.setLayoutManager(manager);
            BaseRecyclerMoreAdapter<SocialBean> mAdapter = new SocialAdapter(mContext, socialBean.getGender());
            rvSocial.setAdapter(mAdapter);
            mAdapter.addItems(socialBean.getSocial_profile());
        }
    }


    /**
     * 初始化 实名认证各个状态
     */
    private void initRealInfo(UserDetailExtraBean.VerfyInfoDTO verfyInfo) {


        // A null block hides the title and all four badges; a non-null block shows all four before
        // the per-item pass, so a badge with no matching list entry stays visible with its layout
        // text.
        if (verfyInfo == null) {
            tvTitleVerfy.setVisibility(View.GONE);
            mTvIsReal.setVisibility(View.GONE); //已实名
            mTvIsHead.setVisibility(View.GONE); //真人头像
            mTvIsPhone.setVisibility(View.GONE); //已绑定手机
            mTvIsWx.setVisibility(View.GONE); //已绑定微信

            return;
        }
        tvTitleVerfy.setVisibility(View.VISIBLE);
        mTvIsReal.setVisibility(View.VISIBLE); //已实名
        mTvIsHead.setVisibility(View.VISIBLE); //真人头像
        mTvIsPhone.setVisibility(View.VISIBLE); //已绑定手机
        mTvIsWx.setVisibility(View.VISIBLE); //已绑定微信


        List<UserDetailVerfBean> list = verfyInfo.getList();

        if (list == null || list.size() <= 0) return;
        // Each entry is routed by its type string to one badge; an unrecognised type is ignored,
        // and a later entry of the same type overwrites the earlier one.
        for (UserDetailVerfBean item : list) {
            if (item.getType().equals("real")) {
                //实名认证
                showVerfyItem(item, mTvIsReal, 1);
            } else if (item.getType().equals("avatar")) {
                showVerfyItem(item, mTvIsHead, 0);
            } else if (item.getType().equals("phone")) {
                showVerfyItem(item, mTvIsPhone, 2);
            } else if (item.getType().equals("wechat")) {
                showVerfyItem(item, mTvIsWx, 3);
            }
        }
    }

    /**
     * 设置 真人头像认证
     *
     * @param pos    1 真人   ， 0 头像，2 手机  ，3 微信
     */
    private void showVerfyItem(UserDetailVerfBean item, TextView tvItem, int pos) {
        if (item == null) return;
        // isShow() == 0 hides this badge and skips the text, listener and icon; the owner's
        // visible badges open the identity centre on click.
        if (item.isShow() == 0) {
            tvItem.setVisibility(View.GONE);
            return;
        } else {
            tvItem.setVisibility(View.VISIBLE);
        }
        tvItem.setText(item.getText());

        if (isSelf()) {
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastClick()) return;
                    Intent intent = new Intent(mContext, IdentityCenterActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }


        Drawable drawable = null;
        // pos selects the icon pair for the badge, and getVerfied() == 1 picks the verified image
        // of that pair; a pos outside 0–3 leaves drawable null and the badge keeps its old icon.
        switch (pos) {
            case 0:
                //头像
                if (item.getVerfied() == 1) {
                    drawable = getResources().getDrawable(R.mipmap.icon_ud_is_real_ture);
                } else {
                    drawable = getResources().getDrawable(R.mipmap.icon_ud_is_real);
                }
                break;
            case 1:
                //真人
                if (item.getVerfied() == 1) {
                    drawable = getResources().getDrawable(R.mipmap.icon_ud_is_head_ture);
                } else {
                    drawable = getResources().getDrawable(R.mipmap.icon_ud_is_head);
                }
                break;
            case 2:
                //手机
                if (item.getVerfied() == 1) {
                    drawable = getResources().getDrawable(R.mipmap.icon_ud_is_phone_ture);
                } else {
                    drawable = getResources().getDrawable(R.mipmap.icon_ud_is_phone);
                }
                break;
            case 3:
                //微信
                if (item.getVerfied() == 1) {
                    drawable = getResources().getDrawable(R.mipmap.icon_ud_is_wx_ture);
                } else {
                    drawable = getResources().getDrawable(R.mipmap.icon_ud_is_wx);
                }
                break;
        }
        if (drawable != null && tvItem != null) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size before the icon is placed above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvItem.setCompoundDrawables(null, drawable, null, null);

        }
    }

    /**
     * 初始化 喜欢的标签列表
     * 设置 喜欢的标签
     */
    private void initLoveTagInfo(UserDetailExtraBean.TagInfoDTO loveBean) {
        // As with social tags, an empty list shows the owner an add-tags entry and hides the
        // section from everyone else; a non-empty list hides the add entry and shows the tags.
        if (loveBean == null || loveBean.getList() == null || loveBean.getList().size() == 0) {
            rvLoveTags.setVisibility(View.GONE);
            if (isSelf()) {
                //编辑
                tvTitleLove.setVisibility(View.VISIBLE);
                llLoveTags.setVisibility(View.VISIBLE);
                llincludeliketag.setVisibility(View.VISIBLE);
            } else {
                //不展示
                tvTitleLove.setVisibility(View.GONE);
                llLoveTags.setVisibility(View.GONE);
                llincludeliketag.setVisibility(View.GONE);
            }
        } else {
            llLoveTags.setVisibility(View.GONE);
            tvTitleLove.setVisibility(View.VISIBLE);
            llincludeliketag.setVisibility(View.VISIBLE);
            rvLoveTags.setVisibility(View.VISIBLE);
            FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
            rvLoveTags.setLayoutManager(manager);
            BaseRecyclerMoreAdapter<String> mAdapter = new UserDetailFlexAdapter(mContext);
            rvLoveTags.setAdapter(mAdapter);
            mAdapter.updateItems(loveBean.getList());

        }


    }

    /**
     * 初始化 礼物墙
     */
    private void initGiftInfo(UserDetailExtraBean.GiftInfoDTO giftInfo) {
        if (giftInfo == null) {
            tvTitleGift.setVisibility(View.GONE);
            rvGift.setVisibility(View.GONE);
            tvGiftMore.setVisibility(View.GONE);
            llgiftitle.setVisibility(View.GONE);
            llincludegif.setVisibility(View.GONE);


            return;
        }
        tvTitleGift.setVisibility(View.VISIBLE);
        rvGift.setVisibility(View.VISIBLE);
        tvGiftMore.setVisibility(View.VISIBLE);
        llgiftitle.setVisibility(View.VISIBLE);
        llincludegif.setVisibility(View.VISIBLE);


        List<UserDetailGiftBean> list = giftInfo.getList();
        if (list != null && list.size() > 0) {
            // The wall shows at most one row: a longer list is cut to its first 4 entries (6 gifts
            // keep indexes 0–3), matching the 4-column grid.
            if (list.size() > 4) {
                giftInfo.setList(list.subList(0, 4));
            }
            rvGift.setLayoutManager(new GridLayoutManager(mContext, 4));
            mGiftAdapter = new GiftQianAdapter();
            rvGift.setAdapter(mGiftAdapter);
            mGiftAdapter.setNewInstance(giftInfo.getList());
            // A tap on any child view of a gift item opens the full gift wall for this profile,
            // whatever the position.
            mGiftAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View
                        view, int position) {
                    UserGiftWallActivity.toActivity(mContext, mCurrentUserId);
                }
            });
        } else {
            rvGift.setVisibility(View.GONE);
            tvGiftMore.setVisibility(View.GONE);
            tvTitleGift.setVisibility(View.GONE);
            llgiftitle.setVisibility(View.GONE);
            llincludegif.setVisibility(View.GONE);

        }
    }

    /**
     * 设置 是否关注
     */
    private void setAttention(int liked) {
        // The button is always shown; only its text switches between followed (liked == 1) and
        // follow.
        if (mTvAttention == null) return;

        if (liked == 1) {
            mTvAttention.setVisibility(View.VISIBLE);
            mTvAttention.setText("已关注");
        } else {
            mTvAttention.setVisibility(View.VISIBLE);
            mTvAttention.setText("关注");
        }
    }

    /**
     * Compared against the id cached in Shareds on each call, so it reflects whichever account is
     * logged in at the time.
     */
    public boolean isSelf() {
        return mCurrentUserId == Shareds.getInstance().getUserId();
    }

    /**
     * 初始化 签名
     */
    private void initSignInfo(String sign) {
        // An empty signature shows the owner a "+" prompt to add one, while other viewers get the
        // signature row hidden.
        if (TextUtils.isEmpty(sign)) {
            //没有签名时 显示加号
            if (isSelf()) {
                tv_sign.setText(" + 完善心声墙");
            } else {
                tv_sign.setVisibility(View.GONE);
                llsign.setVisibility(View.GONE);
            }

        } else {
            tv_sign.setVisibility(View.VISIBLE);
            llsign.setVisibility(View.VISIBLE);
            tv_sign.setText(sign);
        }
    }

    /**
     * 播放 语音或者暂停
     */
    private void playVoice() {
        // Toggles playback: with a non-empty voice link, a playing wave view stops both audio and
        // wave, otherwise audio starts and a new listener is attached.
        if (mDetailsBean == null) return;
        if (mDetailsBean.getVoice() == null || TextUtils.isEmpty(mDetailsBean.getVoice().getLink())) {
            return;
        }
        if (lvv.isPlaying()) {
            AudioUtil.getInstance().stop();
            lvv.stopPlay();
        } else {
            AudioUtil.getInstance().playVoice(mContext, mDetailsBean.getVoice().getLink());
            AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                @Override
                public void onDuration(int i) {

                }

                @Override
                public void haveWindowPermission(boolean isHave) {
                    LogUtils.d(" haveWindowPermission = " + isHave);
                    // The wave animation starts only when AudioUtil reports the permission as
                    // granted; the audio may still play without it.
                    if (isHave) {
                        lvv.startPlay();
                    }
                }

                @Override
                public void onStop() {
                    if (lvv != null) {
                        lvv.stopPlay();
                    }
                }
            });
        }
    }

    /**
     * 显示 是否自己
     */
    private void setMyView() {

        // Runs once in init, before any data arrives: the owner gets the edit button and no bottom
        // contact bar, and others get the bar. The two title texts are set identically in both
        // branches.
        if (isSelf()) {
            accostButton.setVisibility(View.GONE);
            clBottom.setVisibility(View.GONE);
            flEdit.setVisibility(View.VISIBLE);
            tvTitleGift.setText("礼物墙");
            tvLevelTitle.setText("等级称号");
        } else {
            clBottom.setVisibility(View.VISIBLE);
            flEdit.setVisibility(View.GONE);
            tvTitleGift.setText("礼物墙");
            tvLevelTitle.setText("等级称号");
            // For other users, the accost button is shown only when the viewer's own cached gender
            // is non-zero; getExtraData may change this later.
            if( Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0){
                accostButton.setVisibility(View.VISIBLE);
            }else {
                accostButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 关注状态 更新成功
     */
    @Override
    public void attentionSuccess(int liked) {
        LogUtils.d(" liked =  " + liked);
        // The bean is updated so the next follow tap reads the new state and sends the opposite
        // request.
        if (mDetailsBean != null) {
            mDetailsBean.setIs_liked(liked);
        }
        setAttention(liked);
    }


    @Override
    public void attentionError(String msg) {

    }

    @Override
    public void showUserDetailError(String msg) {

    }

    @Override
    public void showExtraError(String msg) {

    }

    /**
     * One handler for all ButterKnife-bound clicks; the listed ids must exist in the layout. Where
     * ClickUtils.isFastClick() is checked, the action goes on only when it returns true.
     */
    @OnClick({R.id.tv_gift, R.id.iv_back, R.id.tv_attention, R.id.ll_voice, R.id.fl_edit,
            R.id.ll_add_dt,
            R.id.ll_add_love_tags, R.id.tv_gift_more, R.id.tv_moment_more, R.id.fl_msg, R.id.fl_video
            , R.id.ll_hq, R.id.ll_ml, R.id.tv_sign, R.id.llvoiceme,
            R.id.fldsahn, R.id.tveditbaseinfo, R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gift: {
                if (!ClickUtils.isFastClick()) return;
                if (mDetailsBean == null) return;
                UmEvent.onEventObject("ud_gift", "主页-送礼", "送礼");
                // The gift dialog is created once and reused; onDestroy dismisses it if it is
                // still showing.
                if (mGiftDialog == null) {
                    mGiftDialog = new GiftDialog(this);
                }
                mGiftDialog.showDialog(mDetailsBean.getIm_account(),
                        mCurrentUserId, mDetailsBean != null ? mDetailsBean.getNick_name() : "");
                break;
            }
            case R.id.ll_voice:
                playVoice();
                break;
            case R.id.ll_hq: {
                // The level detail pages open only from the owner's page; 1 is passed for the
                // wealth row and 2 for the charm row.
                if (isSelf()) {
                    LevelDetailActivity.toActivity(mContext, 1);
                }
                break;
            }
            case R.id.ll_ml: {
                if (isSelf()) {
                    LevelDetailActivity.toActivity(mContext, 2);
                }
                break;
            }
            case R.id.tv_moment_more:
                if (!ClickUtils.isFastClick()) return;
                UmEvent.onEventObject("ud_moments", "主页-更多动态", "更多动态");

                UserDynamicActivity.toActivity(mContext, mCurrentUserId);
                break;
            case R.id.tv_gift_more:
                if (!ClickUtils.isFastClick()) return;
                UserGiftWallActivity.toActivity(mContext, mCurrentUserId);
                //礼物墙更多
                break;
            case R.id.fl_edit:
                //编辑页面
                UmEvent.onEventObject("ud_data", "主页-编辑资料", "编辑资料");
                UserEditInfoActivity.toActivity(mContext);
                break;
            case R.id.fl_msg: //聊天
            {
                UmEvent.onEventObject("ud_chat", "主页-私信", "私信");
                // The can_chat check comes before the fast-click check, so a blocked chat always
                // shows its toast; a null detail skips the check and the chat starts.
                if (mDetailsBean != null && mDetailsBean.getCan_chat() != 1) {
                    ToastUtil2.showToast("该用户暂时无法私聊哦~");
                    return;
                }
                if (!ClickUtils.isFastClick()) return;
                if (mPresenter != null) {
                    mPresenter.startChat(mCurrentUserId + "");
                }
                break;
            }
            case R.id.tveditbaseinfo: //编辑标签
                if (!ClickUtils.isFastClick()) return;
                EditSocialActivity.toActivity(mContext);
                break;
            case R.id.fl_video: //视频通话
                if (!ClickUtils.isFastClick()) return;
                // A locked video call shows HeartNoteDialog in video mode (1) and stops. Otherwise
                // the coupon count is re-fetched: a positive count lets the user choose in
                // CallNoteDialog, while zero or a failed request starts a call without the coupon.
                if (callVideoBean != null && callVideoBean.getLocked() == 1) {
                    HeartNoteDialog heartNoteDialog = new HeartNoteDialog(mContext, 1, callVideoBean);
                    heartNoteDialog.show();
                    return;
                }
                getCouponNum(new CouponCallback() {
                    @Override
                    public void onSuccess(int free_call_coupon) {
                        if (free_call_coupon > 0) {
                            //如果 有免费次数
                            showCallNoteDialog(true);
                        } else {
                            startCallVideo(false);
                        }
                    }

                    @Override
                    public void onError() {
                        startCallVideo(false);
                    }
                });

                // Logged as soon as the coupon request is sent, before its result and before any
                // call starts.
                UmEvent.onEventObject("ud_vcall", "主页-视频通话", "视频通话");
                break;
            case R.id.tv_phone: //语音通话
                if (!ClickUtils.isFastClick()) return;
                // Same lock check as video, with mode 0; voice calls have no coupon step.
                if (callSoundBean != null && callSoundBean.getLocked() == 1) {
                    HeartNoteDialog heartNoteDialog = new HeartNoteDialog(mContext, 0, callSoundBean);
                    heartNoteDialog.show();
                    return;
                }
                UmEvent.onEventObject("ud_scall", "主页-语音通话", "语音通话");
                startCallVoice();
                break;
            case R.id.tv_attention: //关注
            {
                // The toast is shown right away from the old state, before the server confirms;
                // the view only changes when attentionSuccess arrives.
                if (mPresenter != null && mDetailsBean != null) {
                    if (mDetailsBean.getIs_liked() == 1) {
                        UmEvent.onEventObject("ud_cancelfollow", "主页-取消关注", "取消关注");
                        mPresenter.userAttention(mCurrentUserId + "", 0);
                        if (!isSelf()) {
                            ToastUtil2.showToast("已取消关注");
                        }
                    } else {
                        UmEvent.onEventObject("ud_addfollow", "主页-加关注", "加关注");
                        mPresenter.userAttention(mCurrentUserId + "", 1);
                        if (!isSelf()) {
                            ToastUtil2.showToast("关注成功");
                        }
                    }
                }
                break;
            }
            case R.id.llvoiceme: { //添加语音
                ActivityUtils.startActivity(VoiceintroduceActivity.class);
                break;
            }
            case R.id.tv_sign: //签名配置页
            {
                if (isSelf()) {
                    Intent intent = new Intent(mContext, SetSignatureActivity.class);
                    startActivity(intent);
                }
                break;
            }
            case R.id.ll_add_dt: {
                Intent intent = new Intent(mContext, PublishDynamicActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ll_add_love_tags:
                LoveTagsActivity.toActivity(mContext, null);
                break;
            case R.id.fldsahn: {
                // The accost button acts as a private-message button for viewers with no cached
                // profile or gender 0, with the same can_chat and fast-click checks as fl_msg;
                // other viewers send an accost.
                if (Shareds.getInstance().getMyInfo() == null
                        || Shareds.getInstance().getMyInfo().getGender() == 0) {
                    UmEvent.onEventObject("ud_chat", "主页-私信", "私信");
                    if (mDetailsBean != null && mDetailsBean.getCan_chat() != 1) {
                        ToastUtil2.showToast("该用户暂时无法私聊哦~");
                        return;
                    }
                    if (!ClickUtils.isFastClick()) return;

                    if (mPresenter != null) {
                        mPresenter.startChat(mCurrentUserId + "");
                    }
                } else {
                    if (!ClickUtils.isFastClick()) return;
                    UmEvent.onEventObject("ud_hi", "主页-搭讪", "主页-搭讪");
                    showAccostGift(mCurrentUserId);
                }
            }

        }

    }

    /**
     * 搭讪
     */
    private void showAccostGift(int userId) {
        // Posts the accost for the given user, tagged with this activity; the JsonCallback is
        // built with false as its constructor argument.
        OkGo.<LzyResponse<ChatAccostBean>>post(ApiPaths.ApiUrls.CHAT_ACCOST)
                .params("chat_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatAccostBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                        LogUtils.d(" onSuccess ");
                        if (mContext == null) {
                            return;
                        }
                        // On success with data, a toast confirms and the returned gift image, if
                        // any, plays the gift animation; the button is then hidden so the same
                        // user cannot be accosted again from this page.
                        if (response == null
                                || response.body().data == null) {
                            return;
                        }
                        ToastUtil2.showToast("搭讪成功!");
                        String giftImageUrl = response.body().data.getGift_show_image();
                        if (!TextUtils.isEmpty(giftImageUrl)) {
                            starGiftLargeAnimation(giftImageUrl);
                        }

                        accostButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChatAccostBean>> response) {
                        super.onError(response);
                        LogUtils.d(" onError =  " + response.getException().getMessage());
                        // Only MyServerException errors are handled: code 100009 shows
                        // AccostNoteDialog on the top activity, which cannot be dismissed by an
                        // outside touch, and code 400015 shows AccostDialog with the exception's
                        // data, which must be a ChatAccostBean. Any other error gets no dialog
                        // here.
                        if (response != null
                                && response.getException() != null
                                && response.getException() instanceof MyServerException) {
                            MyServerException mMyServerException = (MyServerException) response.getException();
                            if (mMyServerException.getCode() == 100009) {
                                new XPopup.Builder(ActivityUtils.getTopActivity())
                                        .isClickThrough(false)
                                        .enableDrag(false)
                                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new AccostNoteDialog(ActivityUtils.getTopActivity()))
                                        .show();
                            } else if (mMyServerException.getCode() == 400015) {
                                ChatAccostBean chatAccostBean = (ChatAccostBean) mMyServerException.getData();

                                AccostDialog accostDialog = new AccostDialog(mContext, chatAccostBean, userId, 2);
                                accostDialog.show();
                            }


                        }
                    }
                });
    }

    /**
     * 获取试用券 数目
     */
    private void getCouponNum(CouponCallback mCallback) {
        LogUtils.d(" getCouponNum -->>  ");
        // Asks the server for the current free coupon count and reports it to the callback. A null
        // body's data counts as an error, and both paths do nothing once the activity is
        // finishing.
        OkGo.<LzyResponse<HasCallCouponBean>>post(ApiPaths.ApiUrls.HAS_CALL_COUPON)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        if (response == null
                                || response.body().data == null) {
                            LogUtils.d("  onError -->> null ");
                            if (mCallback != null) {
                                mCallback.onError();
                            }
                            return;
                        }
                        int num = response.body().data.getFree_call_coupon();
                        LogUtils.d(" free_call_coupon = " + num);

                        if (mCallback != null) {
                            mCallback.onSuccess(num);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                        super.onError(response);
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        LogUtils.d("  onError -->> ");
                        if (mCallback != null) {
                            mCallback.onError();
                        }
                    }
                });
    }

    /**
     * 设置 心跳动画
     */
    private void setBigAnimation(View view) {
        // Scale is animated from 1 to 1.1 on both axes and repeats forever; because the animators
        // bind to the first view given, later calls only restart them.
        if (bigScaleX == null) {
            bigScaleX = ObjectAnimator.ofFloat(view, "scaleX",
                    1f, 1.1f);
            bigScaleX.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (bigScaleY == null) {
            bigScaleY = ObjectAnimator.ofFloat(view, "scaleY",
                    1f, 1.1f);
            bigScaleY.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (set == null) {
            set = new AnimatorSet();
            set.play(bigScaleX).with(bigScaleY);
            set.setInterpolator(new PulseInterpolator());
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Set on the AnimatorSet, 3000 ms applies to each child, so one pulse cycle lasts 3
            // seconds as shaped by PulseInterpolator.
            set.setDuration(3000);
        }
        set.start();
    }

    /**
     * 暂停心跳动画
     */
    public void stopHeartBeatAnimation() {
        // Cancelling leaves the view at whatever scale it had reached; called from finish and
        // again from onDestroy.
        if (set != null) {
            if (set.isRunning()) {
                set.cancel();
            }
        }
    }

    /**
     * 展示 免费视频通话券提示
     */
    private void showVideoButtonAnim(int free_num) {
        // A hidden video button shows no hint; the one-second delay runs on the button's handler,
        // and the body checks again in case the page closed meanwhile.
        if (flVideo == null || flVideo.getVisibility() == View.GONE) return;
        flVideo.postDelayed(() -> {
            if (mContext == null || mContext.isFinishing() || flVideo == null) return;

            tvCouponNote.setText("您有" + free_num + "分钟免费视频通话券可用");
            tvCouponNote.setVisibility(View.VISIBLE);
        }, 1000);
    }

    private void showCallNoteDialog(boolean isVideo) {
        CallNoteDialog callNoteDialog = new CallNoteDialog(mContext);
        callNoteDialog.show();
        callNoteDialog.setOnChoiceListener(new CallNoteDialog.OnChoiceListener() {
            @Override
            public void onSelect(int pos) {
                LogUtils.d("  pos = " + pos);
                // Choice 0 passes the caller's flag on (true from the video click); any other
                // choice starts the call with false.
                if (pos == 0) {
                    //使用优惠券
                    startCallVideo(isVideo);
                } else {
                    //不使用
                    startCallVideo(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens here rather than in init, so data is refreshed each time the page
        // resumes.
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Audio is stopped in onPause, finish and onDestroy, so playback cannot outlive the
        // visible page.
        AudioUtil.getInstance().stop();
        stopHeartBeatAnimation();
        if (mGiftDialog != null) {
            if (mGiftDialog.isShowing()) {
                mGiftDialog.dismiss();
            }
        }

    }

    @Override
    public void finish() {
        super.finish();
        AudioUtil.getInstance().stop();
        stopHeartBeatAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioUtil.getInstance().stop();
    }

    /**
     * 播放小礼物动画
     */
    private void playSmallAnimation(View view) {
        try {
            // Fades and shrinks the view to nothing on all three properties together over 1000 ms;
            // the local set shadows the heartbeat field.
            ObjectAnimator translationX =
                    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            ObjectAnimator object1 = ObjectAnimator.ofFloat(view,
                    "scaleX", 1f, 0f);
            ObjectAnimator object = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);

            AnimatorSet set = new AnimatorSet();
            set.setDuration(1000);
            set.playTogether(translationX,
                    object1, object);
            set.start();
            // The listener is added after start(), but the animation ends 1 s later, so
            // onAnimationEnd still fires; it hides the view, resets translation and clears
            // isPlayAnim so the next gift can play.
            set.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    //小礼物播放结束 复位
                    if (view != null) {
                        view.setTranslationX(0);
                        view.setTranslationY(0);
                        view.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } catch (Exception e) {
            // If building the animation throws, the flag is cleared and the view hidden, so later
            // gifts are not blocked.
            isPlayAnim = false;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            LogUtils.d(" Exception =  " + e.toString());
        }

    }

    /**
     * 播放大礼物动画
     */
    private void starGiftLargeAnimation(final String url) {
        // Leaves isPlayAnim false when the page is closing or the url is empty, so nothing stays
        // blocked.
        if (mContext == null || isDestroyed() || isFinishing()
                || TextUtils.isEmpty(url)) {
            isPlayAnim = false;
            return;
        }
        if (giftImage != null) {
            // A gift arriving while one is animating is dropped, not queued.
            if (isPlayAnim) {
                return;
            }
            isPlayAnim = true;
        } else {
            isPlayAnim = false;
            return;
        }
        giftImage.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mContext, url, giftImage);
        //缩放动画

        ObjectAnimator objectAnimatorScaleXO = ObjectAnimator.ofFloat(giftImage,
                "scaleX", 0f, 1.2f, 1f);
        ObjectAnimator objectAnimatorScaleYO = ObjectAnimator.ofFloat(giftImage,
                "scaleY", 0f, 1.2f, 1f);
        //透明度动画
        ObjectAnimator objectAimator = ObjectAnimator.ofFloat(giftImage,
                "alpha", 0f, 1f, 1f);

        //动画集合
        AnimatorSet set = new AnimatorSet();
        set.play(objectAnimatorScaleXO).with(objectAnimatorScaleYO)
                .with(objectAimator);
        //执行动画
        set.setDuration(2000);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                LogUtils.d(" -- playLargeAnimation -->> start");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtils.d(" -- playLargeAnimation -->> end ");

                // If the page is still open, the small shrink animation follows and clears the
                // flag itself; otherwise the flag is cleared here.
                if (mContext != null && !isDestroyed() && !isFinishing()
                ) {
                    //接着播放小礼物动画
                    if (giftImage != null) {
                        playSmallAnimation(giftImage);
                        return;
                    }
                }
                isPlayAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    /**
     * 发送赠送礼物成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(@NonNull AccostGiftEvent event) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;
        // Only type 2 events trigger the gift animation; the event arrives on the main thread, as
        // the views require.
        if (event.getType() == 2) {
            LogUtils.d(" AccostGiftEvent -->>  " + new Gson().toJson(event));
            starGiftLargeAnimation(event.getGiftUrl());
        }
    }

    private void setLockStatus() {
        if (mDetailsBean == null) return;
        if (mDetailsBean != null &&
                mDetailsBean.getFunctions() != null) {
            // Null entries and entries with empty types are skipped; "voice_call" and "video_call"
            // fill the lock fields, a later duplicate overwrites an earlier one, and other types
            // are ignored.
            for (ChatLockBean lockBean : mDetailsBean.getFunctions()) {
                if (lockBean == null || TextUtils.isEmpty(lockBean.getType())) {
                    continue;
                }
                switch (lockBean.getType()) {
                    case "voice_call":
                        //语音
                        callSoundBean = lockBean;

                        break;
                    case "video_call":
                        //视频
                        callVideoBean = lockBean;
                        break;
                }
            }
        }
    }

    /**
     * 开始拨打视频
     *
     * @param isVideo 是否 使用免费通话券
     */
    private void startCallVideo(boolean isVideo) {
        UmEvent.onEventObject(UmEvent.USER_HPAGE_VIDEO_CALL, UmEvent.USER_INFO_ACTIVITY_NAME,
                UmEvent.USER_HPAGE_VIDEO_CALL_NAME);
        // A true call state ends the request with no message; otherwise video permission is
        // checked, and a grant forwards isVideo unchanged to the presenter.
        AgoraProxy.getInstance().checkCallState(new CallStateCallback() {
            @Override
            public void onState(boolean b) {
                if (b) return;

                PermissionUtils.checkVideoPermission(UserDetailNewActivity.this, hasPermission -> {
                    if (hasPermission) {
                        if (mPresenter != null) {
                            mPresenter.startCallVideo(mCurrentUserId + "", isVideo);
                        }
                    } else {
                        ToastUtil2.showToast(CallConstants.VIDEO_PERMISSION_DENIED_TIP);
                    }
                });
            }
        });
    }

    private void startCallVoice() {
        UmEvent.onEventObject(UmEvent.USER_HPAGE_VOICE_CALL, UmEvent.USER_INFO_ACTIVITY_NAME,
                UmEvent.USER_HPAGE_VOICE_CALL_NAME);
        // Same flow as the video call, using the sound permission and the presenter's voice call;
        // a denial shows the sound permission tip.
        AgoraProxy.getInstance().checkCallState(new CallStateCallback() {
            @Override
            public void onState(boolean b) {
                if (b) return;
                PermissionUtils.checkSoundPermission(UserDetailNewActivity.this, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasPermission) throws Exception {
                        if (hasPermission) {
                            if (mPresenter != null) {
                                mPresenter.startSoundCall(mCurrentUserId + "");
                            }
                        } else {
                            ToastUtil2.showToast(CallConstants.SOUND_PERMISSION_DENIED_TIP);
                        }
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDyTitle(@NonNull MessageEventBus eventBus) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) return;
        // The message must be an Integer moment count: a positive count hides the add-moment
        // entry, and zero or less shows it only on the owner's page.
        if ("REFRESH_USER_HOME_DYTITLE_EVENT".equals(eventBus.getTag())) {
            int count = (int) eventBus.getMessage();
            if (count > 0) {
                llAddMoment.setVisibility(View.GONE);
            } else {
                if (isSelf()) {
                    llAddMoment.setVisibility(View.VISIBLE);
                } else {
                    llAddMoment.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 心跳动画 插值器
     */
    static class PulseInterpolator implements TimeInterpolator {
        /**
         * Maps time to a pulse: input = 6x. For x below about 1/3, it returns 0.5 +
         * 0.5·sin(π/2·(input − 1)), rising 0 → 0.5 → 1 at inputs 0, 1, 2. After that, (0.5 +
         * 0.5·sin(π/4·(input − 8)))² decays 1 → 0.25 → 0 at inputs 2, 4, 6, and x = 1 returns 0.
         * With the 1→1.1 scale over 3000 ms, this is a 1 s swell and a 2 s ease back.
         */
        @Override
        public float getInterpolation(float x) {
            float input = x * 6.0f;
            float gap = 0.6666666f;
            if (input >= 0 && input < (1 - gap) * 6) {
                float duration = 6 * 0.33333334f;
                return (float) (0.5 + 0.5 * Math.sin(3.1416f
                        / duration * (input - (duration / 2.0f) - 0)));
            } else if (input >= (1 - gap) * 6 && input < 6) {
                float duration = gap * 6;
                return (float) Math.pow(0.5 + 0.5 * Math.sin(3.1416f
                        / duration * (input - (2.6666667f * 6 / 2.0f) - 0)), 2);
            } else {
                return 0.0f;
            }
        }
    }
}
