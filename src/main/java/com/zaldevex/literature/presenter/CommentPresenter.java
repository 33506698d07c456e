/*
 * Reads a book's full comment list and posts new comments, both through SignedRequest, reporting
 * to one ICommentView. The list answer is a JSON object, and its commentList value is pulled out
 * with org.json before Gson decodes it into CommentList items.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldevex.literature.bean.CommentList;
import com.zaldevex.literature.listener.ICommentView;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

import java.util.List;

/**
 * All the comments of a book, and adding one.
 */
public class CommentPresenter {

    private ICommentView view;

    public CommentPresenter(ICommentView view) {
        this.view = view;
    }

    public void getAllComment(String bookId) {
        SignedRequest.get(UrlConstant.GETBOOKCOMMENTLIST, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                try {
                    // getString yields the array's JSON text, which Gson then decodes. A missing
                    // commentList key ends up in the catch below.
                    String list = new org.json.JSONObject(data).getString("commentList");
                    List<CommentList> comments = new Gson().fromJson(list, new TypeToken<List<CommentList>>() {
                    }.getType());
                    view.getAllComment(comments);
                } catch (org.json.JSONException e) {
                    // A parse error reaches the view as a fixed "data parse error" message,
                    // through the same failure callback that server errors use.
                    view.failure("数据解析错误");
                }
            }

            @Override
            public void failure(String msg) {
                view.failure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "articleid", bookId);
    }

    public void addComment(String userid, String username, String bookId, String message) {
        // Sent as a POST, with the money parameter always "0".
        SignedRequest.post(UrlConstant.ADD_COMMENT, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.addCommentSuccess(data, msg);
            }

            @Override
            public void failure(String msg) {
                view.addCommentFailure(msg);
            }

            @Override
            public void netError(String msg) {
                view.netError(msg);
            }
        }, "userid", userid, "articleid", bookId, "username", username, "message", message, "money", "0");
    }
}
