package com.zaldevex.literature.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Opens the screen a pop-up's target names (an activity of the app, by its class name), handing
 * it the location under the name the target reads: a book id as "bookid", a page as "url"
 * (AdvActivity), anything else, such as a topic, as "count_source". The pop-ups reach it by
 * reflection.
 */
public class IntentActivityUtil {

    public void intentActivity(Context context, String target, String location) {
        Intent intent = new Intent().setClassName(context, "com.zaldevex.literature.activity." + target);
        if (!TextUtils.isEmpty(location)) {
            if (TextUtils.isDigitsOnly(location)) {
                intent.putExtra("bookid", Integer.parseInt(location));
            } else {
                intent.putExtra("AdvActivity".equals(target) ? "url" : "count_source", location);
            }
        }
        context.startActivity(intent);
    }
}
