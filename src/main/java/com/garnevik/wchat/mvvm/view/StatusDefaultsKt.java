/*
 * Default status callbacks used by StatusProvider's default methods. Each getter ignores its
 * provider argument and returns a new instance, so no two calls share a callback. The extra-status
 * default is null rather than an empty list, so callers must handle null.
 */
package com.garnevik.wchat.mvvm.view;

import androidx.annotation.Nullable;

import com.garnevik.wchat.mvvm.view.status.EmptyStatus;
import com.garnevik.wchat.mvvm.view.status.ErrorStatus;
import com.garnevik.wchat.mvvm.view.status.InitStatus;
import com.garnevik.wchat.mvvm.view.status.LoadingStatus;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public final class StatusDefaultsKt {
    public static Callback getEmptyStatus(StatusProvider provider) {
        return new EmptyStatus();
    }

    public static Callback getErrorStatus(StatusProvider provider) {
        return new ErrorStatus();
    }

    @Nullable
    public static List getExtraStatus(StatusProvider provider) {
        return null;
    }

    public static Callback getInitStatus(StatusProvider provider) {
        return new InitStatus();
    }

    public static Callback getLoadingStatus(StatusProvider provider) {
        return new LoadingStatus();
    }
}
