/*
 * Holds the application context from init() for helpers like ScreenUtils; it stays null until
 * init() runs.
 */
package com.zaldevex.reader.view.util;

import android.content.Context;

public class AppUtils {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
