/*
 * Receives a success or failure message for replying, or an error message.
 */
package com.zaldevex.literature.listener;

/**
 * 发布评论
 */

public interface ReplyCommentView {
    void getReplyCommentSuc(String sucessMsg);

    void getReplyCommentFul(String failMsg);

    void Error(String error);


}
