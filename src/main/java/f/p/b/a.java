/*
 * Static log facade the code imports under the name f.p.b.a: d(...) and e(...) take any number of
 * parts, which are joined with spaces into one log line.
 */
package f.p.b;

import android.util.Log;

public class a {

    private static final String TAG = "ChatPliao";

    public static void d(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void e(Object... parts) {
        Log.e(TAG, join(parts));
    }

    private static String join(Object... parts) {
        if (parts == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
