/*
 * Shows the message as a toast through ToastUtils.showSingleToast.
 */
package com.zaldevex.literature.util;

import android.content.Context;

import com.zaldevex.reader.view.util.ToastUtils;

public class ToastUtil {

    public void showTextToast(String msg, Context context) {
        ToastUtils.showSingleToast(msg);
    }
}
