/*
 * A vertical list showing a window of up to three comments as TextViews, rebuilt from scratch
 * whenever the window moves. setData resets the window to the first comment. startShow and stop
 * add or remove the view itself as a delayed Runnable, and each run moves the window by one with
 * wrap-around and then posts itself again.
 */
package com.zaldevex.reader.view.readView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevex.reader.view.bean.DialogCommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The book's comments passing by, three at a time, moving on every two seconds while shown.
 */
public class BulletCommentView extends LinearLayout implements Runnable {

    private static final int SHOWN = 3;

    private List<DialogCommentBean.CommentBean> comments = new ArrayList<>();
    /**
     * Index of the comment on the top row; it wraps with modulo.
     */
    private int first;

    public BulletCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<DialogCommentBean.CommentBean> comments) {
        this.comments = comments == null ? new ArrayList<DialogCommentBean.CommentBean>() : comments;
        first = 0;
        show();
    }

    private void show() {
        removeAllViews();
        for (int i = 0; i < Math.min(SHOWN, comments.size()); i++) {
            // Wrap example: with 5 comments and first at 4, the rows show comments 4, 0 and 1.
            DialogCommentBean.CommentBean comment = comments.get((first + i) % comments.size());
            TextView line = new TextView(getContext());
            line.setTextColor(Color.parseColor("#424242"));
            line.setPadding(0, 6, 0, 6);
            line.setText(comment.getUsername() + ": " + comment.getContent());
            addView(line);
        }
    }

    public void startShow() {
        postDelayed(this, 2000);
    }

    public void stop() {
        // Removes every pending post of this Runnable, which stops the cycle.
        removeCallbacks(this);
    }

    @Override
    public void run() {
        // With three comments or fewer, all of them are already shown, so the rows stay put while
        // the timer keeps running.
        if (comments.size() > SHOWN) {
            first = (first + 1) % comments.size();
            show();
        }
        postDelayed(this, 2000);
    }
}
