package com.garnevik.wchat.mvvm.view;

import androidx.annotation.Nullable;

import f.k.a.d.a;

import java.util.List;

/**
 * Supplies the status views a page can switch to; the extra status list may be null.
 */
public interface StatusProvider {
    a getEmptyStatus();

    a getErrorStatus();

    @Nullable
    List<a> getExtraStatus();

    a getInitStatus();

    a getLoadingStatus();
}
