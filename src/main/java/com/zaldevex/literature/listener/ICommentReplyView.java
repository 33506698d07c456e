/*
 * Callbacks for a comment's reply thread: the reply data bean, the success or failure of adding a
 * reply, and request or network errors.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.ReplyCommentBean;

public interface ICommentReplyView {
    void netError(String msg);//网络错误
    void failure(String msg);//网络请求失败
    void getReplyList(ReplyCommentBean.DataBean data);
    void addCommentReplySuccess(String result, String msg);
    void addCommentReplyFailure(String msg);
}
