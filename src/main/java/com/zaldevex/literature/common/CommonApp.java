/*
 * Sets up the application when it is created. It stores itself as the process-wide instance,
 * initializes four utility classes with itself as context, and reads the package's version name.
 * closeAll finishes every activity held in the inherited activityList.
 */
package com.zaldevex.literature.common;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.util.AppUtils;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.ArrayList;

/**
 * The app: its version and the utilities that need no Context of their callers.
 */
public class CommonApp extends ReaderApplication {

    public static String version;

    private static CommonApp instance;

    public static CommonApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned in onCreate, so getInstance returns null until onCreate has run.
        instance = this;
        AppUtils.init(this);
        SharedPreferencesUtil.init(this);
        ToastUtils.init(this);
        NetUtils.init(this);
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name leaves version as an empty string rather than null.
            version = "";
        }
    }

    public static void closeAll() {
        // Iterates over a copy, so any change to activityList while the activities finish does not
        // disturb the loop.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }
}
