/*
 * Reports the active connection type through the application context given to init(), so
 * checkNet() needs init() to have run first.
 */
package com.zaldevex.reader.view.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaldevex.reader.view.support.NetType;

public class NetUtils {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static NetType checkNet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as none; any connected type
        // other than Wi-Fi counts as mobile.
        if (info == null || !info.isConnected()) {
            return NetType.TYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.TYPE_WIFI : NetType.TYPE_MOBILE;
    }
}
