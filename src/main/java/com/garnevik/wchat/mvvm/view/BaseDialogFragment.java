/*
 * Provides a base for dialog fragments that inflate a subclass layout into a shared root, bind it
 * with data binding, and wrap it in a LoadSir load service that switches between init, empty,
 * error and loading status views. onCreateView runs setup in a fixed order: inflate the root,
 * optionally register with EventBus, strip the window title and background, then initParam,
 * loadView, initView, initData and initListener. onStart then sizes and places the window from
 * isCenter, isBottom and the width or height percent hooks. Every show method goes through
 * clearStatus first, so a pending delayed loading view never overrides a later status.
 */
package com.garnevik.wchat.mvvm.view;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.altaza.asda.common.R;
import com.garnevik.wchat.activity.CommonWebActivity;

import app.common.UrlConfig;
import app.dialog.DialogConfig;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * DB is the binding type for the onBindLayout layout; mBinding and mBaseLoadService stay null
 * until loadView has run inside onCreateView.
 */
public abstract class BaseDialogFragment<DB extends ViewDataBinding> extends DialogFragment implements StatusProvider {
    /**
     * Bundle key under which DialogFragment stores the dialog's state; onActivityCreated reads it
     * back to restore that state into the dialog by hand.
     */
    private static final String SAVED_DIALOG_STATE_TAG = "android:savedDialogState";
    protected LoadService mBaseLoadService;
    protected DB mBinding;
    protected Context mContext;
    protected AppCompatActivity mActivity;
    protected Application mApplication;
    protected View mContentView;
    protected View mView;

    protected ImmersionBar mImmersionBar;
    /**
     * Kept apart from mHandler so clearStatus can cancel the delayed loading view without dropping
     * work that subclasses post on mHandler.
     */
    private Handler mLoadingHandler = new Handler();
    protected Handler mHandler = new Handler();

    /**
     * Cancels any pending loading post before showing the success state; calling it before
     * loadView fails because mBaseLoadService is still null.
     */
    public void clearStatus() {
        mLoadingHandler.removeCallbacksAndMessages(null);
        mBaseLoadService.showSuccess();
    }

    /**
     * Read in onStart, where isCenter is checked first, so if both hooks return true the centered
     * layout wins.
     */
    public boolean isBottom() {
        return false;
    }

    public boolean isCenter() {
        return false;
    }

