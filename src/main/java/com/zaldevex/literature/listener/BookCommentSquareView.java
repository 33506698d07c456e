/*
 * Two pairs of success and failure callbacks: comment square entries as a
 * BookCommentSquareBean.DataBean list, and comment-page banners as a TopBanner list; each failure
 * passes a data string.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.BookCommentSquareBean;
import com.zaldevex.literature.bean.TopBanner;

import java.util.List;

public interface BookCommentSquareView {
    void getCommentSquareSuc(List<BookCommentSquareBean.DataBean> dataBeanList);
    void getCommentSquareFul(String data);

    void getCommentBannerSuc(List<TopBanner> topBanners);
    void getCommentBannerFul(String data);
}
