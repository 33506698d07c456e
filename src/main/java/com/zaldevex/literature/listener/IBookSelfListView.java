/*
 * Callbacks for a bookshelf list: recommended and collected books, each with a failure
 * counterpart, plus top banners and best-choice books. Update status comes as a JSONObject,
 * alongside sign-in and delete outcomes and network errors.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.TopBanner;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

import org.json.JSONObject;

public interface IBookSelfListView {
    void getRecommendSuc(List<Book> books);//获取推荐读物
    void getRecommendFul(String msg);//获取推荐读物
    void getcollectSuc(List<Book> books);//获取收藏读物
    void getcollectFul(String msg);//获取收藏读物
    void netError(String msg);//网络错误
    void failure(String msg);//网络请求失败
    void signFailure(String msg);
    void signSuccess(String result,String msg);
    void getRecommandMsg(List<TopBanner> topBanners);//获取精品推荐
    void deleteSuccess(String msg);//删除成功
    /**
     * Unlike BookShelfPresenterLisenter.deleteFailure, which also hands back the Book list, a
     * failed delete here passes only the message.
     */
    void deleteFailure(String msg);//删除失败
    void getBestChoiceViewSuc(List<Book> bestBooks);//获取推荐好书
    void getBestChoiceViewFuc(String msg);//获取推荐好书
    /**
     * The update status is left as raw JSON for the receiver to read.
     */
    void getBookUpdateStatusSuc(JSONObject jsonObject);//获取书籍是否更新成功
}
