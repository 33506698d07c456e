/*
 * Lists the gained or spent records of one count, chosen by the "count_source" extra, and two
 * buttons switch between them. Each load sends a signed GET with the user id and a "type" of
 * "Gain" or "Use". The data is parsed with Gson, and the RecyclerView gets a new adapter that is
 * also given the title and the type.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zaldevex.literature.R;
import com.zaldevex.literature.adapter.MyStarRecordGridViewAdapter;
import com.zaldevex.literature.bean.MyStarRecordBean;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;
import com.zaldevex.reader.view.util.ToastUtils;

/**
 * The star-diamond or recommend-vote record ("count_source"), gained or spent, with its rules.
 */
public class MySerenaActivity extends BaseAppActivity implements View.OnClickListener {

    private RecyclerView list;
    /**
     * Comes from the "titleName" extra; it is shown in the title bar and handed to every adapter.
     */
    private String titleName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_serena);
        titleName = getIntent().getStringExtra("titleName");
        ((TextView) findViewById(R.id.title_tv)).setText(titleName);
        list = (RecyclerView) findViewById(R.id.serena_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.serena_gain).setOnClickListener(this);
        findViewById(R.id.serena_use).setOnClickListener(this);
        // The gained records are shown first.
        load("Gain");
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons register this listener, so any id other than the gain button means
        // "Use".
        load(v.getId() == R.id.serena_gain ? "Gain" : "Use");
    }

    private void load(final String minus) {
        // Only "account_starrecord" selects the star record URL; any other value, or a missing
        // extra, falls back to the recommend record URL.
        String url = "account_starrecord".equals(getIntent().getStringExtra("count_source")) ? UrlConstant.GETMYSTARRECORD : UrlConstant.MY_REC_RECORD;
        SignedRequest.get(url, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                MyStarRecordBean.DataBean dataBean = new Gson().fromJson(data, MyStarRecordBean.DataBean.class);
                list.setAdapter(new MyStarRecordGridViewAdapter(MySerenaActivity.this, dataBean, titleName, minus));
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showSingleToast(msg);
            }
        }, "userid", CommonApp.user.getUserid() + "", "type", minus);
    }
}
