/*
 * BaseAdapter for a grid of Books. Each cell inflates item_banner_book and gets the book's title
 * and its cover, loaded through PicassoUtil with zw_icon as placeholder. A tap on a cell opens
 * BookDetailActivity with the book's article id under "bookid". The list is kept by reference, so
 * the owner must call notifyDataSetChanged after changing it.
 */
package com.zaldevex.literature.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.activity.BookDetailActivity;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.PicassoUtil;

import java.util.List;

/**
 * A grid of books, cover and title; a tap opens the book.
 */
public class BotuiqueGridViewAdapter extends BaseAdapter {

    private List<Book> books;
    private Context context;

    public BotuiqueGridViewAdapter(List<Book> books, Context context) {
        this.books = books;
        this.context = context;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        return books.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when the grid offers no recycled cell.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_banner_book, parent, false);
        }
        final Book book = books.get(position);
        ((TextView) convertView.findViewById(R.id.banner_book_title)).setText(book.getTitle());
        PicassoUtil.setPiscassoLoadImage(context, book.getImagefname(), R.mipmap.zw_icon, (ImageView) convertView.findViewById(R.id.banner_book_cover));
        // Replaced on every call because convertView may be a recycled cell that held another
        // book; the new listener captures this position's book.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BookDetailActivity.class).putExtra("bookid", book.getArticleid()));
            }
        });
        return convertView;
    }
}
