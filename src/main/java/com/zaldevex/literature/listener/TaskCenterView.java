/*
 * Receives success or failure messages for loading the task centre and completing a task, plus
 * errors.
 */
package com.zaldevex.literature.listener;

/**
 * 任务中心回调
 */

public interface TaskCenterView {
    void getTaskCenterSuc(String sucessMsg);

    void getTaskCenterFul(String failure);

    void getcompleteTaskSuc(String completeTask);

    void getcompleteTaskFul(String failure);

    void Error(String error);

}
