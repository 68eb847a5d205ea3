/*
 * Base fragment that connects a view model to a data-binding layout and turns the view model's
 * status events into calls on the fragment. During initParam it inflates the empty, error and
 * loading views, gets the view model from the subclass, registers it as a lifecycle observer and,
 * if a variable id is given, binds it into the layout. It then subscribes to the base status
 * events before the subclass registers its own observers. Subclasses supply initViewModel and
 * initViewObservable, and may supply a binding variable id.
 */
package com.garnevik.wchat.mvvm.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.altaza.asda.common.R;
import com.garnevik.wchat.activity.CommonWebActivity;
import com.garnevik.wchat.mvvm.viewmodel.BaseViewModel;

import app.common.UrlConfig;

/**
 * app framework
 * fragment基类
 */
public abstract class BaseMvvmFragment<DB extends ViewDataBinding, VM extends BaseViewModel<?>> extends BaseFragment<DB> {

    public VM mViewModel;
    private int viewModelId;

    /**
     * ViewModelProviders scopes the instance to this fragment, so repeated calls with the same
     * class return the same view model for as long as the fragment keeps it.
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return ViewModelProviders.of(fragment).get(cls);
    }

    /**
     * Zero means the layout has no variable for the view model. Subclasses return their
     * data-binding variable id to have it set.
     */
    public int initVariableId() {
        return 0;
    }

    /**
     * init ViewModel
     *
     * @return BaseViewModel
     */
    public abstract VM initViewModel();

    /**
     * init ViewDataBinding
     */
    private void initViewDataBinding() {
        viewModelId = initVariableId();
        mViewModel = initViewModel();
        // Being an observer lets the view model's ON_DESTROY-annotated onCleared run when this
        // fragment's lifecycle is destroyed.
        getLifecycle().addObserver(mViewModel);

        if (viewModelId != 0)
            mBinding.setVariable(viewModelId, mViewModel);
    }

    /**
     * init liveData data observe
     */
    protected void initBaseViewObservable() {
        // init data
        mViewModel.getShowInitViewEvent().observe(this, v -> showInitView());

        mViewModel.getShowLoadingViewEvent().observe(this, s -> showLoadingView(s));

        mViewModel.getShowEmptyViewEvent().observe(this, s -> showEmptyView(s));

        mViewModel.getShowErrorViewEvent().observe(this, i -> showErrorView(i));

        // finish page
        mViewModel.getFinishSelfEvent().observe(this, v -> pop());

        // ... other status
        mViewModel.getClearStatusEvent().observe(this, v -> clearStatus());

        mViewModel.getDismissLoadingDialogEvent().observe(this, v -> dismissLoadingDialog());

        mViewModel.getShowLoadingDialogEvent().observe(this, s -> showLoadingDialog(s));
    }

    /**
     * init data
     */
    @Override
    protected void initParam() {

        // The status views are inflated without a parent, so they stay detached until something
        // attaches them.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.common_layout_empty, null);
        errorView = LayoutInflater.from(mContext).inflate(R.layout.common_layout_error, null);
        errorView.findViewById(R.id.tv_solution).setOnClickListener(
                v -> CommonWebActivity.Companion.start(mActivity, UrlConfig.getNetErrorUrl())
        );
        loadingView = LayoutInflater.from(mContext).inflate(R.layout.common_layout_loading, null);
        // The view model must exist before initBaseViewObservable reads its events, so this order
        // cannot change. Subclass observers come after the base ones.
        initViewDataBinding();
        //init liveData data observe
        initBaseViewObservable();
        initViewObservable();
    }

    @CallSuper
    @Override
    protected void loadView() {
        super.loadView();
        // Shows the init status only after the base class has loaded the view.
        showInitView();
    }

    protected abstract void initViewObservable();

    protected View loadingView, emptyView, errorView;
}
