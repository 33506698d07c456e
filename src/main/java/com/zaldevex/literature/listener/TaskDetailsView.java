/*
 * Receives task details or a failure message as strings, or an error.
 */
package com.zaldevex.literature.listener;

/**
 * 任务详情
 */

public interface TaskDetailsView {
    void getTaskDetailsSuc(String sucessMsg);

    void getTaskDetailsFul(String failure);

    void Error(String error);
}
