/*
 * Extends the activity base with a ViewModel. During initParam it inflates standalone empty, error
 * and loading views, creates the ViewModel, attaches it to the lifecycle and optionally to the
 * binding, then connects the ViewModel's UI events to the base status and dialog methods before
 * the subclass adds its own observers. mBinding must already be set when initParam runs, because
 * the ViewModel may be placed into it there.
 */
package com.garnevik.wchat.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.altaza.asda.common.R;
import com.garnevik.wchat.mvvm.viewmodel.BaseViewModel;

/*
 * ViewModel基类
 */
public abstract class BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel<?>> extends BaseActivity<V> {
    protected VM mViewModel;
    protected View emptyView;
    protected View errorView;
    private TextView tvErrorInfo;
    protected View loadingView;
    /**
     * A value of 0, the initVariableId default, means the ViewModel is not set into the binding.
     */
    private int viewModelId;

    /**
     * 给ErrorView设置详细错误,只能在ErrorView展示前设置
     */
    public void setErrorInfo(String info) {
        // Does nothing until initParam has inflated errorView and found its tv_tip.
        if (tvErrorInfo != null)
            tvErrorInfo.setText(info);
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public int initVariableId() {
        return 0;
    }

    public <T extends ViewModel> T createViewModel(ViewModelProvider.Factory factory, Class<T> modelClass) {
        // Scoped to this activity, so repeated calls with the same class return the same instance
        // for as long as the activity's ViewModel store lasts.
        return ViewModelProviders.of(this, factory).get(modelClass);
    }

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    protected abstract VM initViewModel();

    /**
     * 初始化ViewModel的viewDataBinding
     */
    private void initViewDataBinding() {
        //私有的ViewModel与View的契约事件回调逻辑
        viewModelId = initVariableId();
        // initViewModel must return a non-null instance, since it is added as a lifecycle observer
        // next.
        mViewModel = initViewModel();
        getLifecycle().addObserver(mViewModel);
        if (viewModelId != 0) {
            mBinding.setVariable(viewModelId, mViewModel);
        }
    }

    @Override
    protected void loadView() {
        super.loadView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    protected void initBaseViewObservable() {
        // Each observer is tied to this activity's lifecycle. Loading events use
        // showLoadingViewNoDelay, and both error events share showErrorView.
        mViewModel.getShowInitViewEvent().observe(this, v -> showInitView());
        mViewModel.getShowLoadingViewEvent().observe(this, tip -> showLoadingViewNoDelay(tip));
        mViewModel.getShowEmptyViewEvent().observe(this, config -> showEmptyView(config));
        mViewModel.getShowErrorViewEvent().observe(this, code -> showErrorView(code));
        mViewModel.getShowAdapterNetErrViewEvent().observe(this, code -> showErrorView((Integer) code));
        mViewModel.getFinishSelfEvent().observe(this, v -> pop());
        mViewModel.getClearStatusEvent().observe(this, v -> clearStatus());
        mViewModel.getDismissLoadingDialogEvent().observe(this, v -> dismissLoadingDialog());
        mViewModel.getShowLoadingDialogEvent().observe(this, tip -> showLoadingDialog(tip));
    }

    @Override
    public  void initParam() {
        // Inflated with no parent, so these views are not attached to any hierarchy here.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.common_layout_empty, null);
        errorView = LayoutInflater.from(activity).inflate(R.layout.common_layout_error, null);
        tvErrorInfo = errorView.findViewById(R.id.tv_tip);
        loadingView = LayoutInflater.from(activity).inflate(R.layout.common_layout_loading, null);
        // The ViewModel must exist before initBaseViewObservable subscribes to its events, so this
        // order is required.
        initViewDataBinding();
        initBaseViewObservable();
        initViewObservable();
    }

    /**
     * 初始化ViewModel的观察者
     */
    protected abstract void initViewObservable();
}
