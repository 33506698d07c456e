/*
 * Relays book-shelf requests from a view to an IBookExecute model and sends the model's answers
 * back to the view. Each request method passes the presenter itself as the callback, so the model
 * reports through the listener methods below. Those methods forward their arguments to the
 * IBookSelfListView, sometimes under a different method name. The presenter holds only the model
 * and the view and keeps no other state.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.bean.ReadLengthBean;
import com.zaldevex.literature.bean.TopBanner;
import com.zaldevex.literature.intel.BookShelfPresenterLisenter;
import com.zaldevex.literature.listener.IBookSelfListView;
import com.zaldevex.literature.model.BookExecuteImpl;
import com.zaldevex.literature.model.IBookExecute;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

import org.json.JSONObject;

public class BookShelfPresenter implements BookShelfPresenterLisenter {
    private IBookExecute bookExecute;
    private IBookSelfListView bookSelfListView;

    public BookShelfPresenter(IBookSelfListView bookSelfListView) {
        // The constructor builds its own BookExecuteImpl instead of taking one, so each presenter
        // has a separate model instance. Only the view is supplied by the caller.
        this.bookExecute = new BookExecuteImpl();
        this.bookSelfListView = bookSelfListView;
    }

    public void getShelfList(String userId) {
        bookExecute.getBookShelf(userId, this);
    }

    public void addCollect(String bookid) {
        bookExecute.addCollect(bookid, this);
    }

    public void getUserLoginDaysThisWeek(String userid) {
        bookExecute.getUserLoginDaysThisWeek(userid, this);
    }

    public void deleteMyCollect(String userid, String articleid, List<Book> bookms) {
        // The book list goes along with the request. deleteFailure later hands a list back to the
        // view together with the failure message.
        bookExecute.deletMyCollect(userid, articleid, this, bookms);
    }

    @Override
    public void getBookUpdateStatus(String articleids) {
        bookExecute.getBookUpdateStatus(articleids, this);
    }

    @Override
    public void getRecentlyRead(String userid) {
        // Recent reading has no model method of its own. It is requested through the
        // single-argument getBestChoiceView overload, the same name the best-choice success and
        // failure callbacks use.
        bookExecute.getBestChoiceView(userid, this);
    }

    @Override
    public void getBestChoiceViewSuc(List<Book> books) {
        bookSelfListView.getBestChoiceViewSuc(books);
    }

    @Override
    public void getBestChoiceViewFuc(String books) {
        bookSelfListView.getBestChoiceViewFuc(books);
    }

    @Override
    public void getBookUpdateStatusSuc(JSONObject jsonObject) {
        bookSelfListView.getBookUpdateStatusSuc(jsonObject);
    }

    @Override
    public void getBestChoiceView(String userid, String articleid, String jsonarray) {
        // This goes to the model's three-argument overload, with an article id and a JSON array
        // passed as a plain string.
        bookExecute.getBestChoiceView(userid, articleid, jsonarray, this);
    }

    public void userSign(String userid) {
        bookExecute.UserSign(userid, this);
    }

    public void getUserReadLength(String userid) {
        bookExecute.getUserReadLength(userid, this);
    }

    public void getRecommandMsg() {
        bookExecute.getRecommandMsg(this);
    }

    @Override
    public void getSelfBookList(List<Book> books) {
        // The model's getSelfBookList callback maps onto the view's getShelfBookList, so the two
        // names differ by one word.
        bookSelfListView.getShelfBookList(books);
    }

    @Override
    public void netError(String msg) {
        bookSelfListView.netError(msg);
    }

    @Override
    public void failure(String msg) {
        bookSelfListView.failure(msg);
    }

    @Override
    public void signSuccess(String str, String result) {
        bookSelfListView.signSuccess(str, result);
    }

    @Override
    public void signFailure(String str) {
        bookSelfListView.signFailure(str);
    }

    @Override
    public void loginDayThisWeekSuccess(String num) {
        bookSelfListView.loginDayThisWeekSuccess(num);
    }

    @Override
    public void loginDayThisWeekFailure(String num) {
        bookSelfListView.loginDayThisWeekFailure(num);
    }

    @Override
    public void getReadLengthSuccess(ReadLengthBean readLengthBean) {
        bookSelfListView.getReadLengthSuccess(readLengthBean);
    }

    @Override
    public void getReadLengthFailure(String msg) {
        bookSelfListView.getReadLengthFailure(msg);
    }

    @Override
    public void getRecommandMsg(List<TopBanner> banners) {
        bookSelfListView.getRecommandMsg(banners);
    }

    @Override
    public void deleteSuccess(String msg) {
        bookSelfListView.deleteSuccess(msg);
    }

    @Override
    public void deleteFailure(String msg, List<Book> getList) {
        bookSelfListView.deleteFailure(msg, getList);
    }

    @Override
    public void collectSuccess(String msg) {
        bookSelfListView.collectSuccess(msg);
    }

    @Override
    public void collectFailure(String msg) {
        bookSelfListView.collectFailure(msg);
    }

    @Override
    public void getSelfBookFailure() {
        // The model's failure callback carries no message, so the view always receives an empty
        // string here.
        bookSelfListView.getShelfBookFailure("");
    }
}
