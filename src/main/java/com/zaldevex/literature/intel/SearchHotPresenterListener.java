/*
 * Callbacks delivering the hot-search list of SearchHot entries, or a failure or network error
 * message.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.literature.bean.SearchHot;

import java.util.List;

public interface SearchHotPresenterListener {
    void netError(String msg);//网络错误
    void getFailure(String msg);//网络请求失败
    void getHotSearchBook(List<SearchHot> searchHots);//热搜页面
}
