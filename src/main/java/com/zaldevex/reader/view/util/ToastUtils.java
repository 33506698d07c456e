package com.zaldevex.reader.view.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the one on screen.
 */
public class ToastUtils {

    private static Context context;
    private static Toast toast;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void showSingleToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
