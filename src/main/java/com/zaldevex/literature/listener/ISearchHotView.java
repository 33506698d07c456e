/*
 * Receives a SearchHot list, or a message when fetching fails or the network errors.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.SearchHot;

import java.util.List;

/**
 * 热门搜索
 */

public interface ISearchHotView {
    void searchResult(List<SearchHot> list);

    void getFailure(String string);

    void netError(String string);
}
