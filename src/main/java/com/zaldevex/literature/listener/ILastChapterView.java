/*
 * Callbacks for a book's last chapter page: recommended books, a new-recommendation bean, and
 * share content with an int selector. Share outcomes and cancellation are reported too, plus
 * failure and network errors.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.LastChapterNewRecBean;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.bean.ShareBean;

import java.util.List;

public interface ILastChapterView {
    void getRecommendList(List<Book> books);//获取推荐读物
    void getFailure(String msg);
    void netError(String msg);//网络错误
    void cancelShare(String msg);//取消分享
    void shareFriendSuccess(String msg);
    void shareFriendFailure(String msg);
    /**
     * The which int comes back alongside the ShareBean.
     */
    void getShareContet(ShareBean shareBean,int which);
    void getLastChapterNewRecSuc(LastChapterNewRecBean newRecBean);
    void getLastChapterNewRecFul(String data);
}
