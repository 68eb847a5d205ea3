/*
 * Base activity that assembles a shared screen: an optional title bar and the subclass layout are
 * inflated into two ViewStubs of a common root, and the content is bound with data binding and
 * wrapped in a LoadSir service that swaps between content, init, empty, error and loading pages.
 * onCreate runs a fixed order of setup and then hooks: title bar, content and status pages,
 * initParam, status bar, a splash gate, then initView, initData and initListener, then the network
 * listener and screenshot observers. A delayed loading page is posted on mLoadingHandler, and
 * clearStatus cancels that post. Two content observers watch the image collections and show a
 * privacy toast when the newest image path looks like a screenshot. Subscriptions handed to accept
 * are disposed in onDestroy.
 */
package com.garnevik.wchat.mvvm.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;
import com.noober.background.BackgroundLibrary;
import com.altaza.asda.common.R;
import com.garnevik.wchat.activity.CommonWebActivity;
import com.garnevik.wchat.dialog.NetErrorDialogFragment;
import com.garnevik.wchat.mvvm.view.status.LoadingStatus;
import com.garnevik.wchat.event.EventMessage;
import com.garnevik.wchat.widget.TitleBar;

import app.dialog.DialogConfig;
import app.common.SplashLauncher;
import app.common.ToastUtil2;
import app.common.UrlConfig;

import com.kingja.loadsir.callback.Callback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * DB is the binding class generated for the layout returned by onBindLayout; the instance is
 * stored in mBinding by loadView.
 */
