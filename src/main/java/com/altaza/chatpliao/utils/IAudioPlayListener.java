package com.altaza.chatpliao.utils;

import android.net.Uri;

/**
 * Playback events of AudioPlayManager, each with the clip's uri.
 */
public interface IAudioPlayListener {
    void onStart(Uri uri);

    //被 stopPlay 或新的播放打断
    void onStop(Uri uri);

    //播放完成
    void onComplete(Uri uri);

    //播放出错, 播放已停止
    void onPause(Uri uri);
}
