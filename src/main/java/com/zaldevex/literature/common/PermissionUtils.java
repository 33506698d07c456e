/*
 * Checks the camera permission and, when it is missing, either shows a short Snackbar or asks the
 * system for it; the return value reports only whether the permission was already granted at the
 * time of the call.
 */
package com.zaldevex.literature.common;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;

public class PermissionUtils {

    /**
     * Request code passed to requestPermissions; the grant result comes back to the activity with
     * this code.
     */
    public static final int CAMERA = 0;

    /**
     * 请求相机权限
     */
    public static boolean requestCameraPermission(Activity activity) {
        boolean permission = false;
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                Snackbar.make(activity.getWindow().getDecorView(), "please give me the permission",
                        Snackbar.LENGTH_SHORT).show();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                        CAMERA);
            }
        } else {
            permission = true;
        }

        return permission;
    }
}
