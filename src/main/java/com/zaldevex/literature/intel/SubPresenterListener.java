/*
 * Callbacks for auto-renewal subscriptions: the subscribed book list or an empty-list message, the
 * success or failure of cancelling renewal, and request and network errors.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface SubPresenterListener {
    void netError(String msg);//网络错误
    void failure(String msg);//网络请求失败
    void getSubList(List<Book> books);//获取订阅列表
    void noSubList(String msg);//暂无续订的书籍
    void deleteAutoSuccess(String msg);//取消续订成功
    void deleteAutoFailure(String msg);//取消续订失败
}