public abstract class BaseActivity<DB extends ViewDataBinding> extends AppCompatActivity
    implements StatusProvider, Consumer<io.reactivex.disposables.Disposable> {

  public static final String TAG = BaseActivity.class.getSimpleName();

  /**
   * The newest image path is lowercased and checked against these substrings, and a match with any
   * one of them counts as a screenshot.
   */
  private static final String[] KEYWORDS = {
      "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "screen_capture",
      "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap", "Screenshots"
  };

  /**
   * Columns read from the newest image row: the file path and the time the image was taken.
   */
  private final static String[] MEDIA_PROJECTIONS = {
      MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN
  };
  /**
   * This handler is kept apart from mHandler so that clearing it cancels only pending loading-page
   * posts.
   */
  private Handler mLoadingHandler = new Handler();
  private ContentObserver mInternalObserver;
  private ContentObserver mExternalObserver;
  /**
   * True from onStop until the next onStart, and the screenshot toast is suppressed while it is
   * true.
   */
  private boolean mIsStop;

  protected DB mBinding;

  /**
   * Every show* method switches which status page this service draws over mContentView.
   */
  protected com.kingja.loadsir.core.LoadService mBaseLoadService;
  protected View mContentView;
  protected View mView;
  protected TitleBar mSimpleTitleBar;
  /**
   * Filled through accept and cleared in onDestroy, which disposes every subscription collected so
   * far.
   */
  protected CompositeDisposable mDisposables = new CompositeDisposable();
  protected AppCompatActivity activity;
  protected AppCompatActivity mContext;
  protected Context mByteContext;
  protected ImmersionBar mImmersionBar;

  protected Bundle savedInstanceState;
  protected Handler mHandler = new Handler();
  protected Application mApplication;
  protected NetErrorDialogFragment mNetErrorDialogFragment;
  protected Activity mActivity;

  private boolean mIsFinishCall = false;

  /**
   * The activity can be passed wherever an RxJava Consumer of Disposable is expected, so each
   * subscription it receives is tied to this activity's lifetime.
   */
  @Override public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
    mDisposables.add(disposable);
  }

  /**
   * The path is lowercased and scanned keyword by keyword, returning at the first hit; for example
   * ".../pictures/screenshots/a.png" contains "screenshot" and returns true. A null path throws
   * here, and the catch in handleMediaContentChange absorbs it.
   */
  private boolean checkScreenShot(String data, long dateTaken) {
    data = data.toLowerCase();
    for (String keyWork : KEYWORDS) {
      if (data.contains(keyWork)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Called from an observer's onChange and reads only the single newest row of the changed
   * collection.
   */
  private void handleMediaContentChange(Uri contentUri) {
    Cursor cursor = null;
    try {
      // From API 29 the sort column, sort direction and limit are passed in a query-args Bundle.
      // Older releases take the limit appended to the sort-order string, and there the rows are
      // ordered by DATE_ADDED rather than DATE_TAKEN.
      if (android.os.Build.VERSION.SDK_INT >= 29) {
        Bundle queryArgs = new Bundle();
        queryArgs.putStringArray(android.content.ContentResolver.QUERY_ARG_SORT_COLUMNS,
            new String[] { MediaStore.Images.ImageColumns.DATE_TAKEN });
        queryArgs.putInt(android.content.ContentResolver.QUERY_ARG_SORT_DIRECTION,
            android.content.ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
        queryArgs.putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, 1);
        cursor = getContentResolver().query(contentUri, MEDIA_PROJECTIONS, queryArgs, null);
      } else {
        cursor = getContentResolver().query(contentUri, MEDIA_PROJECTIONS, null, null,
            MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");
      }

      // A null cursor or an empty collection means there is nothing to check.
      if (cursor == null) {
        return;
      }

      if (!cursor.moveToFirst()) {
        return;
      }

      // If a column is missing, getColumnIndex returns -1 and the read below throws, and the catch
      // turns that into a log line.
      int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
      int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);

      String data = cursor.getString(dataIndex);
      long dateTaken = cursor.getLong(dateTakenIndex);
      handleMediaRowData(data, dateTaken);
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.i("observerScreenShot", e.toString());
    } finally {
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
      }
    }
  }

  /**
   * The toast is shown only while the activity is started.
   */
  private void handleMediaRowData(String data, long dateTaken) {
    if (checkScreenShot(data, dateTaken) && !mIsStop) {
      ToastUtil2.showToast("截图可能含有个人隐私信息，请勿随意转发给他人。");
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Runs before super.onCreate and before any of this activity's views are inflated.
    BackgroundLibrary.inject(this);
    super.onCreate(savedInstanceState);

    this.savedInstanceState = savedInstanceState;
    mApplication = getApplication();

    // The root layout holds the vs_bar and vs_content stubs, which initCommonView and loadView
    // fill in.
    mView = LayoutInflater.from(this).inflate(R.layout.common_layout_root, null);
    setContentView(mView);

    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    mByteContext = this;
    activity = this;
    mContext = this;
    mActivity = this;

    mImmersionBar = ImmersionBar.with(this);

    EventBus.getDefault().register(this);

    // The title-bar hooks and onBindLayout run here, before initParam, so overrides of them cannot
    // rely on anything initParam sets up.
    initCommonView();
    loadView();
    initParam();
    setStatusBar();
    // When the splash mode is not 1, the splash screen is launched and this activity finishes.
    // initView, initData, initListener, the network listener and the screenshot observers are then
    // never set up, though EventBus and the views are already registered.
    if (SplashLauncher.currentMode != 1) {
      SplashLauncher.goSplashActivity();
      finish();
      return;
    }
    initView();
    initData();
    initListener();

    registerNetWorkListener();
    observerScreenShot();
  }

  /**
   * Releases what onCreate registered: handler posts, the network listener, EventBus, both
   * observers and the Rx subscriptions.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    mHandler.removeCallbacksAndMessages(null);
    NetworkUtils.unregisterNetworkStatusChangedListener(listener);
    KeyboardUtils.fixSoftInputLeaks(this);
    EventBus.getDefault().unregister(this);
    if (mInternalObserver != null) {
      getContentResolver().unregisterContentObserver(mInternalObserver);
    }
    if (mExternalObserver != null) {
      getContentResolver().unregisterContentObserver(mExternalObserver);
    }
    mDisposables.clear();
    // dismissAllowingStateLoss avoids the exception a plain dismiss can raise once the activity
    // state has been saved.
    if (mNetErrorDialogFragment != null) {
      mNetErrorDialogFragment.dismissAllowingStateLoss();
    }
  }

  /**
   * Hook that onStop calls when the app is no longer in the foreground.
   */
  protected boolean enableLeaveAppTip() {
    return true;
  }

  /**
   * Returning false makes observerScreenShot return before any observer is created or registered.
   */
  protected boolean enableObserverScreenShot() {
    return true;
  }

  @Override protected void onStart() {
    super.onStart();
    mIsStop = false;
  }

  @Override protected void onStop() {
    super.onStop();
    mIsStop = true;
    if (!AppUtils.isAppForeground()) {
      enableLeaveAppTip();
    }
  }

  // 刷新数据
  protected void onReload(@Nullable View v) {
    // Used as the LoadSir reload listener and by the error page's retry button: it shows the init
    // page and then runs initData again.
    showInitView();
    initData();
  }

  protected abstract void initView();

  public abstract void initData();

  public void initListener() {

  }

  protected void initParam() {

  }

  /**
   * 发生在SimpleBar初始化之前
   */
  @DrawableRes
  protected Integer onBindBarLeftIcon() {
    return null;
  }

  /**
   * 发生在SimpleBar初始化之前
   */
  @DrawableRes
  protected Integer onBindBarRightIcon() {
    return null;
  }

  /**
   * A null result from this or the other title-bar hooks leaves that part of the bar untouched,
   * because initSimpleBar checks each hook before applying it.
   */
  protected String onBindBarRightText() {
    return null;
  }

  protected String onBindBarTitleText() {
    return null;
  }

  protected void onLeftBackClick(@Nullable View v) {
    // Default action for the title bar's back button.
    finish();
  }

  protected void onRightTvClick(@Nullable View v) {

  }

  protected void onRightButtonClick(@Nullable View v) {

  }

  protected void onCenterText(@Nullable View v) {

  }

  protected void onRightImageAndTextViewClick(@Nullable View v) {

  }

  @Override public Callback getInitStatus() {
    // These status getters delegate to the StatusProvider defaults. loadView registers them once,
    // and every show* method looks pages up by their classes, so an override must return a stable
    // class.
    return StatusProvider.super.getInitStatus();
  }

  @Nullable @Override public List<Callback> getExtraStatus() {
    return StatusProvider.super.getExtraStatus();
  }

  @Override public Callback getLoadingStatus() {
    return StatusProvider.super.getLoadingStatus();
  }

  @Override public Callback getErrorStatus() {
    return StatusProvider.super.getErrorStatus();
  }

  @Override public Callback getEmptyStatus() {
    return StatusProvider.super.getEmptyStatus();
  }

  protected boolean enableSimpleBar() {
    // While this returns false, mSimpleTitleBar stays null and every title-bar setter below does
    // nothing.
    return false;
  }

  protected void loadView() {
    //创建Layout
    ViewStub viewStub = mView.findViewById(R.id.vs_content);
    // onBindLayout is called once here to fill the content stub.
    viewStub.setLayoutResource(onBindLayout());

    mContentView = viewStub.inflate();
    //创建databinding
    mBinding = DataBindingUtil.bind(mContentView);

    // The four built-in pages are registered, with the init page as the default. Extra pages from
    // getExtraStatus are added after them, and a null or empty list adds nothing.
    com.kingja.loadsir.core.LoadSir.Builder builder = new com.kingja.loadsir.core.LoadSir.Builder().addCallback(getInitStatus())
        .addCallback(getEmptyStatus())
        .addCallback(getErrorStatus())
        .addCallback(getLoadingStatus())
        .setDefaultCallback(getInitStatus().getClass());

    if (!CollectionUtils.isEmpty(getExtraStatus())) {
      for (Callback callback : getExtraStatus()) {
        builder.addCallback(callback);
      }
    }

    // Wraps mContentView so status pages replace it in place, and routes page reloads to onReload.
    mBaseLoadService = builder.build().register(mContentView, this::onReload);

    // Shows the real content straight away instead of the default init page.
    mBaseLoadService.showSuccess();
  }

  public void dismissLoadingDialog() {
    TipDialog.dismiss();
  }

  protected String getRightText() {
    if (mSimpleTitleBar != null) {
      return mSimpleTitleBar.getRightText();
    }
    // Returns an empty string when there is no title bar, and getCenterTitle returns null in the
    // same case.
    return "";
  }

  protected TextView getCenterTitle() {
    if (mSimpleTitleBar != null) {
      return mSimpleTitleBar.getCenterTitle();
    }
    return null;
  }

  /**
   * 是否返回状态变初始状态
   */
  public boolean canBackClearStatus() {
    // Overriding this to return false makes back always leave, even while the loading page is
    // shown.
    return true;
  }

  @Override public void onBackPressed() {
    // Back while the loading page is showing clears the status page instead of leaving.
    if (canBackClearStatus() && ((mBaseLoadService.getCurrentCallback() == LoadingStatus.class))) {
      clearStatus();
    } else {
      super.onBackPressed();
    }
  }

  protected void onBackPressedSupport() {
    onBackPressed();
  }

  protected void pop() {
    finish();
  }

  /**
   * Convenience method to finish the current Activity.
   */
  public void doFinish(View view) {
    finish();
  }

  @Override public void finish() {
    // doFinish, pop and the default onLeftBackClick all end here, so this flag is set on every
    // finish that goes through this class.
    mIsFinishCall = true;
    super.finish();
  }

  /**
   * Kept as a field so onDestroy unregisters the same instance that registerNetWorkListener
   * created.
   */
  NetworkUtils.OnNetworkStatusChangedListener listener;

  public void registerNetWorkListener() {
    NetworkUtils.isConnected();

    listener = new NetworkUtils.OnNetworkStatusChangedListener() {
      @Override public void onDisconnected() {

      }

      @Override public void onConnected(NetworkUtils.NetworkType networkType) {

      }
    };
    NetworkUtils.registerNetworkStatusChangedListener(listener);
  }

  /**
   * 设置标题栏左边按钮的可见性
   */
  protected void setBarLeftVisibility(int visibility) {
    if (mSimpleTitleBar != null) {
      mSimpleTitleBar.setBarLeftVisibility(visibility);
    }
  }

  /**
   * 隐藏标题栏下方的底线
   */
  protected void setBottomLineGone() {
    if (mSimpleTitleBar != null) mSimpleTitleBar.setBottomLineGone();
  }

  protected void resetRightText(String resetRightText2) {
    if (mSimpleTitleBar != null) {
      mSimpleTitleBar.setRightText(resetRightText2);
    }
  }

  protected void setRightTextColor(int resId) {
    if (mSimpleTitleBar != null) {
      mSimpleTitleBar.setmRightTextColor(resId);
    }
  }

  protected void setRightText(String text) {
    if (mSimpleTitleBar != null) {
      mSimpleTitleBar.setRightText(text);
    }
  }

  protected void setRightImage(int id) {
    if (mSimpleTitleBar != null) {
      mSimpleTitleBar.setRightImage_(id);
    }
  }

  protected void setRightBg(int id) {
    if (mSimpleTitleBar != null) {
      mSimpleTitleBar.setRightBg(id);
    }
  }

  protected void setCenterText(String title) {
    // Null or empty titles are ignored, so this cannot clear the title; use setCenterTitleGone for
    // that.
    if (!TextUtils.isEmpty(title) && mSimpleTitleBar != null) {
      mSimpleTitleBar.setCenterText(title);
    }
  }

  protected void setCenterTitleGone() {
    if (mSimpleTitleBar != null) {
      mSimpleTitleBar.setCenterTitleGone();
    }
  }

  protected void setTitleBarBgColor(int color) {
    if (mSimpleTitleBar != null) {
      mSimpleTitleBar.setTitleBarColor(color);
    }
  }

  private void initCommonView() {
    // The bar stub is inflated only when enableSimpleBar is true, and only then is mSimpleTitleBar
    // assigned.
    if (enableSimpleBar()) {
      ViewStub vsBar = mView.findViewById(R.id.vs_bar);
      vsBar.setLayoutResource(R.layout.common_layout_simplebar);
      View inflate = vsBar.inflate();
      mSimpleTitleBar = inflate.findViewById(R.id.ctb_simple);
      initSimpleBar();
    }
  }

  private void initSimpleBar() {
    // Each hook is called twice, once for the null check and once for the value. Clicks on the bar
    // are forwarded to the overridable on*Click methods below.
    if (onBindBarLeftIcon() != null) {
      mSimpleTitleBar.setLeftBtnIcon(onBindBarLeftIcon());
    }
    if (onBindBarRightIcon() != null) {
      mSimpleTitleBar.setRightBtnIcon(onBindBarRightIcon());
    }
    if (onBindBarRightText() != null) {
      mSimpleTitleBar.setRightText(onBindBarRightText());
    }
    if (onBindBarTitleText() != null) {
      mSimpleTitleBar.setCenterText(onBindBarTitleText());
    }

    mSimpleTitleBar.setTitleBarOnClickListener(new TitleBar.TitleBarListener() {
      @Override public void onBackClick(View v) {
        BaseActivity.this.onLeftBackClick(v);
      }

      @Override public void onRightClick(View v) {
        BaseActivity.this.onRightTvClick(v);
      }

      @Override public void onRightBtnClick(View v) {
        BaseActivity.this.onRightButtonClick(v);
      }

      @Override public void onCenterTextClick(View v) {
        BaseActivity.this.onCenterText(v);
      }

      @Override public void onRightImageAndTextViewClick(View v) {
        BaseActivity.this.onRightImageAndTextViewClick(v);
      }
    });
  }

  protected void setStatusBar() {
    // White status bar with dark icons and system-window fitting. It runs after loadView and
    // before the splash gate, so an override applies to every subclass screen.
    mImmersionBar.fitsSystemWindows(true)
        .statusBarColor(R.color.color_FFFFFF)
        .keyboardEnable(false)
        .statusBarDarkFont(true)
        .init();
  }

  /**
   * 显示空数据状态页
   *
   * @param dialogConfig 数据
   */
  public void showEmptyView(@Nullable DialogConfig dialogConfig) {
    // Clearing first cancels any pending delayed loading page, which could otherwise cover the
    // empty page 300 ms later.
    clearStatus();
    mBaseLoadService.setCallBack(getEmptyStatus().getClass(), (context, view) -> {
      // With a null config the empty page is shown as laid out. Otherwise the title is hidden when
      // empty, and the button is hidden when it has no text.
      if (dialogConfig != null) {
        ImageView imgNoData = view.findViewById(R.id.img_no_data);
        imgNoData.setImageResource(dialogConfig.iconRes);

        TextView tv_tip = view.findViewById(R.id.tv_tips);
        tv_tip.setText(dialogConfig.message);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(dialogConfig.title)) {
          tvTitle.setText(dialogConfig.title);
          tvTitle.setVisibility(View.VISIBLE);
        } else {
          tvTitle.setVisibility(View.GONE);
        }

        SuperTextView stvBtn = view.findViewById(R.id.stv_btn);
        if (!TextUtils.isEmpty(dialogConfig.buttonText)) {
          stvBtn.setVisibility(View.VISIBLE);
          stvBtn.setText(dialogConfig.buttonText);
          stvBtn.setOnClickListener(view1 -> {
            if (dialogConfig.listener != null) {
              dialogConfig.listener.onClick();
            }
          });
        } else {
          stvBtn.setVisibility(View.GONE);
        }
      }
    });

    mBaseLoadService.showCallback(getEmptyStatus().getClass());
  }

  public void showLoadingView(@Nullable String message) {
    // Cancels an earlier pending post so two calls in a row show the page once.
    mLoadingHandler.removeCallbacksAndMessages(null);
    mBaseLoadService.showSuccess();

    // The transport throws IllegalStateException if the loading layout lacks R.id.tv_tip; a null
    // message hides the tip.
    mBaseLoadService.setCallBack(getLoadingStatus().getClass(), (context, view) -> {
      TextView tvTip = view.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        throw new IllegalStateException(
            getLoadingStatus().getClass() + "必须带有显示提示文本的TextView,且id为R.id.tv_tip");
      } else if (message == null) {
        tvTip.setVisibility(View.GONE);
      } else {
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(message);
      }
    });
    //延迟加载
    mLoadingHandler.postDelayed(() -> mBaseLoadService.showCallback(getLoadingStatus().getClass()),
        300);
  }

  /**
   * Same setup as showLoadingView, but the loading page is shown at once with no delay.
   */
  public void showLoadingViewNoDelay(String message) {
    mLoadingHandler.removeCallbacksAndMessages(null);
    mBaseLoadService.showSuccess();
    mBaseLoadService.setCallBack(getLoadingStatus().getClass(), (context, view) -> {
      TextView tvTip = view.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        throw new IllegalStateException(
            getLoadingStatus().getClass() + "必须带有显示提示文本的TextView,且id为R.id.tv_tip");
      } else if (message == null) {
        tvTip.setVisibility(View.GONE);
      } else {
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(message);
      }
    });

    mBaseLoadService.showCallback(getLoadingStatus().getClass());
  }

  public void showInitView() {
    clearStatus();
    mBaseLoadService.showCallback(getInitStatus().getClass());
  }

  public void showErrorView(@Nullable Integer code) {
    clearStatus();
    // A code of -1 selects the no-network variant: a retry label, a no-network message, the
    // network-error image and a visible solution link. Any other code, or null, selects the
    // generic load-failed variant with the solution link hidden.
    mBaseLoadService.setCallBack(getErrorStatus().getClass(), (context, view) -> {
      SuperTextView retryText = view.findViewById(R.id.tv_retry);
      retryText.setText(code != null && code == -1 ? "重试" : "重新加载");
      retryText.setOnClickListener(view1 -> onReload(view));

      TextView tvTip = view.findViewById(R.id.tv_tip);
      tvTip.setText(code != null && code == -1 ? "当前无网络，请检查后重试"
          : "加载失败");

      ImageView ivImage = view.findViewById(R.id.iv_image);
      ivImage.setImageResource(code != null && code == -1
          ? R.mipmap.ic_net_error
          : R.mipmap.ic_load_fail);

      View tvSolution = view.findViewById(R.id.tv_solution);
      tvSolution.setVisibility(code != null && code == -1
          ? View.VISIBLE
          : View.GONE);

      View solve_const_phone = view.findViewById(R.id.tv_solution);

      solve_const_phone.setOnClickListener(view12 -> {
        // The solution link opens the network-error help page in the shared web activity.
        CommonWebActivity.Companion.start(mActivity, UrlConfig.getNetErrorUrl());
      });
    });

    mBaseLoadService.showCallback(getErrorStatus().getClass());
  }

  public void showSuccessView() {
    clearStatus();
    mBaseLoadService.showSuccess();
  }

  public void clearStatus() {
    // Shared first step of the other show* methods: it drops the delayed loading post and returns
    // to the content.
    mLoadingHandler.removeCallbacksAndMessages(null);
    mBaseLoadService.showSuccess();
  }

  /**
   * 指定在主线程处理
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventMessage message) {
  }

  /**
   * 显示加载框
   */
  public void showLoadingDialog(@Nullable String message) {
    // The back listener returns true so the back key is handled without leaving the page;
    // dismissLoadingDialog closes the dialog.
    com.kongzue.dialog.v3.WaitDialog.show(this, message).setOnBackClickListener(() -> {
      return true;
    });
  }

  /**
   * Layout id inflated into vs_content by loadView and then bound with DataBindingUtil.bind, so it
   * should be a data-binding layout.
   */
  protected abstract int onBindLayout();

  private void observerScreenShot() {
    if (!enableObserverScreenShot()) {
      return;
    }
    // Both observers use mHandler, so onChange and the query run on the main thread, and onDestroy
    // unregisters them.
    mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
        mHandler);
    mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        mHandler);
    getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI,
        false, mInternalObserver);
    getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        false, mExternalObserver);
  }

  /**
   * Remembers which image collection it watches so that onChange queries that same collection.
   */
  private class MediaContentObserver extends ContentObserver {

    private Uri uri;

    MediaContentObserver(Uri contentUri, Handler handler) {
      super(handler);
      uri = contentUri;
    }

    @Override public void onChange(boolean selfChange) {
      super.onChange(selfChange);
      handleMediaContentChange(uri);
    }
  }

  public void setCenterTvDrawable(@Nullable Drawable left, @Nullable Drawable top,
      @Nullable Drawable right, @Nullable Drawable bottom) {
    if (mSimpleTitleBar != null) {
      mSimpleTitleBar.setCenterTvDrawable(left, top, right, bottom);
    }
  }

  /**
   * 显示请求失败弹窗
   */
  public void showNetErrorDialog() {
    // One fragment is reused: a call while it is already added does nothing, so repeated failures
    // do not stack dialogs. onDestroy dismisses it.
    if (mNetErrorDialogFragment == null) {
      mNetErrorDialogFragment = NetErrorDialogFragment.Companion.newInstance();
      mNetErrorDialogFragment.show(getSupportFragmentManager(), "");
    } else {
      if (!mNetErrorDialogFragment.isAdded()) {
        mNetErrorDialogFragment.show(getSupportFragmentManager(), "");
      }
    }
  }
}
