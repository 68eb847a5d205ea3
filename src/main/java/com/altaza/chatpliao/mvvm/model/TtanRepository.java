/*
 * Repository for TtanFragmentViewModel that adds nothing to BaseRepository beyond forwarding the
 * Application.
 */
package com.altaza.chatpliao.mvvm.model;

import android.app.Application;

import com.garnevik.wchat.mvvm.model.BaseRepository;

import org.jetbrains.annotations.NotNull;

public class TtanRepository extends BaseRepository {

    public TtanRepository(@NotNull Application application) {
        super(application);
    }
}
