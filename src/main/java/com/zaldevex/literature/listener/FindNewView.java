/*
 * Three success and failure callback pairs: the task list bean, a list of selected comments, and
 * the result of completing a task; each failure passes a data string.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.FindNewCommentBean;
import com.zaldevex.literature.bean.FindNewTaskBean;

import java.util.List;

public interface FindNewView {
    void getTaskListSuc(FindNewTaskBean.DataBean dataBean);
    void getTaskListFul(String data);

    void getSelectCommentSuc(List<FindNewCommentBean.DataBean> commentBeans);
    void getSelectCommentFul(String data);
    void getcompleteTaskSuc(String msg);
    void getcompleteTaskFul(String data);
}
