/*
 * Callbacks a screen implements to receive the is_first flag, list data for rewards or comments,
 * or failure messages.
 */
package com.zaldevex.reader.view.presenter;

import com.zaldevex.reader.view.bean.DialogCommentBean;
import com.zaldevex.reader.view.bean.ReWardListBean;

public interface FirstPatUserView {


    void getIsTop(int isTop);

    void getReWardListSuc(ReWardListBean.DataBean reWardListBean);

    void getReWardListFul(String msg);

    void getCommentListSuc(DialogCommentBean.DataBean dialogCommentBean);

    void getCommentListFul(String msg);

}
