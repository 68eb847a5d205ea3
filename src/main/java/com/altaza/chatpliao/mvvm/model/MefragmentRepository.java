/*
 * Repository for MefragmentViewModel that adds nothing to BaseRepository beyond forwarding the
 * Application to its constructor.
 */
package com.altaza.chatpliao.mvvm.model;

import android.app.Application;

import com.garnevik.wchat.mvvm.model.BaseRepository;

import org.jetbrains.annotations.NotNull;

public class MefragmentRepository extends BaseRepository {

    public MefragmentRepository(@NotNull Application application) {
        super(application);
    }
}
