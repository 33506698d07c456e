/*
 * Writes info-level log lines under the single tag literature.
 */
package com.zaldevex.literature.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "literature";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
