/*
 * Lists the comments of the book in extra "bookid" and lets a logged-in user post one.
 * CommentPresenter does the requests and calls back through ICommentView. Loading starts at the
 * end of onCreate. A successful post clears the input and reloads the whole list, so the list is
 * rebuilt from scratch each time rather than appended to.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.bean.CommentList;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.listener.ICommentView;
import com.zaldevex.literature.presenter.CommentPresenter;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All the comments of the book "bookid", and writing one (a guest is sent to log in).
 */
public class AllCommentActivity extends BaseAppActivity implements ICommentView {

    private CommentPresenter presenter;
    private String bookId;
    private EditText input;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comment);
        bookId = getIntent().getStringExtra("bookid");
        input = (EditText) findViewById(R.id.comment_input);
        findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to login with "back" true, which makes the back arrow visible
                // there; this screen is not finished, so the typed text is still in the input on
                // return.
                if (CommonApp.user == null) {
                    startActivity(new Intent(AllCommentActivity.this, LoginActivity.class).putExtra("back", true));
                } else if (TextUtils.isEmpty(input.getText().toString().trim())) {
                    ToastUtils.showSingleToast("请输入评论内容");
                } else {
                    // The text is trimmed both for the emptiness check and for sending, so leading
                    // and trailing spaces never reach the server; the numeric user id becomes a
                    // string by concatenation.
                    presenter.addComment(CommonApp.user.getUserid() + "", CommonApp.user.getUsername(), bookId, input.getText().toString().trim());
                }
            }
        });
        // Created after the click listener is set, but clicks are only dispatched once onCreate
        // has returned, so the listener never sees a null presenter.
        presenter = new CommentPresenter(this);
        presenter.getAllComment(bookId);
    }

    @Override
    public void getAllComment(List<CommentList> commentList) {
        List<String> rows = new ArrayList<>();
        for (CommentList comment : commentList) {
            // Each row is the user name, two spaces and the time, then the content on a line of
            // its own.
            rows.add(comment.getUsername() + "  " + comment.getTime() + "\n" + comment.getContent());
        }
        // An empty result still gets one row, a prompt to write the first comment, so the list is
        // not left blank.
        if (rows.isEmpty()) {
            rows.add("还没有评论，快来抢沙发");
        }
        ((ListView) findViewById(R.id.comment_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void addCommentSuccess(String result, String msg) {
        ToastUtils.showSingleToast(msg);
        input.setText("");
        presenter.getAllComment(bookId);
    }

    @Override
    public void addCommentFailure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void failure(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void netError(String msg) {
        ToastUtils.showSingleToast(msg);
    }
}
