/*
 * Presenter for the book-room screen: it creates its own model, asks it for category and library
 * data, and passes itself as the callback. Each result or error the model reports comes back
 * through the listener methods below and is handed to the view unchanged. The presenter holds no
 * state beyond its view and model references.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.bean.BookRoomCategory;
import com.zaldevex.literature.bean.BookRoomData;
import com.zaldevex.literature.intel.BookRoomPresenterListener;
import com.zaldevex.literature.listener.IBookRoomView;
import com.zaldevex.literature.model.BookExecuteImpl;
import com.zaldevex.literature.model.IBookExecute;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public class BookRoomPresenter implements BookRoomPresenterListener {

    private IBookRoomView iBookRoomView;
    private IBookExecute iBookExecute;

    public BookRoomPresenter(IBookRoomView iBookRoomView) {
        this.iBookRoomView = iBookRoomView;
        // The model is built here rather than supplied, so each presenter has its own model.
        iBookExecute = new BookExecuteImpl();
    }

    public void getCatagory(String channelValue, String position) {
        // The position argument is passed through the model and handed back with the category
        // result, so the view can tell which request answered.
        iBookExecute.getCategory(this, channelValue, position);
    }

    public void getBookLibrary(String sortid, String order, String word, String update_date, String finish, String vip, String page, String val, String lengthType, String count_source) {

        // All ten filter values are strings and go to the model in the same order they arrive.
        iBookExecute.getBookLibrary(this, sortid, order, word, update_date, finish, vip, page, val, lengthType, count_source);
    }

    @Override
    public void netError(String msg) {
        iBookRoomView.netError(msg);
    }

    @Override
    public void getFailure(String msg) {
        // A failed request is reported to the view's failure method.
        iBookRoomView.failure(msg);
    }

    @Override
    public void getCategory(BookRoomCategory bookRoomCategory, String position) {
        iBookRoomView.getCategory(bookRoomCategory, position);
    }

    @Override
    public void getFilter(List<BookRoomData> bookRoomDatas) {
        iBookRoomView.getFilter(bookRoomDatas);
    }

    @Override
    public void getBookLibrary(List<Book> list) {
        iBookRoomView.getBookLibrary(list);
    }
}
