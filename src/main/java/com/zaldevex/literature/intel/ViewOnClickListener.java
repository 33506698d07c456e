/*
 * Android View.OnClickListener that holds one Book and one RecycleItemClickListener, both set once
 * by the constructor.
 */
package com.zaldevex.literature.intel;

import android.view.View;

import com.zaldevex.reader.view.bean.Book;

public class ViewOnClickListener implements View.OnClickListener {
    private RecycleItemClickListener itemClickListener;
    private Book book;
    /**
     * Stores both references exactly as passed, without copying them.
     */
    public ViewOnClickListener(Book book,RecycleItemClickListener itemClickListener){
        this.book=book;
        this.itemClickListener=itemClickListener;
    }
    @Override
    public void onClick(View v) {
    }
}
