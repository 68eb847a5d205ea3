/*
 * Provides a base for fragments whose data-bound content sits inside a common root layout. LoadSir
 * wraps that content so it can switch between init, empty, error, loading and content screens.
 * onCreateView inflates the root, optionally inflates a title bar into one ViewStub, inflates and
 * binds the subclass layout in another, and then calls initParam, initView and initListener in
 * that order. initData runs either right after view creation or lazily, once the view is both
 * created and visible. Status calls can climb to a parent fragment, and disposables, EventBus
 * registration, handlers and the network dialog are released in onDestroy.
 */
package com.garnevik.wchat.mvvm.view;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kongzue.dialog.v3.TipDialog;
import com.altaza.asda.common.R;
import com.garnevik.wchat.activity.CommonWebActivity;
import com.garnevik.wchat.dialog.NetErrorDialogFragment;
import com.garnevik.wchat.event.CommonEvent;
import com.garnevik.wchat.widget.TitleBar;

import app.common.UrlConfig;
import app.dialog.DialogConfig;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * fragment基类 <br>
 * 1.根layout为common_layout_root.xml <br>
 * 2.使用title 请设置enableSimplebar = true,(即在common_layout_root.xml中显示title栏)<br>
 * 3.显示初始化加载中,空布局,错误布局 请使用showInitView,showLoadingView,showEmptyView,showErrorView方法<br>
 */
