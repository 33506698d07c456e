/*
 * Callbacks delivering search results as a Book list, or a failure or network error message.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface SearchPresenterListener {
    void netError(String msg);//网络错误
    void getFailure(String msg);//网络请求失败
    void getSearchBook(List<Book> books);//获取搜索书籍
}
