/*
 * ViewModel of a paged list. The page calls onViewRefresh and onViewLoadMore; subclasses load the
 * data and answer through the events below, which BaseRefreshMvvmFragment observes:
 * finishRefresh carries page 1 (it replaces the list), finishLoadMore a further page (appended;
 * null means there is no more), errorLoadMore a failed further page.
 */
package com.garnevik.wchat.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garnevik.wchat.event.SingleLiveEvent;
import com.garnevik.wchat.mvvm.model.BaseModel;

import java.util.List;

public class BaseRefreshViewModel<M extends BaseModel, T> extends BaseViewModel<M> {

    private SingleLiveEvent<List<T>> finishRefreshEvent;
    private SingleLiveEvent<List<T>> finishLoadMoreEvent;
    private SingleLiveEvent<Void> errorLoadMoreEvent;

    public BaseRefreshViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    /**
     * Pull to refresh: subclasses load page 1.
     */
    public void onViewRefresh() {
    }

    /**
     * Load more: subclasses load the next page.
     */
    public void onViewLoadMore() {
    }

    public SingleLiveEvent<List<T>> getFinishRefreshEvent() {
        return finishRefreshEvent = createLiveData(finishRefreshEvent);
    }

    /**
     * A null value ends loading more.
     */
    public SingleLiveEvent<List<T>> getFinishLoadMoreEvent() {
        return finishLoadMoreEvent = createLiveData(finishLoadMoreEvent);
    }

    public SingleLiveEvent<Void> getErrorLoadMoreEvent() {
        return errorLoadMoreEvent = createLiveData(errorLoadMoreEvent);
    }
}
