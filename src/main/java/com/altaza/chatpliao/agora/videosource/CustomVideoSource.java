package com.altaza.chatpliao.agora.videosource;

import com.altaza.chatpliao.agora.VideoViewManager;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

/**
 * The video source handed to the RTC engine when the local video goes through the beauty
 * renderer (AgoraProxy.setVideoSource). While the engine has it started, VideoViewManager pushes
 * every rendered camera frame into it and it passes the frame to the engine's consumer.
 */
public class CustomVideoSource implements IVideoSource {

    private volatile IVideoFrameConsumer consumer;
    private volatile boolean started;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        this.consumer = consumer;
        return true;
    }

    @Override
    public boolean onStart() {
        started = true;
        VideoViewManager.getInstance().attachVideoSource(this);
        return true;
    }

    @Override
    public void onStop() {
        started = false;
        VideoViewManager.getInstance().detachVideoSource(this);
    }

    @Override
    public void onDispose() {
        consumer = null;
    }

    @Override
    public int getBufferType() {
        return MediaIO.BufferType.BYTE_ARRAY.intValue();
    }

    /**
     * One NV21 frame from the camera, after the beauty renderer. Dropped unless the engine started
     * this source.
     */
    public void pushFrame(byte[] nv21, int width, int height, int rotation, long timestampMs) {
        IVideoFrameConsumer c = consumer;
        if (started && c != null) {
            c.consumeByteArrayFrame(nv21, MediaIO.PixelFormat.NV21.intValue(), width, height, rotation, timestampMs);
        }
    }
}
