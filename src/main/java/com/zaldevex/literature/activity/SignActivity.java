/*
 * Requests this month's sign-in record for the signed-in user from SignDetailPresenter. It shows
 * the month with the count of signed days, then lists the days themselves.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.bean.SignInfoBean;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.listener.ISignDetailView;
import com.zaldevex.literature.presenter.SignDetailPresenter;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.util.ToastUtils;

/**
 * The sign-in days of this month.
 */
public class SignActivity extends BaseAppActivity implements ISignDetailView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        new SignDetailPresenter(this).getMonthSign(CommonApp.user.getUserid() + "");
    }

    /**
     * The days are joined with the day suffix plus two spaces, and one more suffix is added after
     * the last day only when the list is non-empty. For example, days 1, 3 and 5 give "1日  3日
     * 5日", and no days give an empty line.
     */
    @Override
    public void getSignDetail(SignInfoBean signInfoBean) {
        ((TextView) findViewById(R.id.sign_month)).setText(signInfoBean.getMonth() + " 已签到" + signInfoBean.getDays().size() + "天");
        ((TextView) findViewById(R.id.sign_days)).setText(TextUtils.join("日  ", signInfoBean.getDays()) + (signInfoBean.getDays().isEmpty() ? "" : "日"));
    }

    @Override
    public void getSignFailure(String string) {
        ToastUtils.showSingleToast(string);
    }

    @Override
    public void netError(String string) {
        ToastUtils.showSingleToast(string);
    }
}
