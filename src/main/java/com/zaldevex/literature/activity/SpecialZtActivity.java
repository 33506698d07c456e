/*
 * Shows a list of special items for the source passed in the count_source extra. The items are
 * fetched through SpecialZtPresenter, which reports back through the SpecialZtView callbacks. A
 * successful load splits the items by type into two groups and puts a marker entry with view type
 * 1 or 2 before each non-empty group. It then rebuilds the RecyclerView adapter. Pull to refresh
 * empties both groups and fetches again, and load-more is turned off.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldevex.literature.R;
import com.zaldevex.literature.adapter.SpecialZtAdapter;
import com.zaldevex.literature.base.BaseAppActivity;
import com.zaldevex.literature.bean.SpecialMoreBean;
import com.zaldevex.literature.bean.SpecialZtBean;
import com.zaldevex.literature.listener.SpecialZtView;
import com.zaldevex.literature.model.SpecialZtPresenter;
import com.zaldevex.reader.view.util.PackageNameUtils;
import com.zaldevex.reader.view.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialZtActivity extends BaseAppActivity implements SpecialZtView {

    @BindView(R.id.speciazt_rl_back)
    RelativeLayout speciaztRlBack;
    @BindView(R.id.speciazt_rv)
    RecyclerView speciaztRv;
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swiperefreshlayout;
    private String count_source;
    private SpecialZtBean specialZtBean;
    /**
     * These lists hold the split items of the current load. They are emptied only in the refresh
     * listener, not in getAuthorDateSuc.
     */
    private List<SpecialZtBean.DataBean> oneList = new ArrayList<>();
    private List<SpecialZtBean.DataBean> twoList = new ArrayList<>();
    private SpecialZtPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_zt);
        ButterKnife.bind(this);
        // Passed to the presenter unchanged on the first fetch and on every refresh.
        count_source = getIntent().getStringExtra("count_source");
        specialZtBean = new SpecialZtBean();
        presenter = new SpecialZtPresenter(this);
        presenter.getSpecialData(count_source);
        swiperefreshlayout.setEnableLoadMore(false);
        swiperefreshlayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                oneList.clear();
                twoList.clear();
                presenter.getSpecialData(count_source);
            }
        });
    }

    @OnClick(R.id.speciazt_rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.speciazt_rl_back:
                finish();
                break;
        }
    }

    @Override
    public void getAuthorDateSuc(List<SpecialZtBean.DataBean> bean) {
        disPgsLoading();
        swiperefreshlayout.finishRefresh();
         // Clearing the combined list keeps repeated successes from stacking entries on top of the
         // previous ones.
         if (specialZtBean.getAllData() != null)
            specialZtBean.getAllData().clear();
        if (bean != null && bean.size() > 0) {
            for (SpecialZtBean.DataBean dataBean : bean) {
                // Type 1 goes to the first group and every other value goes to the second, so
                // getType must not return null. Example: types 1, 2, 1 give allData = [marker 1,
                // item 0, item 2, marker 2, item 1] when the package check passes.
                if (dataBean.getType().equals("1")) {
                    oneList.add(dataBean);
                } else {
                    twoList.add(dataBean);
                }
            }
        }
        if (oneList != null && oneList.size() > 0) {
            SpecialZtBean.DataBean dataBean = new SpecialZtBean.DataBean();
            dataBean.setViewType(1);
             specialZtBean.getAllData().add(dataBean);
            specialZtBean.getAllData().addAll(oneList);
        }
        // The second group and its marker are added only when PackageNameUtils.getPackageNames
        // returns true. Otherwise only the type 1 items appear.
        if (PackageNameUtils.getPackageNames(this)) {
            if (twoList != null && twoList.size() > 0) {
                SpecialZtBean.DataBean twodataBean = new SpecialZtBean.DataBean();
                twodataBean.setViewType(2);
                 specialZtBean.getAllData().add(twodataBean);
                specialZtBean.getAllData().addAll(twoList);
            }
        }
        // A new layout manager and adapter are created on every success, so the list reflects the
        // freshly built allData.
        speciaztRv.setLayoutManager(new LinearLayoutManager(this));
        SpecialZtAdapter adapter = new SpecialZtAdapter(this, specialZtBean);
        speciaztRv.setAdapter(adapter);
    }

    @Override
    public void getAuthorDateFul(String msg) {
         // A failure also stops the refresh animation. The message is shown only when it is
         // non-empty.
         disPgsLoading();
        swiperefreshlayout.finishRefresh();
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showSingleToast(msg);
    }

    @Override
    public void getSpecialDateSuc(List<SpecialMoreBean.DataBean> bean) {

    }
}
