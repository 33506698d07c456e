/*
 * Callbacks delivering free books, a finished task with the user id, or failure and network error
 * messages.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface IFindView {
    void netError(String msg);//网络错误
    void getFailure(String msg);//网络请求失败
    void getFreeBook(List<Book> books);
    void getUserTaskFin(String task,String userId);
}
