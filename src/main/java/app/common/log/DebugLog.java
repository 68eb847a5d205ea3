/*
 * Debug log of the common module.
 */
package app.common.log;

import android.util.Log;

public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
