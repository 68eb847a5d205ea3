package com.altaza.chatpliao.agora;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.agora.videosource.CustomVideoSource;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.camera.FUCamera;

import com.blankj.utilcode.util.LogUtils;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.AgoraDefaultSource;
import io.agora.rtc.video.VideoCanvas;

/**
 * Keeps the two video views of a call (local and remote) so the call screen and the float box can
 * pass them between each other, and runs the beauty pipeline: with face beauty on (setFaceLocal)
 * the camera frames go through the FaceUnity renderer into the CustomVideoSource the engine sends;
 * without it (setAgoraLocal) the engine captures the camera itself.
 */
public class VideoViewManager {

    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 480;

    private static VideoViewManager instance;

    private SurfaceView localView;
    private SurfaceView remoteView;
    /** The local video goes through the beauty renderer. */
    private boolean faceLocal;
    /** The beauty capture is not running. */
    private volatile boolean stop = true;
    /** The source the engine has started; rendered frames go here. */
    private volatile CustomVideoSource videoSource;

    public static synchronized VideoViewManager getInstance() {
        if (instance == null) {
            instance = new VideoViewManager();
        }
        return instance;
    }

    private VideoViewManager() {
        FURenderer.getInstance().prepare(MyApplication.getInstance());
    }

    /**
     * Local video through the beauty renderer: the engine gets a CustomVideoSource and the camera
     * starts feeding it.
     */
    public void setFaceLocal() {
        faceLocal = true;
        AgoraProxy.getInstance().setVideoSource();
        onFaceResume();
    }

    /**
     * Local video straight from the engine's own camera capture; the beauty capture stops.
     */
    public void setAgoraLocal() {
        faceLocal = false;
        onFacePause();
        RtcEngine engine = AgoraProxy.getInstance().getRtcEngine();
        if (engine != null) {
            engine.setVideoSource(new AgoraDefaultSource());
        }
    }

    public boolean isFaceLocal() {
        return faceLocal;
    }

    //初始化本地视频
    public void initLocalVideo() {
        if (localView == null) {
            localView = RtcEngine.CreateRendererView(MyApplication.getInstance());
        }
        RtcEngine engine = AgoraProxy.getInstance().getRtcEngine();
        if (engine != null) {
            engine.setupLocalVideo(new VideoCanvas(localView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        }
        AgoraProxy.getInstance().openPerView(true);
    }

    //初始化远端视频, for the peer's uid (AgoraProxy.getUid)
    public void initRemoteVideo() {
        if (remoteView == null) {
            remoteView = RtcEngine.CreateRendererView(MyApplication.getInstance());
        }
        RtcEngine engine = AgoraProxy.getInstance().getRtcEngine();
        if (engine != null) {
            engine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, AgoraProxy.getInstance().getUid()));
        }
    }

    public SurfaceView getLocalView() {
        return localView;
    }

    public SurfaceView getRemoteView() {
        return remoteView;
    }

    /**
     * Detaches a shared view from its current parent so another container can take it.
     */
    public void removeViewParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    //暂停美颜采集
    public void onFacePause() {
        LogUtils.d(" VideoViewManager onFacePause ");
        FUCamera.getInstance().close();
        stop = true;
    }

    //恢复美颜采集 (only when the local video goes through the beauty renderer)
    public void onFaceResume() {
        if (!faceLocal) {
            return;
        }
        LogUtils.d(" VideoViewManager onFaceResume ");
        FUCamera.getInstance().open(FRAME_WIDTH, FRAME_HEIGHT, this::onCameraFrame);
        stop = false;
    }

    public boolean isStop() {
        return stop;
    }

    public void attachVideoSource(CustomVideoSource source) {
        videoSource = source;
    }

    public void detachVideoSource(CustomVideoSource source) {
        if (videoSource == source) {
            videoSource = null;
        }
    }

    /** Camera thread: one frame through the beauty renderer into the started source. */
    private void onCameraFrame(byte[] nv21, int width, int height, int rotation, long timestampMs) {
        byte[] rendered = FURenderer.getInstance().renderFrame(nv21, width, height);
        CustomVideoSource source = videoSource;
        if (source != null) {
            source.pushFrame(rendered, width, height, rotation, timestampMs);
        }
    }
}
