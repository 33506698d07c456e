/*
 * Feeds a list view one two-line row per Book, with the title in the upper line and the author
 * below. It uses the platform's simple_list_item_2 layout. The list is kept by reference, so
 * changes to it appear after the owner calls notifyDataSetChanged.
 */
package com.zaldevex.literature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

/**
 * Rows of books: title and author.
 */
public class AudienceAdapter extends BaseAdapter {

    private Context context;
    private List<Book> books;

    public AudienceAdapter(Context context, List<Book> books) {
        this.context = context;
        this.books = books;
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; both lines are rewritten below either
            // way, so no stale text stays.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(books.get(position).getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(books.get(position).getAuthor());
        return convertView;
    }
}
