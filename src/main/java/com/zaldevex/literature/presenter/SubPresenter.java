/*
 * Lists the books the user has set to subscribe automatically and cancels one of them, reporting
 * through the view given at construction. The list comes from PAID_LIST and is parsed into Book
 * objects. An empty list goes to noSubList with a fixed message. Cancelling sends userid and
 * articleid, and on success or failure it passes only the server message on. Network errors from
 * both calls go to the same netError.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldevex.literature.listener.ISubView;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

import java.util.List;

/**
 * The books the user subscribes to automatically, and cancelling one.
 */
public class SubPresenter {

    private ISubView view;

    public SubPresenter(ISubView view) {
        this.view = view;
    }

    public void getMySub(String userid) {
        SignedRequest.get(UrlConstant.PAID_LIST, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // TypeToken keeps the List<Book> element type for Gson.
                List<Book> books = new Gson().fromJson(data, new TypeToken<List<Book>>() {
                }.getType());
                // Empty lists are sent to noSubList, so getMySub only ever receives at least one
                // book.
                if (books.isEmpty()) {
                    view.noSubList("还没有自动订阅的书");
                } else {
                    view.getMySub(books);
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
        }, "userid", userid);
    }

    public void deleteAutoSub(String userid, String articleid) {
        // The answer data is not read; the view gets the message alone.
        SignedRequest.get(UrlConstant.DEL_AUTO_SUB, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.deleteAutoSuccess(msg);
            }

            @Override
            public void failure(String msg) {
                view.deleteAutoFailure(msg);
            }

            @Override
            public void netError(String msg) {
                // The list request reports network errors through this same view method.
                view.netError(msg);
            }
        }, "userid", userid, "articleid", articleid);
    }
}
