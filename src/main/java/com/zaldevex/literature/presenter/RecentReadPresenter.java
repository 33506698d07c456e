/*
 * Loads the user's recently read books and removes one, reporting each outcome to the listener
 * given at construction. The list answer is parsed into Book objects. An empty list is sent to
 * noRecent with a fixed message instead of going to getRecent, so the view can show its empty
 * state. The delete request passes only the server message on, whether it succeeds or fails.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

import java.util.List;

/**
 * The books the user read lately, and removing one.
 */
public class RecentReadPresenter {

    private RecentReadPresenterListenr view;

    public RecentReadPresenter(RecentReadPresenterListenr view) {
        this.view = view;
    }

    public void getRecent(String userid) {
        SignedRequest.get(UrlConstant.RECETN_READ, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // The anonymous TypeToken subclass keeps the generic List<Book> type, so Gson
                // builds Book objects rather than maps.
                List<Book> books = new Gson().fromJson(data, new TypeToken<List<Book>>() {
                }.getType());
                // Because empty lists are sent to noRecent, getRecent is only ever called with at
                // least one book.
                if (books.isEmpty()) {
                    view.noRecent("还没有阅读记录");
                } else {
                    view.getRecent(books);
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

    public void deleteRecentRead(String userid, String articleid) {
        // The book is named by articleid, and no netError override is given, so network errors
        // take SignedRequest.Answer's own handling.
        SignedRequest.get(UrlConstant.DEL_RECENTLAY_READ, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.deleteRecentReadSuccess(msg);
            }

            @Override
            public void failure(String msg) {
                view.deleteRecentReadFailure(msg);
            }
        }, "userid", userid, "articleid", articleid);
    }
}
