/*
 * Receives a searched Book list, or a failure or network-error message.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

/**
 * 搜索界面
 */

public interface ISearchView {
    void searchResult(List<Book> list);

    void getFailure(String string);

    void netError(String string);
}
