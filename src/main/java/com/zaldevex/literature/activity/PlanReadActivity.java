/*
 * Shows today's read minutes and the reading-plan steps, and claims a step's coins on a tap.
 * load() asks PlanReadPresenter for the plan with the user id and the "count_source" extra.
 * getPlanReadSuc builds one row per step and binds each tap to addReadPlanLog. A successful claim
 * notifies the "AccountFragment" observer and loads the plan again, so the row states refresh.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.bean.PlanReadBean;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.listener.PlanReadView;
import com.zaldevex.literature.presenter.PlanReadPresenter;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading plan: today's minutes and the steps whose coins a tap claims.
 */
public class PlanReadActivity extends BaseAppActivity implements PlanReadView {

    private PlanReadPresenter presenter;
    private String userid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_read);
        // The id is read only once, when the screen opens, so a signed-in user is needed at that
        // point.
        userid = CommonApp.user.getUserid() + "";
        presenter = new PlanReadPresenter(this);
        load();
    }

    private void load() {
        presenter.getReadPlan(userid, getIntent().getStringExtra("count_source"));
    }

    @Override
    public void getPlanReadSuc(final PlanReadBean.DataBean dataBeen) {
        ((TextView) findViewById(R.id.plan_read_time)).setText("今日已读 " + dataBeen.getReadTime() + " 分钟");
        List<String> rows = new ArrayList<>();
        for (PlanReadBean.Plan plan : dataBeen.getPlan()) {
            // Status "1" marks a step already claimed; otherwise the step is claimable once
            // today's minutes reach its minutes. For example, 25 read minutes against a 30-minute
            // step shows not reached, and against a 20-minute step shows claimable. Both numbers
            // are parsed as ints.
            String state = "1".equals(plan.getStatus()) ? "已领取" : Integer.parseInt(dataBeen.getReadTime()) >= Integer.parseInt(plan.getMinutes()) ? "点击领取" : "未达成";
            rows.add("读满" + plan.getMinutes() + "分钟  领" + plan.getCoin() + "书币  " + state);
        }
        ListView list = (ListView) findViewById(R.id.plan_read_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row sends a claim whatever its shown state, and the answer comes back
                // through getReadPlanLogSuc or getReadPlanLogFul.
                presenter.addReadPlanLog(userid, dataBeen.getPlan().get(position).getId());
            }
        });
    }

    @Override
    public void getPlanReadFul(String failure) {
        ToastUtils.showSingleToast(failure);
    }

    @Override
    public void getReadPlanLogSuc(String msg) {
        ToastUtils.showSingleToast(msg);
        ObservableManager.newInstance().notify("AccountFragment", true);
        load();
    }

    @Override
    public void getReadPlanLogFul(String failure) {
        ToastUtils.showSingleToast(failure);
    }
}
