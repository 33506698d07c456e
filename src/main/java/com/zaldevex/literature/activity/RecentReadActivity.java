/*
 * Reuses MySubActivity's list, tap and long-press handling for recent reads. load() and remove()
 * go to RecentReadPresenter instead, and each of its callbacks forwards to the matching ISubView
 * method. As a result the rows, the message row and the reload after a removal all behave as they
 * do for subscriptions.
 */
package com.zaldevex.literature.activity;

import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.presenter.RecentReadPresenter;
import com.zaldevex.literature.presenter.RecentReadPresenterListenr;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

/**
 * The recent reads, listed as MySubActivity lists its books; a long press removes one.
 */
public class RecentReadActivity extends MySubActivity implements RecentReadPresenterListenr {

    private RecentReadPresenter recentPresenter;

    @Override
    protected void load() {
        // Made on the first load and reused by later reloads; remove() uses this same instance.
        if (recentPresenter == null) {
            recentPresenter = new RecentReadPresenter(this);
        }
        recentPresenter.getRecent(CommonApp.user.getUserid() + "");
    }

    @Override
    protected void remove(Book book) {
        recentPresenter.deleteRecentRead(CommonApp.user.getUserid() + "", book.getArticleid() + "");
    }

    @Override
    public void getRecent(List<Book> list) {
        getMySub(list);
    }

    @Override
    public void noRecent(String msg) {
        noSubList(msg);
    }

    @Override
    public void deleteRecentReadSuccess(String data) {
        deleteAutoSuccess(data);
    }

    @Override
    public void deleteRecentReadFailure(String data) {
        deleteAutoFailure(data);
    }
}
