/*
 * Loads the current user's task list through the presenter, shows each task as one text row, and
 * on a row tap asks the presenter to complete that row's task. The presenter answers through the
 * TaskCenterView callbacks. A list arrives as a JSON array string, which getTaskCenterSuc turns
 * into display rows and a matching list of task ids. A completed task sends a notice to the
 * observer keyed "AccountFragment" and then requests the list again. The activity registers under
 * its own key in onCreate and removes that key in onDestroy.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.listener.TaskCenterView;
import com.zaldevex.literature.presenter.TaskCenterPresenter;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.inter.Function;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The task center: each task with its reward; a tap on a task done claims it. Other screens ask
 * it to reload through the observer "TaskCenterActivity".
 */
public class TaskCenterActivity extends BaseAppActivity implements TaskCenterView, Function {

    private TaskCenterPresenter presenter;
    /**
     * Task ids in list order, so index i belongs to the row at position i in the ListView; the
     * click handler depends on this to turn a position into an id.
     */
    private final List<String> taskIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        presenter = new TaskCenterPresenter(this);
        ((ListView) findViewById(R.id.task_list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The user id is joined with "" to make a String; position indexes taskIds, which
                // was filled in the same loop as the adapter rows, so both line up.
                presenter.completeTask(CommonApp.user.getUserid() + "", taskIds.get(position));
            }
        });
        // Registered before the first load, so a reload request can arrive at any time after this
        // point.
        ObservableManager.newInstance().registerObserver("TaskCenterActivity", this);
        presenter.getTaskList(CommonApp.user.getUserid() + "");
    }

    @Override
    protected void onDestroy() {
        // Must use the same key string as the registration in onCreate.
        ObservableManager.newInstance().removeObserver("TaskCenterActivity");
        super.onDestroy();
    }

    @Override
    public Object function(Object[] params) {
        // The params are ignored: any notice on this key reloads the whole list, and the return
        // value is always null.
        presenter.getTaskList(CommonApp.user.getUserid() + "");
        return null;
    }

    @Override
    public void getTaskCenterSuc(String tasksJson) {
        try {
            JSONArray tasks = new JSONArray(tasksJson);
            List<String> rows = new ArrayList<>();
            // Cleared only after the array itself parsed, so a string that is not a JSON array
            // leaves the previous ids in place for the rows still shown.
            taskIds.clear();
            for (int i = 0; i < tasks.length(); i++) {
                JSONObject task = tasks.getJSONObject(i);
                taskIds.add(task.getString("id"));
                // Status "2" gives the claimed label, "1" the tap-to-claim label, and any other
                // value, such as "0", the not-done label.
                String state = "2".equals(task.getString("status")) ? "已领取" : "1".equals(task.getString("status")) ? "点击领取" : "未完成";
                // For example name "Sign in", coin "10" and status "1" give "Sign in  +10书币
                // 点击领取".
                rows.add(task.getString("name") + "  +" + task.getString("coin") + "书币  " + state);
            }
            ((ListView) findViewById(R.id.task_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        } catch (JSONException e) {
            // Any JSONException, including a missing key, shows this toast and leaves the adapter
            // that is already set unchanged.
            ToastUtils.showSingleToast("数据解析错误");
        }
    }

    @Override
    public void getTaskCenterFul(String failure) {
        ToastUtils.showSingleToast(failure);
    }

    @Override
    public void getcompleteTaskSuc(String completeTask) {
        ToastUtils.showSingleToast(completeTask);
        // The account screen is told to refresh before this list reloads, so the claimed row's
        // label changes on the next answer.
        ObservableManager.newInstance().notify("AccountFragment", true);
        presenter.getTaskList(CommonApp.user.getUserid() + "");
    }

    @Override
    public void getcompleteTaskFul(String failure) {
        ToastUtils.showSingleToast(failure);
    }

    @Override
    public void Error(String error) {
        ToastUtils.showSingleToast(error);
    }
}
