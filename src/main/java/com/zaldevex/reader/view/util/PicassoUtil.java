package com.zaldevex.reader.view.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoUtil {

    /**
     * Loads the image at url into the view; the placeholder shows while it loads, when it fails
     * and when there is no url.
     */
    public static void setPiscassoLoadImage(Context context, String url, int placeholder, ImageView view) {
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            view.setImageResource(placeholder);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
