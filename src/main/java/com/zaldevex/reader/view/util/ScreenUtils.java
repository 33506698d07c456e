/*
 * Converts dp and sp to pixels and reads the screen size from the display metrics of AppUtils'
 * context, so AppUtils.init() must run first.
 */
package com.zaldevex.reader.view.util;

import android.util.DisplayMetrics;

public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return AppUtils.getAppContext().getResources().getDisplayMetrics();
    }

    public static float dpToPx(float dp) {
        return dp * metrics().density;
    }

    public static int dpToPxInt(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5, which becomes 28.
        return (int) (dpToPx(dp) + 0.5f);
    }

    public static float spToPx(float sp) {
        return sp * metrics().scaledDensity;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
