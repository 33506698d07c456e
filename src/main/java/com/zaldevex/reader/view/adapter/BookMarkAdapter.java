/*
 * Feeds a list of BookMark entries to a list view, one book_mark_item row per entry showing its
 * title, desc and time. getView reuses recycled rows through a ViewHolder stored as the row's tag.
 * getData, clear and addAll read or change the same list the constructor received, and the last
 * two call notifyDataSetChanged so the view redraws.
 */
package com.zaldevex.reader.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldevex.reader.R;
import com.zaldevex.reader.view.support.BookMark;

import java.util.List;

public class BookMarkAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's own list rather than a copy, so clear and addAll alter it for every
     * holder of that reference.
     */
    public List<BookMark> bookMarkList;
    private LayoutInflater mInflater;


    public BookMarkAdapter(List<BookMark> bookMarks, Context context) {
        this.bookMarkList = bookMarks;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bookMarkList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookMark bookMark = bookMarkList.get(position);
        ViewHolder holder = null;
        // A fresh row is inflated only when there is nothing to recycle; its three TextViews are
        // looked up once and kept in the tag, so reused rows skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.book_mark_item, null);
            holder = new ViewHolder();
            holder.mark_chapter = (TextView) convertView.findViewById(R.id.mark_chapter);
            holder.mark_time = (TextView) convertView.findViewById(R.id.mark_time);
            holder.mark_content = (TextView) convertView.findViewById(R.id.mark_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mark_chapter.setText(bookMark.title);
        holder.mark_content.setText(bookMark.desc);
        holder.mark_time.setText(bookMark.time);

        return convertView;
    }

    class ViewHolder {
        public TextView mark_chapter, mark_time, mark_content;
    }


    public BookMark getData(int position) {

        // An index outside 0..getCount()-1 makes List.get throw IndexOutOfBoundsException.
        return bookMarkList.get(position);
    }

    public void clear() {
        bookMarkList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<BookMark> mMarkList) {
        bookMarkList.addAll(mMarkList);
        notifyDataSetChanged();
    }






}
