// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAParser (not served by any registry): takes the
// source and reports completion on the main thread with an entity for it (no download, no decoding).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onComplete(new SVGAVideoEntity(String.valueOf(url)));
            }
        });
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onComplete(new SVGAVideoEntity(name));
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
