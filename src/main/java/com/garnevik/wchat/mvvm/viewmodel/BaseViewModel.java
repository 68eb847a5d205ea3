/*
 * Base view model that holds a model, collects RxJava subscriptions and exposes event objects. A
 * view observes these to switch status views, show or dismiss a loading dialog, clear status or
 * close the page. Each event is created on its first get and stored, so the observing view and the
 * subclass posting to it share one instance. Passing this object where a Consumer<Disposable> is
 * expected records each subscription. onCleared clears them when the ViewModel is cleared and also
 * on ON_DESTROY of any lifecycle observing it.
 */
package com.garnevik.wchat.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.model.BaseModel;
import com.garnevik.wchat.widget.AdapterEmptyView;

import app.dialog.DialogConfig;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * app framework
 * ViewModel基类
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver, Consumer<Disposable> {

    protected static final String DEFAULT_LOADING_PROCESS_LABEL = "数据处理中…";
    protected static final String DEFAULT_LOADING_REQUEST_LABEL = "数据请求中…";
    /**
     * Created in the constructor. addSubscribe recreates it if a subclass has set it to null.
     */
    protected CompositeDisposable mCompositeDisposable;
    //view status
    private SingleLiveEvent<Void> showInitLoadViewEvent;
    private SingleLiveEvent<String> showLoadingViewEvent;
    private SingleLiveEvent<DialogConfig> showEmptyViewEvent;
    /**
     * Exposed through getShowErrorViewEvent. Its Integer value is handed to the fragment's
     * showErrorView.
     */
    private SingleLiveEvent<Integer> showNetErrViewEvent;
    /**
     * BaseMvvmFragment does not observe the three adapter events, so a subclass view that needs
     * them must observe them itself.
     */
    private SingleLiveEvent<String> showAdapterLoadingViewEvent;
    private SingleLiveEvent<AdapterEmptyView> showAdapterEmptyViewEvent;
    private SingleLiveEvent<Object> showAdapterNetErrViewEvent;

    //dialog status
    private SingleLiveEvent<String> showLoadingDialogEvent;
    private SingleLiveEvent<Void> dismissLoadingDialogEvent;

    //finish page
    private SingleLiveEvent<Void> finishSelfEvent;

    //other status
    private SingleLiveEvent<Void> clearStatusEvent;

    protected M mModel;

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.mModel = model;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Runs on each ON_DESTROY of an observing lifecycle, which can happen before the ViewModel
     * itself is cleared. clear() rather than dispose() keeps the container usable, so later
     * addSubscribe calls still work.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onCleared() {
        super.onCleared();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Lets this object be passed to RxJava hooks such as doOnSubscribe, so each subscription is
     * tracked without a separate addSubscribe call.
     */
    @Override
    public void accept(Disposable disposable) throws Exception {
        addSubscribe(disposable);
    }

    /**
     * create LiveData
     */
    protected <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
        // Returns the given event, or a new one when it is null. Each getter assigns the result
        // back to its own field, so the second and later gets return the same object as the first.
        if (liveData == null) {
            liveData = new SingleLiveEvent<>();
        }
        return liveData;
    }

    /**
     * init data
     */
    public SingleLiveEvent<Void> getShowInitViewEvent() {
        return showInitLoadViewEvent = createLiveData(showInitLoadViewEvent);
    }

    public SingleLiveEvent<String> getShowLoadingViewEvent() {
        return showLoadingViewEvent = createLiveData(showLoadingViewEvent);
    }

    public SingleLiveEvent<DialogConfig> getShowEmptyViewEvent() {
        return showEmptyViewEvent = createLiveData(showEmptyViewEvent);
    }

    /**
     * The backing field's name differs from the getter's: it is showNetErrViewEvent.
     */
    public SingleLiveEvent<Integer> getShowErrorViewEvent() {
        return showNetErrViewEvent = createLiveData(showNetErrViewEvent);
    }

    public SingleLiveEvent<String> getShowAdapterLoadingViewEvent() {
        return showAdapterLoadingViewEvent = createLiveData(showAdapterLoadingViewEvent);
    }

    public SingleLiveEvent<AdapterEmptyView> getShowAdapterEmptyViewEvent() {
        return showAdapterEmptyViewEvent = createLiveData(showAdapterEmptyViewEvent);
    }

    public SingleLiveEvent<Object> getShowAdapterNetErrViewEvent() {
        return showAdapterNetErrViewEvent = createLiveData(showAdapterNetErrViewEvent);
    }

    /**
     * finish page
     */
    public SingleLiveEvent<Void> getFinishSelfEvent() {
        return finishSelfEvent = createLiveData(finishSelfEvent);
    }

    /**
     * other status
     */
    public SingleLiveEvent<Void> getClearStatusEvent() {
        return clearStatusEvent = createLiveData(clearStatusEvent);
    }

    /**
     * Dialog status
     */
    public SingleLiveEvent<String> getShowLoadingDialogEvent() {
        return showLoadingDialogEvent = createLiveData(showLoadingDialogEvent);
    }

    public SingleLiveEvent<Void> getDismissLoadingDialogEvent() {
        return dismissLoadingDialogEvent = createLiveData(dismissLoadingDialogEvent);
    }

}