    /**
     * The subclass layout replaces the vs_content stub, and the load service is registered on that
     * inflated content, so status views cover only the content and not the whole root.
     */
    protected void loadView() {

        ViewStub vsContent = mView.findViewById(R.id.vs_content);
        vsContent.setLayoutResource(onBindLayout());
        mContentView = vsContent.inflate();
        mBinding = DataBindingUtil.bind(mContentView);

        LoadSir.Builder builder = new LoadSir.Builder()
                .addCallback(getInitStatus())
                .addCallback(getEmptyStatus())
                .addCallback(getErrorStatus())
                .addCallback(getLoadingStatus())
                .setDefaultCallback(SuccessCallback.class);
        if (!CollectionUtils.isEmpty(getExtraStatus())) {
            // Extra statuses are added after the four standard ones; getExtraStatus is called
            // twice here, so it should return the same list each time.
            for (Callback status : getExtraStatus()) {
                builder.addCallback(status);
            }
        }
        // onReload becomes the retry handler of the registered service.
        mBaseLoadService = builder  .build().register(mContentView, this::onReload);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(getShowsDialog()){
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(true);

        FragmentActivity fp = getActivity();
        if(fp != null && getDialog() != null){
            getDialog().setOwnerActivity(fp);
        }

        // On recreation the saved dialog bundle is restored into the dialog; nothing happens when
        // either the bundle or the dialog is missing.
        if(savedInstanceState != null){
            Bundle dialogSate = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG);
            if(dialogSate != null && getDialog() != null){
                getDialog().onRestoreInstanceState(dialogSate);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be an AppCompatActivity; mContext and mActivity refer to
        // the same object.
        mContext = mActivity = (AppCompatActivity) getActivity();
        mView = inflater.inflate(R.layout.common_layout_root, container, false);

        // Paired with the unregister in onDestroy; both read userEventBus, so it must return the
        // same value for the fragment's whole lifetime.
        if(userEventBus()){
            EventBus.getDefault().register(this);
        }

        if(getDialog() != null && getDialog().getWindow() != null){
            // 去除外部灰色背景
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Runs before any content is set on the dialog, which requestWindowFeature requires.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Order matters: initParam runs before loadView, and initView, initData and initListener
        // run only after mBinding and mBaseLoadService exist.
        initParam();
        loadView();
        initView();
        initData();
        initListener();
        return mView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops posted work from both handlers so no delayed callback reaches the load service
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mLoadingHandler.removeCallbacksAndMessages(null);

        if(userEventBus()){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns to the init status, then asks the subclass to fetch again; also used as the error
     * view's retry click.
     */
    protected void onReload(View v) {
        showInitView();
        initData();
    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if(dialog != null){
            Window window = dialog.getWindow();
            if(window != null){
                WindowManager.LayoutParams params = window.getAttributes();
                if(params != null){
                    // Centered mode takes its width from getWidthPercent, e.g. the default 0.85 on
                    // a 1080 px wide screen gives (int)(1080 * 0.85) = 918; a percent of 0 means
                    // full screen width.
                    if(isCenter()){
                        params.gravity = Gravity.CENTER;
                        if(getWidthPercent() == 0){
                            params.width = ScreenUtils.getScreenWidth();
                        }else{
                            params.width = (int)( ScreenUtils.getScreenWidth() * getWidthPercent());
                        }
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }else if(isBottom()){

                        // Bottom mode always spans the full width; a height percent of 0 keeps
                        // wrap_content, otherwise e.g. 0.5 on a 2000 px tall screen gives 1000 px.
                        params.gravity = Gravity.BOTTOM;

                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        if(getHeightPercent() == 0){
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }else{
                            params.height = (int)( ScreenUtils.getScreenHeight() * getHeightPercent());
                        }
                    }else{
                        // With neither flag set the window wraps its content in the center and
                        // both percent hooks are ignored.
                        params.gravity = Gravity.CENTER;
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT; //自适应大小
                    }


                    window.setAttributes(params);
                    dialog.getWindow().setBackgroundDrawable(null);
                }

            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getDialog() != null){
            try {
                getDialog().setOnDismissListener(null);
                getDialog().setOnCancelListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state; if the transaction throws IllegalStateException, the dialog is not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {

        }
    }

    public void showEmptyView(DialogConfig config) {
        clearStatus();
        // The lambda fills the empty view before it is shown; with a null config the view keeps
        // its layout defaults. Title and button are hidden when their text is empty, and a button
        // click does nothing without a listener.
        mBaseLoadService.setCallBack(getEmptyStatus().getClass(), (context, view) -> {
            if (config != null) {
                ImageView ivBg = view.findViewById(R.id.img_no_data);
                ivBg.setImageResource(config.iconRes);
                TextView tvTips = view.findViewById(R.id.tv_tips);
                tvTips.setText(config.message);
                TextView titleView=view.findViewById(R.id.tv_title);
                if(!TextUtils.isEmpty(config.title)){
                    titleView.setText(config.title);
                    titleView.setVisibility(View.VISIBLE);
                }else {
                    titleView.setVisibility(View.GONE);
                }

                SuperTextView btnView= view.findViewById(R.id.stv_btn);
                if(!TextUtils.isEmpty(config.buttonText)){
                    btnView.setVisibility(View.VISIBLE);
                    btnView.setText(config.buttonText);
                    btnView.setOnClickListener(v -> {
                        if(config.listener!=null){
                            config.listener.onClick();
                        }
                    });
                }else {
                    btnView.setVisibility(View.GONE);
                }
            }
        });
        mBaseLoadService.showCallback(getEmptyStatus().getClass());
    }

    public void showErrorView(@Nullable Integer errorType) {
        clearStatus();
        // errorType -1 selects the no-network variant, with the retry label, network tip and image
        // and a visible solution link; null or any other value gives the generic load-failure
        // variant with the link hidden.
        mBaseLoadService.setCallBack(getErrorStatus().getClass(), (context, view) -> {
            //重试按钮
            TextView textView=view.findViewById(R.id.tv_retry);
            textView.setText(errorType == null || errorType != -1?"重新加载":"重试");
            textView.setOnClickListener(v -> onReload(view));
            ((TextView)view.findViewById(R.id.tv_tip)).setText(errorType == null || errorType != -1?"加载失败":"当前无网络，请检查后重试");
            ((ImageView)view.findViewById(R.id.iv_image)).setImageResource(errorType == null || errorType != -1?R.mipmap.ic_load_fail:R.mipmap.ic_net_error);
            View solutionView= view.findViewById(R.id.tv_solution);
            //网络解决方案
            solutionView.setVisibility(errorType == null || errorType != -1?View.GONE :View.VISIBLE);
            // Opens the network error help page in a web activity hosted by mActivity.
            solutionView.setOnClickListener(v -> CommonWebActivity.Companion.start(mActivity,UrlConfig.getNetErrorUrl()));

        });
        mBaseLoadService.showCallback(getErrorStatus().getClass());
    }

    public void showInitView() {
        clearStatus();
        mBaseLoadService.showCallback(getInitStatus().getClass());
    }

    public void showLoadingView(@Nullable String tip) {
        clearStatus();
        mBaseLoadService.setCallBack(getLoadingStatus().getClass(), (context, view) -> {
            TextView textView = view.findViewById(R.id.tv_tip);
            // The loading layout must contain tv_tip, and a missing view throws at once; a null
            // tip hides the text instead of showing an empty line.
            if (textView == null) {
                throw new IllegalStateException(getLoadingStatus().getClass() + "必须带有显示提示文本的TextView,且id为R.id.tv_tip");
            }
            if (tip == null) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(tip);
            }
        });
        // The loading view appears only after 300 ms; if clearStatus or another show method runs
        // first the post is cancelled, so fast loads never flash the loading state.
        mLoadingHandler.postDelayed(() -> mBaseLoadService.showCallback(getLoadingStatus().getClass()), 300);
    }

    protected boolean userEventBus(){
        return false;
    }
    protected void initParam(){
    }
    /**
     * This layout is inflated into the vs_content stub and must be a data binding layout for
     * DataBindingUtil.bind to fill mBinding.
     */
    @LayoutRes
    protected abstract int onBindLayout();
    protected abstract void initView();
    /**
     * Called once from onCreateView and again on every reload.
     */
    public abstract void initData();

    public void initListener() {
    }


    /**
     * Used only in centered mode; return 0 for full screen width.
     */
    public  float getWidthPercent() {
        //宽度的比例
        return 0.85F;
    }

    /**
     * Used only in bottom mode; the default 0 keeps the height as wrap_content.
     */
    public  float getHeightPercent() {
        //高度的比例
        return 0f;
    }

}
