/*
 * Callbacks delivering one Book, or a failure or network error message.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.Book;

public interface CaptureView {
    void netError(String msg);//网络错误
    void getFailure(String msg);//网络请求失败
    void getBook(Book book);
}
