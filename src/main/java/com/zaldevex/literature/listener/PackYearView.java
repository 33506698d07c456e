/*
 * Delivers paged Book lists with their current page through two methods, a BannerLink, and
 * messages for no data, failure or network error.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.BannerLink;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

/**
 *一年打包界面回调接口
 */
public interface PackYearView {
    void getPackYearPage(List<Book> listPack, int curPage);

    void noData(String string);

    void getFailure(String string);

    void getCenterBanner(BannerLink picture);

    void getPackYearMonth(List<Book> listPack, int curPage);

    void netError(String string);
}
