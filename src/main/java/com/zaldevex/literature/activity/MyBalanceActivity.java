/*
 * Shows the logged-in user's balances through MyBalancePresenter and MyBalanceView, and opens the
 * recharge screen from its button. The balances are requested in onResume, not onCreate, so they
 * are fetched again each time the screen comes back to the front.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.bean.Balance;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.listener.MyBalanceView;
import com.zaldevex.literature.presenter.MyBalancePresenter;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.util.ToastUtils;

/**
 * The user's coins, coupons, star diamonds and recommend votes; a way to recharge.
 */
public class MyBalanceActivity extends BaseAppActivity implements MyBalanceView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_balance);
        findViewById(R.id.balance_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recharge screen opens on top of this one, so returning from it runs onResume
                // and fetches the balances again.
                startActivity(new Intent(MyBalanceActivity.this, StartRechageActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter on each resume; each answer rewrites all four labels.
        new MyBalancePresenter(this).getRemainder(CommonApp.user.getUserid() + "");
    }

    /**
     * Each label is a fixed caption followed by the server value as given, with no formatting.
     */
    @Override
    public void getRemainder(Balance balance) {
        ((TextView) findViewById(R.id.balance_remain)).setText("书币: " + balance.getRemain());
        ((TextView) findViewById(R.id.balance_remain2)).setText("书券: " + balance.getRemain2());
        ((TextView) findViewById(R.id.balance_diamond)).setText("星钻: " + balance.getDiamond());
        ((TextView) findViewById(R.id.balance_votes)).setText("推荐票: " + balance.getRecommendedVotes());
    }

    @Override
    public void getFailure(String string) {
        ToastUtils.showSingleToast(string);
    }

    @Override
    public void netError(String string) {
        ToastUtils.showSingleToast(string);
    }
}
