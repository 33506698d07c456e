/*
 * Callbacks for a book's comments: the full CommentList list, the success or failure of adding a
 * comment, and request or network errors.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.CommentList;

import java.util.List;

public interface ICommentView {
    void netError(String msg);//网络错误
    void failure(String msg);//网络请求失败
    void getAllComment(List<CommentList> commentList);//获取总评论
    void addCommentSuccess(String result,String msg);
    void addCommentFailure(String msg);
}
