/*
 * Lists recharge amounts; a tap asks PayPresenter to create an order for the chosen amount. The
 * returned order string is then paid with the payment SDK's PayTask on a worker thread. The result
 * is posted back to the main thread, where paid() hides the loading view. On success it notifies
 * the "AccountFragment" observer and closes. The amounts, labels and order type are protected, so
 * a subclass can sell other items through the same flow.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.listener.IPayView;
import com.zaldevex.literature.presenter.PayPresenter;
import com.zaldevex.reader.alipay.PayResult;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.util.ToastUtils;

import java.util.Map;

/**
 * Recharge: an amount is chosen, the server makes the order and the payment SDK pays it; only a
 * payment made ("9000") counts.
 */
public class StartRechageActivity extends BaseAppActivity implements IPayView {

    /**
     * Amounts in yuan, held as strings; each is sent as-is in the order and parsed as an int only
     * for its label.
     */
    protected String[] amounts = {"6", "30", "50", "100"};
    protected String orderType = "recharge";
    private PayPresenter payPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_rechage);
        payPresenter = new PayPresenter(this);
        show(amounts);
    }

    protected void show(final String[] choices) {
        String[] rows = new String[choices.length];
        for (int i = 0; i < choices.length; i++) {
            // label(i) reads amounts, not choices, so the rows match the choices only when the two
            // arrays line up.
            rows[i] = label(i);
        }
        ListView list = (ListView) findViewById(R.id.rechage_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A guest is sent to LoginActivity and no order is made; the tap has to be
                // repeated after logging in.
                if (CommonApp.user == null) {
                    startActivity(new Intent(StartRechageActivity.this, LoginActivity.class).putExtra("isOtherLogin", false).putExtra("back", true));
                    return;
                }
                showCustomLoading();
                payPresenter.createOrder(CommonApp.user.getUserid() + "", choices[position], "account_recharge", orderType);
            }
        });
    }

    protected String label(int index) {
        // For example, "30" gives "30元 = 3000书币", since the coin count is the amount times 100.
        return amounts[index] + "元 = " + Integer.parseInt(amounts[index]) * 100 + "书币";
    }

    @Override
    public void careteOrderSuccess(final String orderId) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // payV2 blocks until the payment ends, so it runs off the main thread; the Handler on the
        // main looper brings the result back so views can be touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(StartRechageActivity.this).payV2(orderId, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        paid(new PayResult(result));
                    }
                });
            }
        }).start();
    }

    private void paid(PayResult result) {
        disCustomLoading();
        // Any other status keeps the screen open with a toast, so another amount can be chosen.
        if ("9000".equals(result.getResultStatus())) {
            ToastUtils.showSingleToast("支付成功");
            ObservableManager.newInstance().notify("AccountFragment", true);
            finish();
        } else {
            ToastUtils.showSingleToast("支付未完成");
        }
    }

    @Override
    public void failure(String msg) {
        disCustomLoading();
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void netError(String msg) {
        disCustomLoading();
        ToastUtils.showSingleToast(msg);
    }
}
