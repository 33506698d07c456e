/*
 * Delivers the subscription Book list or a no-list message, deleteAuto success or failure
 * messages, and failure or network-error messages.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

/**
 * 我的订阅抽象接口
 */

public interface ISubView {
    void getMySub(List<Book> allSubList);

    void noSubList(String str);

    void failure(String string);

    void deleteAutoSuccess(String string);

    void deleteAutoFailure(String msg);

    void netError(String string);
}
