/*
 * Single callback for a click on a slide-view row, passing its Book and Bitmap.
 */
package com.zaldevex.literature.intel;

import android.graphics.Bitmap;

import com.zaldevex.reader.view.bean.Book;

public interface SlideViewOnItemClick {
    void onSlidItemClick(Book book,Bitmap bitmap);

}
