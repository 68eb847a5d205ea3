// Stand-in for the FaceUnity Nama beauty renderer (the SDK is not served here and is native). The
// app's video manager hands it every camera frame before the frame goes to the call; this renderer
// applies no beauty and returns the frame unchanged. It counts what it rendered so callers can tell
// frames went through it.
package com.faceunity.nama;

import android.content.Context;

public class FURenderer {

    private static FURenderer instance;

    private boolean prepared;
    private long renderedFrames;

    private FURenderer() {
    }

    public static synchronized FURenderer getInstance() {
        if (instance == null) {
            instance = new FURenderer();
        }
        return instance;
    }

    /** Loads the beauty resources (nothing to load here); later calls do nothing. */
    public synchronized void prepare(Context context) {
        prepared = true;
    }

    public synchronized boolean isPrepared() {
        return prepared;
    }

    /**
     * Renders one NV21 frame. Without the SDK no effect is applied: the same frame comes back.
     * Before prepare() the frame is passed through uncounted.
     */
    public synchronized byte[] renderFrame(byte[] nv21, int width, int height) {
        if (prepared && nv21 != null) {
            renderedFrames++;
        }
        return nv21;
    }

    public synchronized long getRenderedFrames() {
        return renderedFrames;
    }

    public synchronized void release() {
        prepared = false;
    }
}
