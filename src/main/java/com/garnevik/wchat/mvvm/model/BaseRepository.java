/*
 * Model holding the Application; the screens' repositories extend it, and CommonViewModel uses it
 * as it is.
 */
package com.garnevik.wchat.mvvm.model;

import android.app.Application;

import androidx.annotation.NonNull;

public class BaseRepository extends BaseModel {

    protected Application mApplication;

    public BaseRepository(@NonNull Application application) {
        this.mApplication = application;
    }
}
