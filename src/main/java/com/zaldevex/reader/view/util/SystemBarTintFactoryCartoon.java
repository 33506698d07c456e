/*
 * Lazily created single instance that, on Android 5.0 and later, makes an activity's status bar
 * translucent and passes a tint resource or color to SystemBarTintManager. Both init methods call
 * setTranslucentStatus first and then build a new tint manager; below API 21 they do nothing.
 */
package com.zaldevex.reader.view.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 改变顶部状态栏背景
 *
 */
public class SystemBarTintFactoryCartoon {

    private static SystemBarTintFactoryCartoon instance = null;

    private SystemBarTintFactoryCartoon() {
    }

    public synchronized static SystemBarTintFactoryCartoon getInstance() {
        if (instance == null) {
            instance = new SystemBarTintFactoryCartoon();
        }
        return instance;
    }

    /**
     * 初始化顶部状态栏
     *
     * @param activity 上下文对象
     * @param colorId  背景色资源
     */
    public void initSystemBarTint(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//Android 5.0系统
            setTranslucentStatus(activity, true);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            // The tint view is disabled before its resource is set, so this call stores the color
            // while the tint overlay stays hidden.
            tintManager.setStatusBarTintEnabled(false);
            tintManager.setStatusBarTintResource(colorId);//通知栏所需颜色
        }
    }

    /**
     * 初始化顶部状态栏
     *
     * @param activity 上下文对象
     * @param colorId  背景色
     */
    public void initSystemBarTintColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//Android 5.0系统
            setTranslucentStatus(activity, true);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(false);
            // Here colorId is a color value rather than a resource id, despite the shared
            // parameter name.
            tintManager.setStatusBarTintColor(colorId);
        }
    }

    @TargetApi(19)
    public void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the translucent-status bit is set or cleared, leaving other window flags as they
        // were, and the params are written back so the window applies them.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
