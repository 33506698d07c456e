/*
 * Success and failure callback pairs for the book library list and the filter categories; each
 * success passes a list of the matching bean's DataBean.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.BookRoomCategoryBean;
import com.zaldevex.literature.bean.BookRoomLibraryBean;

import java.util.List;

public interface BookRoomView {
    void getBookLibrarySuc(List<BookRoomLibraryBean.DataBean> books);//获取书库
    void getBookLibraryFul(String data);
    void getCategorySuc(List<BookRoomCategoryBean.DataBean> categoryBeans);//获取筛选
    void getCategoryFul(String data);
}
