/*
 * Callbacks delivering a chapter catalog list, an article price with a message or a price failure,
 * and general failure and network errors.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.CataLogBean;

import java.util.List;

public interface ICatalogView {
    void getCatalogList(List<CataLogBean> cataLogBeans);
    void getFailure(String msg);
    void netError(String msg);//网络错误
    /**
     * The price arrives as a String, not a number.
     */
    void getArticlePriceSuc(String price,String msg);
    void getArticlePriceFul(String msg);//获取文章价格

}
