/*
 * Callbacks for loading all comments of a book, the full reply thread of one comment, and posting
 * comments and replies; each outcome has its own method, and failures carry a message string.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.literature.bean.CommentList;
import com.zaldevex.literature.bean.ReplyCommentBean;

import java.util.List;

public interface BookCommentAllPresenterListener {
    void netError(String msg);//网络错误
    void failure(String msg);//请求失败
    void getAllComment(List<CommentList> commentLists);//获取评论列表
    void getAllCommentReply(ReplyCommentBean.DataBean data);//获取某条全部的评论
    /**
     * The second argument is the id of the new comment, passed beside the result string.
     */
    void addCommentSuccess(String result,String commentId);
    void addCommentFailure(String msg);
    void replyFailure(String msg);
    void addCommentReplySuccess(String result,String msg);
    void addCommentReplyFailure(String msg);
}
