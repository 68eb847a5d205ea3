/*
 * Interface whose default methods supply the LoadSir callbacks for the init, loading, empty and
 * error states by delegating to StatusDefaultsKt. Implementers override any of them to change that
 * state, and getExtraStatus may return null.
 */
package com.garnevik.wchat.mvvm.view;

import androidx.annotation.Nullable;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public interface StatusProvider {
    default Callback getEmptyStatus() {
        return StatusDefaultsKt.getEmptyStatus(this);
    }

    default Callback getErrorStatus() {
        return StatusDefaultsKt.getErrorStatus(this);
    }

    @Nullable
    default List<Callback> getExtraStatus() {
        return StatusDefaultsKt.getExtraStatus(this);
    }

    default Callback getInitStatus() {
        return StatusDefaultsKt.getInitStatus(this);
    }

    default Callback getLoadingStatus() {
        return StatusDefaultsKt.getLoadingStatus(this);
    }
}
