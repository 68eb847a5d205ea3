/*
 * ViewModel for pages that need only the base status and dialog events, such as
 * CommonWebActivity.
 */
package com.garnevik.wchat.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garnevik.wchat.mvvm.model.BaseRepository;

public class CommonViewModel extends BaseViewModel<BaseRepository> {

    public CommonViewModel(@NonNull Application application, BaseRepository model) {
        super(application, model);
    }
}
