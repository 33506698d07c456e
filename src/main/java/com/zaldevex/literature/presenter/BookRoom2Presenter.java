/*
 * Backs the library page with two signed GETs. getCategory loads the filter rows for a channel,
 * and getBookLibrary loads one page of books that match the chosen filters; both decode the data
 * array with the shared Gson. Failures go to the view's own error callbacks. Network errors are
 * left to Answer's default handling.
 */
package com.zaldevex.literature.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldevex.literature.bean.BookRoomCategoryBean;
import com.zaldevex.literature.bean.BookRoomLibraryBean;
import com.zaldevex.literature.listener.BookRoomView;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

import java.util.List;

/**
 * The library: its filters for a channel, and a page of the books that pass them.
 */
public class BookRoom2Presenter {

    private BookRoomView view;
    private Gson gson = new Gson();

    public BookRoom2Presenter(BookRoomView view) {
        this.view = view;
    }

    public void getCategory(String channel) {
        SignedRequest.get(UrlConstant.GET_BOOK_CATEGORY, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                List<BookRoomCategoryBean.DataBean> rows = gson.fromJson(data, new TypeToken<List<BookRoomCategoryBean.DataBean>>() {
                }.getType());
                view.getCategorySuc(rows);
            }

            @Override
            public void failure(String msg) {
                view.getCategoryFul(msg);
            }
        }, "channel", channel);
    }

    /**
     * Every filter goes out as a string parameter; lengthType is sent as length_type and
     * updateDate as update_date. Only a null countSource is replaced by an empty string, and any
     * other null is passed on as it is.
     */
    public void getBookLibrary(String channel, String sortid, String order, String finish, String lengthType, String vip,
                               String word, String updateDate, String page, String countSource) {
        SignedRequest.get(UrlConstant.GET_BOOK_LIBRARY, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                List<BookRoomLibraryBean.DataBean> books = gson.fromJson(data, new TypeToken<List<BookRoomLibraryBean.DataBean>>() {
                }.getType());
                // An empty page is reported through getBookLibraryFul with a fixed "no more"
                // message, so the end of the list arrives on the failure path instead of as an
                // empty success.
                if (books.isEmpty()) {
                    view.getBookLibraryFul("没有更多了");
                } else {
                    view.getBookLibrarySuc(books);
                }
            }

            @Override
            public void failure(String msg) {
                view.getBookLibraryFul(msg);
            }
        }, "channel", channel, "sortid", sortid, "order", order, "finish", finish, "length_type", lengthType, "vip", vip,
                "word", word, "update_date", updateDate, "page", page, "count_source", countSource == null ? "" : countSource);
    }
}
