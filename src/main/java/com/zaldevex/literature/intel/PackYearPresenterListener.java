/*
 * Callbacks for yearly and monthly package book lists, each with the page number it belongs to,
 * plus a center banner link and no-data, failure and network-error paths.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.reader.view.bean.BannerLink;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface PackYearPresenterListener {
    void netError(String msg);//网络错误
    void noData(String msg);//没有数据
    void getFailure(String msg);//网络请求失败
    void getPackYear(List<Book> books, int page);
    void getPackMonthYear(List<Book> books, int page);
    void getCneterBanner(BannerLink bannerLink);//巨鲸橱窗
}
