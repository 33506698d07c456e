/*
 * Callbacks for list clicks: either a single Book with its Bitmap and a type string, or a section
 * title with all of its Books.
 */
package com.zaldevex.literature.intel;

import android.graphics.Bitmap;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface RecycleItemClickListener {
    void onRecycleItemClick(Book book,Bitmap bitmap,String type);
    void onTitleClick(List<Book> books,String title);
}
