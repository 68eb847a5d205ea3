/*
 * Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.buildins.UIUtil
 * (hackware1993/MagicIndicator, JitPack only, not served here).
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /** dp to px for the context's screen density, rounded. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