@SuppressWarnings("unchecked")
public abstract class BaseFragment<DB extends ViewDataBinding> extends BaseVisibilityFragment
        implements StatusProvider, Consumer<Disposable>, SimpleImmersionOwner {

    /**
     * Set in loadView from the inflated content layout, so it is null until onCreateView reaches
     * loadView.
     */
    protected DB mBinding;
    public AppCompatActivity mActivity;
    protected Application mApplication;
    protected Context mContext;
    /**
     * 基类布局view,负责动态填充{@link R.layout#common_layout_root}
     */
    protected View mView;
    /**
     * Holds no work of its own here; clearStatus and onDestroy drop whatever callbacks are queued
     * on it.
     */
    private Handler mLoadingHandler = new Handler();
    /**
     * Receives every Disposable passed to accept and is cleared in onDestroy.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    protected View mContentView;
    protected TitleBar mSimpleTitleBar;
    protected Handler mHandler = new Handler();
    /**
     * Wraps mContentView only, so status screens replace the subclass content while the title bar
     * stays visible.
     */
    protected LoadService mBaseLoadService;
    /**
     * Lazy-load flags: initData runs once both are true, and lazyLoad then resets both so it does
     * not repeat for the same view.
     */
    private boolean isViewCreated = false;
    private boolean isViewVisable = false;
    /**
     * Receives the lifecycle and visibility callbacks forwarded below on behalf of ImmersionBar.
     */
    protected SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);
    protected ImmersionBar mImmersionBar;

    protected enum BarSlot {
        /**
         * 返回图标
         */
        LEFT_BACK,
        /**
         * 返回图标,文字
         */
        LEFT_BACK_TEXT,
        /**
         * 左边icon
         */
        LEFT_ICON,
        /**
         * 中部标题
         */
        CENTER_TITLE,
        /**
         * 中部完全自定义,不需要标题
         */
        CENTER_CUSTOME,
        /**
         * 右边文字
         */
        RIGHT_TEXT,
        /**
         * 右边图标
         */
        RIGHT_ICON,
        /**
         * 右边完全自定义,不需要标题
         */
        RIGHT_CUSTOME
    }

    /**
     * Invoked from onViewCreated, lazyLoad, onResume on the ViewPager2 path, and onReload, so it
     * must tolerate being called again on retry.
     */
    public abstract void initData();

    public void initListener() {
    }

    /**
     * 初始化 动态加载的ViewStub的layout id
     *
     * @return 请返回对应的layout id
     */
    @LayoutRes
    protected abstract int onBindLayout();

    /**
     * Runs after the title bar and content binding exist, so mBinding and mSimpleTitleBar can be
     * used here.
     */
    protected abstract void initView();

    @Override
    public void accept(Disposable disposable) throws Exception {
        // As a Consumer of Disposable, the fragment can be handed to an RxJava chain; each
        // subscription collected here is disposed when onDestroy clears the set.
        mDisposables.add(disposable);
    }

    /**
     * 额外状态配置
     *
     * @return 返回被支持的状态
     */
    @Nullable
    @Override
    public List<Callback> getExtraStatus() {
        // The status getters return the StatusProvider defaults; override them to supply different
        // callbacks, which loadView registers with LoadSir.
        return StatusProvider.super.getExtraStatus();
    }

    @Override
    public Callback getInitStatus() {
        return StatusProvider.super.getInitStatus();
    }

    @Override
    public Callback getErrorStatus() {
        return StatusProvider.super.getErrorStatus();
    }

    @Override
    public Callback getEmptyStatus() {
        return StatusProvider.super.getEmptyStatus();
    }

    @Override
    public Callback getLoadingStatus() {
        return StatusProvider.super.getLoadingStatus();
    }

    /**
     * Only the first element is used, and a null or blank first title leaves the bar unchanged;
     * for example, {" "} keeps the current title. The method throws when the simple bar is
     * disabled.
     */
    protected void setTitle(String titles[]) {
        if (enableSimpleBar()) {
            if (titles != null && titles.length > 0 && titles.length > 0) {
                if (titles[0] != null && titles[0].trim().length() > 0) {
                    mSimpleTitleBar.setCenterText(titles[0]);
                }
            }
        } else {
            throw new IllegalStateException("导航栏中不可用,请设置enableSimplebar为true");
        }
    }

    /**
     * 启用简易标题栏时填充并初始化标题栏
     */
    private void initCommonView() {
        // When the bar is disabled, mSimpleTitleBar stays null, and the bar setters below check
        // for that.
        if (enableSimpleBar()) {
            ViewStub vs = mView.findViewById(R.id.vs_bar);
            vs.setLayoutResource(R.layout.common_layout_simplebar);
            // A ViewStub can be inflated only once, so this must run once per created view, which
            // onCreateView ensures.
            mSimpleTitleBar = vs.inflate().findViewById(R.id.ctb_simple);
            initSimpleBar(mSimpleTitleBar);
        }
    }

    /**
     * 初始化加载状态布局
     */
    protected void loadView() {
        ViewStub vsContent = mView.findViewById(R.id.vs_content);
        // The subclass layout replaces the content stub before binding, so mBinding refers to that
        // layout's root.
        vsContent.setLayoutResource(onBindLayout());
        mContentView = vsContent.inflate();
        mBinding = DataBindingUtil.bind(mContentView);
        // Each status callback must be registered here before showCallback or setCallBack can
        // refer to its class. UserAskTracker is set as the default callback.
        LoadSir.Builder baseLoadServiceBuilder = new LoadSir.Builder()
                .addCallback(getInitStatus())
                .addCallback(getEmptyStatus())
                .addCallback(getErrorStatus())
                .addCallback(getLoadingStatus())
                .setDefaultCallback(SuccessCallback.class);
        // Extra statuses are added only when the list is non-empty; getExtraStatus is called again
        // for the loop, so it should return the same list each time.
        if (!CollectionUtils.isEmpty(getExtraStatus())) {
            for (Callback callback : getExtraStatus()) {
                baseLoadServiceBuilder.addCallback(callback);
            }
        }
        // Registration replaces mContentView with the LoadSir container, and a retry on a status
        // view routes to onReload.
        mBaseLoadService = baseLoadServiceBuilder.build().register(mContentView, this::onReload);
    }

    /**
     * 初始化参数操作，比如Bundle的数据获取
     */
    protected void initParam() {
    }

    /**
     * 设置view属性,由于子类需要将数据绑定到mBinding,子类必须在onCreateView中方里初始化完成，如果没有Binding对象可不必重写
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mView = inflater.inflate(R.layout.common_layout_root, container, false);
        // Swipe-back fragments get an opaque white root so content beneath does not show through
        // while dragging.
        if (enableSwipeBack()) {
            mView.setBackgroundColor(Color.WHITE);
        }
        mImmersionBar = ImmersionBar.with(this);
        mActivity = (AppCompatActivity) getActivity();
        // Order matters: the bar and content must exist before initParam and initView. ButterKnife
        // binds last, against the whole root, so its fields are still unset inside initView and
        // initListener.
        initCommonView();
        loadView();
        initParam();
        initView();
        initListener();
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before lazyLoad, which needs both flags.
        isViewCreated = true;
        // In lazy mode, isViewVisable starts false and only setUserVisibleHint changes it. Without
        // an earlier setUserVisibleHint(true), nothing loads here, and loading waits for the hint
        // or for onResume.
        if (enableLazy()) {
            lazyLoad();
        } else {
            initData();
        }
    }

    /**
     * 初始化标题栏
     *
     * @param bar   标题栏
     */
    private void initSimpleBar(TitleBar bar) {
        // The left area and bottom line are hidden first, and subclass hooks then add content; a
        // null from a hook keeps the bar's own default.
        mSimpleTitleBar.setBarLeftVisibility(View.GONE);
        mSimpleTitleBar.setBottomLineGone();
        Integer drawable = onBindBarLeftIcon();
        if (drawable != null) {
            bar.setLeftBtnIcon(drawable);
        }
        Integer rightDrawable = onBindBarRightIcon();
        if (rightDrawable != null) {
            bar.setRightBtnIcon(rightDrawable);
        }
        String text = onBindBarRightText();
        if (text != null) {
            bar.setRightText(text);
        }
        String title = onBindBarTitleText();
        if (title != null) {
            bar.setCenterText(title);
        }
        // Routes every bar click to an overridable hook; only the back click has default
        // behaviour.
        bar.setTitleBarOnClickListener(new TitleBar.TitleBarListener() {
            @Override
            public void onBackClick(View v) {
                onLeftBackClick(v);
            }

            @Override
            public void onRightClick(View v) {
                onRightTvClick(v);
            }

            @Override
            public void onCenterTextClick(View v) {
                onCenterText(v);
            }

            @Override
            public void onRightImageAndTextViewClick(View v) {
                onRightImageAndTextView(v);
            }

            @Override
            public void onRightBtnClick(View v) {
                onRightButtonClick(v);
            }
        });
    }

    protected String onBindBarTitleText() {
        return null;
    }

    protected String onBindBarRightText() {
        return null;
    }

    @DrawableRes
    protected Integer onBindBarRightIcon() {
        return null;
    }

    @DrawableRes
    protected Integer onBindBarLeftIcon() {
        return null;
    }

    protected void onCenterText(View v) {

    }

    /**
     * These bar setters do nothing when the simple bar was never inflated; setCenterText also
     * ignores empty text.
     */
    protected void resetRightText(String text) {
        if (mSimpleTitleBar != null)
            mSimpleTitleBar.setRightText(text);
    }

    protected void setBarLeftVisibility(int visibility) {
        if (mSimpleTitleBar != null)
            mSimpleTitleBar.setBarLeftVisibility(visibility);
    }

    protected void setCenterText(String text) {
        if (!TextUtils.isEmpty(text) && mSimpleTitleBar != null) {
            mSimpleTitleBar.setCenterText(text);
        }
    }

    protected void setRightRVV(boolean visibility) {
        if (mSimpleTitleBar != null)
            mSimpleTitleBar.setRightImageAndTextVisibility(visibility);
    }

    protected void setRightBtnIcon(@DrawableRes int icon) {
        if (mSimpleTitleBar != null)
            mSimpleTitleBar.setRightBtnIcon(icon);
    }

    /**
     * This dereferences mSimpleTitleBar directly, so the simple bar must be enabled before calling
     * it.
     */
    protected void setSimpleBarBg(@ColorInt int colorId) {
        mSimpleTitleBar.setBackgroundColor(colorId);
    }

    /**
     * 右部自定义布局点击事件
     */
    protected void onRightImageAndTextView(View view) {

    }

    protected void onRightButtonClick(View view) {

    }

    /**
     * 左侧返回点击
     *
     * @param view View
     */
    protected void onLeftBackClick(View view) {
        // Finishes the whole host activity rather than removing only this fragment.
        mActivity.finish();
    }

    /**
     * 左侧返回取消点击
     *
     * @param view View
     */
    protected void onLeftCancelClick(View view) {

    }

    protected void onRightTvClick(View v) {


    }

    /**
     * 清除加载状态
     */
    public void clearStatus() {
        // A parent BaseFragment is cleared only when it shows a simple bar, while a parent
        // BaseDialogFragment is always cleared. Pending loading callbacks are then dropped and the
        // content is shown.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BaseFragment) {
            BaseFragment bf = (BaseFragment) parentFragment;
            if (bf.enableSimpleBar()) {
                bf.clearStatus();
            }
        } else if (parentFragment instanceof BaseDialogFragment) {
            BaseDialogFragment baseDialogFragment = (BaseDialogFragment) parentFragment;
            baseDialogFragment.clearStatus();
        }
        mLoadingHandler.removeCallbacksAndMessages(null);
        mBaseLoadService.showSuccess();
    }

    public void showEmptyView(DialogConfig config) {
        // Every show method clears first, so a leftover parent or loading state cannot stay on
        // screen above the new one.
        clearStatus();
        // The empty view is configured just before it is shown. A null config keeps the layout's
        // defaults, an iconRes of 0 keeps the default image, a non-zero type is used as a
        // background resource, and an empty buttonText hides the button.
        mBaseLoadService.setCallBack(getEmptyStatus().getClass(), (context, view) -> {
            if (config != null) {
                ImageView img_no_data = view.findViewById(R.id.img_no_data);
                if (config.iconRes != 0)
                    img_no_data.setImageResource(config.iconRes);
                TextView t1 = view.findViewById(R.id.tv_tips);
                t1.setText(config.message);
                TextView tv_title = view.findViewById(R.id.tv_title);
                if (!TextUtils.isEmpty(config.title)) {
                    tv_title.setText(config.title);
                    tv_title.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setVisibility(View.GONE);
                }
                SuperTextView t2 = view.findViewById(R.id.stv_btn);
                t2.clearFocus();
                if (!TextUtils.isEmpty(config.buttonText)) {
                    t2.setVisibility(View.VISIBLE);
                    t2.setText(config.buttonText);
                    t2.setOnClickListener(v -> {
                        if (config.listener != null) {
                            config.listener.onClick();
                        }
                    });
                } else {
                    t2.setVisibility(View.GONE);
                }
                if (config.type != 0)
                    view.setBackgroundResource(config.type);
            }
        });
        mBaseLoadService.showCallback(getEmptyStatus().getClass());
    }

    public void showInitView() {
        clearStatus();
        mBaseLoadService.showCallback(getInitStatus().getClass());
    }

    /**
     * A code of -1 selects the no-network variant, with "重试", the network tip and image, and a
     * visible solution link. Any other code or null gives "重新加载" and the load-failure image; for
     * example, showErrorView(500) hides the link.
     */
    public void showErrorView(Integer code) {
        clearStatus();
        mBaseLoadService.setCallBack(getErrorStatus().getClass(), (context, view) -> {
            TextView t1 = view.findViewById(R.id.tv_retry);
            t1.setText(code != null && code == -1 ? "重试" : "重新加载");
            t1.setOnClickListener(v -> {
                // Retry goes through onReload, so a subclass override of onReload also handles
                // this button.
                onReload(view);
            });
            TextView t2 = view.findViewById(R.id.tv_tip);
            ImageView img = view.findViewById(R.id.iv_image);
            t2.setText(code != null && code == -1 ? "当前无网络，请检查后重试" : "加载失败");
            img.setImageResource(code != null && code == -1 ? R.mipmap.ic_net_error : R.mipmap.ic_load_fail);
            view.findViewById(R.id.tv_solution).setVisibility(code != null && code == -1 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_solution).setOnClickListener(v -> {
                CommonWebActivity.Companion.start(mActivity, UrlConfig.getNetErrorUrl());
            });
        });
        mBaseLoadService.showCallback(getErrorStatus().getClass());
    }

    public void showLoadingDialog(String tip) {
        // The back-click listener returns true; dismissLoadingDialog is the paired call that
        // closes the dialog.
        com.kongzue.dialog.v3.WaitDialog.show(mActivity, tip).setOnBackClickListener(() -> true);
    }

    public void showLoadingView(final String title) {
        // When a parent BaseFragment shows a simple bar, the parent's load service displays the
        // loading screen and this fragment's status is left untouched.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) parentFragment;
            if (baseFragment.enableSimpleBar()) {
                baseFragment.showLoadingView(title);
                return;
            }
        }
        clearStatus();
        mBaseLoadService.setCallBack(getLoadingStatus().getClass(), (context, view) -> {
            TextView tvTip = view.findViewById(R.id.tv_tip);
            // The loading layout must contain tv_tip, otherwise showing it throws.
            if (tvTip == null) {
                throw new IllegalStateException(getLoadingStatus().getClass() + "必须带有显示提示文本的TextView,且id为R.id.tv_tip");
            }
            //标题为空隐藏提示文本,不为空显示提示文本
            if (title == null) {
                tvTip.setVisibility(View.GONE);
            } else {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(title);
            }
        });
        mBaseLoadService.showCallback(getLoadingStatus().getClass());
    }

    /**
     * 子类可以重写该方法，实现重新加载方法,基类默认提示页面点击会重新调用initData初始化数据
     */
    protected void onReload(View v) {
        // Shows the init screen first, so the user sees progress while initData reloads.
        showInitView();
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = Utils.getApp();
        // Registered here and unregistered in onDestroy. EventBus rejects a subscriber class with
        // no @Subscribe methods, and the empty onEvent methods below satisfy that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
        // Drops queued handler work and disposes subscriptions, so no callback touches views after
        // the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mLoadingHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        mDisposables.clear();
        if (mNetErrorDialogFragment != null) {
            mNetErrorDialogFragment.dismissAllowingStateLoss();
        }
    }

    public void dismissLoadingDialog() {
        TipDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When setUserVisibleHint is never called, onResume triggers the first initData instead.
        // Clearing isViewCreated limits this to once per created view.
        if (enableLazy() && isViewPager2() && isViewCreated) {
            initData();
            isViewCreated = false;
        }
    }

    protected boolean isViewPager2() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
        // Reads the stored hint back instead of using the parameter directly.
        isViewVisable = getUserVisibleHint();
        if (enableLazy()) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // Example: if the hint arrives before the view, the first lazyLoad fails on isViewCreated,
        // and onViewCreated's call then succeeds. Either order loads once.
        if (isViewCreated && isViewVisable) {
            initData();
            isViewCreated = false;
            isViewVisable = false;
        }
    }

    protected NetErrorDialogFragment mNetErrorDialogFragment;

    public void showNetErrorDialog() {
        // A single instance is reused and shown only when it is not already added, which prevents
        // stacking duplicate dialogs.
        if (mNetErrorDialogFragment == null) {
            mNetErrorDialogFragment = NetErrorDialogFragment.Companion.newInstance();
            mNetErrorDialogFragment.show(getFragmentManager(), "");
        } else {
            if (!mNetErrorDialogFragment.isAdded()) {
                mNetErrorDialogFragment.show(getFragmentManager(), "");
            }
        }
    }

    protected void pop() {
        mActivity.finish();
    }

    /**
     * Empty handlers for subclasses to override. The sticky variant receives the last sticky
     * CommonEvent as soon as register runs in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {

    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSticky(CommonEvent event) {
    }

    /**
     * Hook defaults: no simple bar, no swipe back, no immersion, and lazy loading on.
     */
    protected boolean enableSimpleBar() {
        return false;
    }

    /**
     * 是否启用滑动返回功能
     */
    protected boolean enableSwipeBack() {
        return false;
    }

    /**
     * 是否开启沉浸式
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {
        // Uses a white status bar with dark icons, fits system windows, and leaves keyboard
        // adjustment off.
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .keyboardEnable(false).init();
    }

    protected boolean enableLazy() {
        return true;
    }
}
