// Stand-in for the device camera that the FaceUnity capture pipeline opens (there is no camera
// here). open() starts a daemon timer that delivers a blank (black) NV21 frame of the asked size
// about 15 times a second to the listener, on the timer's thread; close() stops it. Opening again
// while open only replaces the listener.
package com.faceunity.nama.camera;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class FUCamera {

    private static final long FRAME_INTERVAL_MS = 66;
    /** Rotation of the front camera's frames. */
    public static final int FRONT_ROTATION = 270;

    private static FUCamera instance;

    private Timer timer;
    private volatile FrameListener listener;
    private byte[] frame;
    private int width;
    private int height;

    public interface FrameListener {
        void onFrame(byte[] nv21, int width, int height, int rotation, long timestampMs);
    }

    private FUCamera() {
    }

    public static synchronized FUCamera getInstance() {
        if (instance == null) {
            instance = new FUCamera();
        }
        return instance;
    }

    public synchronized void open(int width, int height, FrameListener listener) {
        this.listener = listener;
        if (timer != null) {
            return;
        }
        this.width = width;
        this.height = height;
        frame = new byte[width * height * 3 / 2];
        // Black in NV21: luma 0, chroma 128.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        timer = new Timer("fu-camera", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                FrameListener l = FUCamera.this.listener;
                if (l != null) {
                    l.onFrame(frame, FUCamera.this.width, FUCamera.this.height, FRONT_ROTATION, System.currentTimeMillis());
                }
            }
        }, 0, FRAME_INTERVAL_MS);
    }

    public synchronized void close() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        listener = null;
    }

    public synchronized boolean isOpened() {
        return timer != null;
    }
}
