/*
 * Result callbacks for a book detail page: the book itself, hot comments or a no-comment message,
 * recommended books, and the total comment count. Success and failure pairs cover collecting,
 * monthly votes, adding the article, auto-subscription and rewards.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.literature.bean.Comment;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.bean.FirstPayUserBean;

import java.util.List;

public interface BookDetailPresenterListener {
    void netError(String msg);//网络错误
    void getFailure(String msg);//网络请求失败
    void getBookDetail(Book book);//获取图书详情
    void getComment(List<Comment> comments);//获取热评
    void noComment(String msg);//暂无热评
    void getRecommand(List<Book> books);//获取推荐
    void collectSuccess(String msg);//收藏成功
    void collectFailure(String msg);//收藏失败
    /**
     * The total comment count arrives as a String, not a number.
     */
    void getTotalComment(String data);
    /**
     * The updated vote count comes back as a String along with the message.
     */
    void voteMonthSuccess(String msg,String voteMonthNum);
    void voteMonthFailure(String msg);
    void addPaArticleSuccess(String msg);
    void addPaArticleFailure(String msg);
    void addSubAutoSuccess(String msg);
    void addSubAutoFailure(String msg);
    /**
     * A reward success also carries a FirstPayUserBean alongside the message.
     */
    void rewardSuccess(String msg, FirstPayUserBean firstPayUserBean);
    void rewardFailure(String msg);
}
