package com.zaldevex.reader.view.util;

import android.content.Context;

public class PackageNameUtils {

    /**
     * True when this is the main app, not one of its other builds.
     */
    public static boolean getPackageNames(Context context) {
        return "com.zaldevex.literature".equals(context.getPackageName());
    }
}
