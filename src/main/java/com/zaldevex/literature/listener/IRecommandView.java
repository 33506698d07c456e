/*
 * Receives a recommended Book list, or a message on network error or other failure.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

/**
 * 推荐抽象接口
 */

public interface IRecommandView {

    void getRecommand(List<Book> listbook);

    void netError(String msg);

    void failure(String msg);
}
