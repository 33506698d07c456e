/*
 * Callbacks for a bookshelf: the user's own books, top banners, recommended books, and each book's
 * update status as raw JSON, plus sign-in and delete outcomes and error paths.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.literature.bean.TopBanner;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

import org.json.JSONObject;

public interface BookShelfPresenterLisenter {
    void netError(String msg);//网络错误
    void failure(String msg);//请求失败
    void signFailure(String msg);
    void signSuccess(String result,String msg);
    void getSelfBookList(List<Book> books);//获取个人书籍
    void getSelfBookFailure();//获取个人书籍失败
    void getRecommandMsg(List<TopBanner> topBanners);//获取精品推荐
    void deleteSuccess(String msg);//删除成功
    /**
     * A failed delete also hands back a list of books, while the success callback carries only a
     * message.
     */
    void deleteFailure(String msg,List<Book> books);//删除失败
    void getBestChoiceViewSuc(List<Book> bestBooks);//获取推荐好书
    void getBestChoiceViewFuc(String msg);//获取推荐好书
    /**
     * Update status arrives as an org.json JSONObject, left for the receiver to parse.
     */
    void getBookUpdateStatusSuc(JSONObject jsonObject);//获取书籍是否更新成功
}
