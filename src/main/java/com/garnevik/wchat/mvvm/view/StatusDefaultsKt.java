package com.garnevik.wchat.mvvm.view;

import androidx.annotation.Nullable;

import com.garnevik.wchat.mvvm.view.status.EmptyStatus;
import com.garnevik.wchat.mvvm.view.status.ErrorStatus;
import com.garnevik.wchat.mvvm.view.status.InitStatus;
import com.garnevik.wchat.mvvm.view.status.LoadingStatus;

import f.k.a.d.a;

import java.util.List;

/**
 * Default statuses for a StatusProvider; the provider argument is not read and each call returns a
 * new instance.
 */
public final class StatusDefaultsKt {
    public static a getEmptyStatus(StatusProvider provider) {
        return new EmptyStatus();
    }

    public static a getErrorStatus(StatusProvider provider) {
        return new ErrorStatus();
    }

    /**
     * No extra statuses by default, so callers must handle null.
     */
    @Nullable
    public static List getExtraStatus(StatusProvider provider) {
        return null;
    }

    public static a getInitStatus(StatusProvider provider) {
        return new InitStatus();
    }

    public static a getLoadingStatus(StatusProvider provider) {
        return new LoadingStatus();
    }
}
