/*
 * Lists the reader's Bookmark objects in book_mark_item rows showing the chapter, the bookmarked
 * text and the creation time. The chapter title comes from fbReaderApp.getBookMarkChapter for each
 * bookmark, and the timestamp is formatted by getTime. getData, clear and addAll use the same list
 * the constructor received, the last two calling notifyDataSetChanged; rows reuse a ViewHolder
 * kept as the view tag.
 */
package com.zaldevex.reader.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldevex.reader.R;

import java.text.SimpleDateFormat;
import java.util.List;

import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class FbBookMarkAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list itself, not a copy, so clear and addAll change it for every holder of that
     * reference.
     */
    public List<Bookmark> bookMarkList;
    private LayoutInflater mInflater;
    private FBReaderApp fbReaderApp;


    public FbBookMarkAdapter(List<Bookmark> bookMarks, Context context, FBReaderApp fbReaderApp) {
        this.fbReaderApp = fbReaderApp;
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
        Bookmark bookMark = bookMarkList.get(position);
        ViewHolder holder = null;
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
        // The chapter title is looked up on every bind, including each time a recycled row is
        // rebound.
        String lesson = fbReaderApp.getBookMarkChapter(bookMark);
        holder.mark_chapter.setText(lesson);
        holder.mark_content.setText(bookMark.getText());
        // Uses the Creation timestamp, unboxed to a long that getTime reads as milliseconds since
        // the epoch.
        holder.mark_time.setText(getTime(bookMark.getTimestamp(Bookmark.DateType.Creation).longValue()));

        return convertView;
    }
    /**
     * Formats as year-month-day and 24-hour hour:minute:second in the default time zone;
     * DateFormat.format accepts the long because it is boxed to a Number and read as epoch
     * milliseconds.
     */
    private String getTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(time);
    }
    class ViewHolder {
        public TextView mark_chapter, mark_time, mark_content;
    }


    public Bookmark getData(int position) {

        return bookMarkList.get(position);
    }

    public void clear() {
        bookMarkList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<Bookmark> mMarkList) {
        bookMarkList.addAll(mMarkList);
        notifyDataSetChanged();
    }






}
