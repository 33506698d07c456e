/*
 * Receives a Book list for the dialog, or a failure or error message.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

/**
 * 连载中相关Dialog
 */

public interface LinkViewDialogView {
    void getLinkViewSuc(List<Book> listBooks);

    void getLinkViewFul(String failure);

    void Error(String error);
}
