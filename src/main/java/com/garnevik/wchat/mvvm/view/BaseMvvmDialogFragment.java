/*
 * Adds a ViewModel to the dialog fragment base. initParam creates it through initViewModel,
 * registers it for lifecycle events, connects its status events to the dialog's own status
 * methods, and then lets the subclass add observers. The ViewModel is never set into the binding,
 * and its finish event dismisses the dialog, allowing state loss.
 */
package com.garnevik.wchat.mvvm.view;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.garnevik.wchat.mvvm.viewmodel.BaseViewModel;

/**
 * 基类DialogFragment
 */
public abstract class BaseMvvmDialogFragment<DB extends ViewDataBinding, VM extends BaseViewModel<?>> extends BaseDialogFragment<DB> {

    protected VM mViewModel;

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public abstract VM initViewModel();

    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> modelClass) {
        // Scoped to the given fragment, so passing a parent fragment lets both share one instance.
        return ViewModelProviders.of(fragment).get(modelClass);
    }

    @Override
    @CallSuper
    protected void loadView() {
        super.loadView();
    }

    protected void initBaseViewObservable() {
        // Only init, empty, error, finish and clear events are handled here; loading events are
        // not observed.
        mViewModel.getShowInitViewEvent().observe(this, v -> showInitView());
        mViewModel.getShowEmptyViewEvent().observe(this, config -> showEmptyView(config));
        mViewModel.getShowErrorViewEvent().observe(this, integer -> showErrorView(integer));
        mViewModel.getFinishSelfEvent().observe(this, v -> dismissAllowingStateLoss());
        mViewModel.getClearStatusEvent().observe(this, v -> clearStatus());
    }

    @Override
    protected void initParam() {
        //私有的ViewModel与View的契约事件回调逻辑
        initViewDataBinding();
        //注册ViewModel与View的契约UI回调事件
        initBaseViewObservable();
        initViewObservable();
    }

    /**
     * 初始化ViewModel的观察者
     */
    protected abstract void initViewObservable();

    /**
     * 初始化ViewModel的viewDataBinding
     */
    private void initViewDataBinding() {
        // Must return non-null: the next line registers it, and initBaseViewObservable reads its
        // events right after.
        mViewModel = initViewModel();
        getLifecycle().addObserver(mViewModel);
    }
}
