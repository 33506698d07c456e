/*
 * Callbacks for a chapter's comments: the comment data bean on success, a data string on failure,
 * or an error message.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.ChapterCommentBean;

public interface ChapterCommentView {
    void getChapterCommentSuc(ChapterCommentBean.DataBean dataBean);
    void getChapterCommentFul(String data);

    void Error(String msg);
}
