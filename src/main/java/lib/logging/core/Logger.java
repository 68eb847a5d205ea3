/*
 * Debug logger used by the discount dialogs.
 */
package lib.logging.core;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
