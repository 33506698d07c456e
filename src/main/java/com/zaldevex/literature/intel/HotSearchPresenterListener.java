/*
 * Callbacks delivering this week's hot book list, or a failure or network error message.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface HotSearchPresenterListener {
    void failure(String msg);//网络请求失败
    void netError(String msg);//网络错误
    void getListHot(List<Book> books);//获取本周热点书籍推荐
}
