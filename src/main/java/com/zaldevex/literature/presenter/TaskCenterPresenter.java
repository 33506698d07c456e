/*
 * Fetches a user's task list and marks one task complete, reporting each outcome to the view from
 * the constructor. The list answer is not parsed here: the raw data text goes straight to the
 * view. Network errors from both requests go to the view's Error method.
 */
package com.zaldevex.literature.presenter;

import com.zaldevex.literature.listener.TaskCenterView;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;

/**
 * The task list and completing a task.
 */
public class TaskCenterPresenter {

    private TaskCenterView view;

    public TaskCenterPresenter(TaskCenterView view) {
        this.view = view;
    }

    /** The tasks come to the view as the answer's JSON list. */
    public void getTaskList(String userid) {
        SignedRequest.get(UrlConstant.GETTASKLIST, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.getTaskCenterSuc(data);
            }

            @Override
            public void failure(String msg) {
                view.getTaskCenterFul(msg);
            }

            @Override
            public void netError(String msg) {
                // A network error here and one in completeTask both go to this one view method.
                view.Error(msg);
            }
        }, "userid", userid);
    }

    /**
     * taskId is sent under the parameter name id, and success passes only the server message.
     */
    public void completeTask(String userid, String taskId) {
        SignedRequest.get(UrlConstant.COMPLETETASK, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                view.getcompleteTaskSuc(msg);
            }

            @Override
            public void failure(String msg) {
                view.getcompleteTaskFul(msg);
            }

            @Override
            public void netError(String msg) {
                view.Error(msg);
            }
        }, "userid", userid, "id", taskId);
    }
}
