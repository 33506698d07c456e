package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

/**
 * Ranking callbacks.
 */
public interface IRankingView {
    void netError(String msg);//网络错误
    void failure(String msg);//网络请求失败
    /**
     * The section String comes back with the books, so the receiver knows which ranking they belong
     * to.
     */
    void getBook(String section,List<Book> books);
}
