/*
 * ListView adapter for Comment objects, built on the platform's simple_list_item_2 layout. The
 * first line shows the username and time joined by two spaces, and the second line shows the
 * content. The ListView passed in is used as the inflation parent instead of the parent argument.
 */
package com.zaldevex.literature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.literature.bean.Comment;

import java.util.List;

/**
 * The first comments of a book: who, what and when.
 */
public class CommentDetailLvAdapter extends BaseAdapter {

    private List<Comment> comments;
    private Context context;
    /**
     * Serves only as the layout-params parent when inflating rows; it is never attached to.
     */
    private ListView listView;

    public CommentDetailLvAdapter(List<Comment> comments, Context context, ListView listView) {
        this.comments = comments;
        this.context = context;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false: the list view supplies layout params only, and the ListView
            // itself adds the row.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, listView, false);
        }
        Comment comment = comments.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(comment.getUsername() + "  " + comment.getTime());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(comment.getContent());
        return convertView;
    }
}
