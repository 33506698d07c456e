/*
 * Callbacks for free short novels: the Book list, a failure message, or a general error message.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface BookDetailListShortView {
    //免费短篇小说
    void getShortBookSuc(List<Book> books);
    void getShortBookFul(String msg);
    void Error(String msg);
}
