/*
 * Implements its own listener interface and routes each request's outcome through those methods
 * before it reaches IFindView. getFreeBook decodes a book list for a position, and getUserTaskFin
 * passes the raw answer string on together with the user id.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldevex.literature.intel.FindPresenterListener;
import com.zaldevex.literature.listener.IFindView;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

import java.util.List;

/**
 * The discover tab's requests: a list of the best choice (the free books at position 5) and the
 * count of tasks done and not claimed.
 */
public class FindPresenter implements FindPresenterListener {

    private IFindView view;

    public FindPresenter(IFindView view) {
        this.view = view;
    }

    public void getFreeBook(final int position) {
        SignedRequest.get(UrlConstant.GET_BEST_CHOICE_LIST, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                List<Book> books = new Gson().fromJson(data, new TypeToken<List<Book>>() {
                }.getType());
                // The position is carried to getBestChoice but dropped there, so the view gets
                // only the books.
                getBestChoice(position, books);
            }

            @Override
            public void failure(String msg) {
                getFailure(msg);
            }

            @Override
            public void netError(String msg) {
                // Qualified with FindPresenter.this because the anonymous Answer has its own
                // netError. A bare call would recurse into that method.
                FindPresenter.this.netError(msg);
            }
        }, "position", position + "");
    }

    public void getUserTaskFin(final String userid) {
        SignedRequest.get(UrlConstant.GETUSERTASKFIN, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                // Calls the two-argument overload below, passing the data undecoded as the task
                // value.
                getUserTaskFin(data, userid);
            }

            // Unlike getFreeBook, this request has no netError override.
            @Override
            public void failure(String msg) {
                getFailure(msg);
            }
        }, "userid", userid);
    }

    @Override
    public void netError(String msg) {
        view.netError(msg);
    }

    @Override
    public void getFailure(String msg) {
        view.getFailure(msg);
    }

    @Override
    public void getBestChoice(int position, List<Book> books) {
        view.getFreeBook(books);
    }

    @Override
    public void getUserTaskFin(String task, String userId) {
        view.getUserTaskFin(task, userId);
    }
}
