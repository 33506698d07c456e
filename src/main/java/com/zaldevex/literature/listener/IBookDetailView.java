/*
 * Callbacks for a book detail page: the Book, more comments or a no-comment message, and the total
 * comment count as a string. Success and failure pairs cover monthly votes and adding the article.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.Comment;
import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public interface IBookDetailView {
void netError(String msg);//网络错误
    void failure(String msg);//网络请求失败
    void getDetailBook(Book book);//获取书籍详情
    void getComment(List<Comment> comments);//获取更多的评论
    void noComment(String msg);//没有获取更多的评论
    void getTotalComment(String data);//获取总评论数
    /**
     * The new vote count comes as a String beside the message.
     */
    void voteMonthSuccess(String msg,String voteNum);
    void voteMonthFailure(String msg);
    void addPaArticleSuccess(String msg);
    void addPaArticleFailure(String msg);
}
