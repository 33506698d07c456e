/*
 * Starts a paid order for the reading screen. pay first asks the server for a new order through a
 * signed GET. It then hands the returned order string to the Alipay SDK on a new thread. The
 * Handler brings the SDK result back to report success or failure. Each failure along the request
 * path (no network, request error, a code other than "200", or an unparsable reply) ends in
 * payContract.payFul(). Success calls paySuc() and notifies observers under several screen keys.
 */
package com.zaldevex.reader.view.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.zaldevex.reader.alipay.PayResult;
import com.zaldevex.reader.view.activity.ReadActivity;
import com.zaldevex.reader.view.contract.PayContract;
import com.zaldevex.reader.view.inter.ParameterCallBack;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.support.NetType;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.NetUtils;
import com.zaldevex.reader.view.util.ToastUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONObject;

public class ReadPayPresenter {

    /**
     * The constructor casts its Context to ReadActivity, so any other Context throws
     * ClassCastException; PayTask is built from this activity.
     */
    private ReadActivity context;
    private PayContract payContract;

    public ReadPayPresenter(Context context, PayContract payContract) {
        this.context = (ReadActivity) context;
        this.payContract = payContract;
    }

    public void pay(String userid, String money, String source) {
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            payContract.payFul();
            return;
        }
        // A one-element array lets the anonymous callback write the base URL back into this
        // method, because captured locals must be effectively final.
        final String[] checkurl = {""};
        Map<String, String> checkMap = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String url) {
                checkurl[0] = url;
            }
        }, "https://api.reader.example/pay/newOrder?");
        MapUtil.putKeyValue(checkMap, "userid", userid, "money", money, "source", source);
        // The signature is computed over the sorted map together with the key and the path string.
        String md5Secreate = MapUtil.getValueKeyStringMd5(checkMap, "YOUR_SIGN_KEY", "pay/newOrder");

        // The URL handed back by the callback is used as a format pattern, with the signature as
        // its only argument.
        checkurl[0] = String.format(checkurl[0], md5Secreate);
        // The three parameters are appended unencoded after signing, exactly as received.
        checkurl[0] += "&userid=" + userid + "&money=" + money + "&source=" + source;

        OkHttpClientManager.getInstance().getAsyn(checkurl[0], new OkHttpClientManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                payContract.payFul();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws JSONException when a key is missing; the catch below then
                    // reports failure like any other error.
                    String code = object.getString("code");
                    String data = object.getString("data");
                    String msg = object.getString("msg");
                    // Only the exact string "200" counts as success; data is then the order string
                    // passed straight to the SDK.
                    if (code.equals("200"))
                        initAliPayView(data);
                    else
                        payContract.payFul();
                } catch (Exception e) {
                    e.printStackTrace();
                    payContract.payFul();
                }
            }
        });
    }

    /**
     * This is the Message id the pay thread sends and handleMessage matches; any other what value
     * falls to the default branch and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @SuppressWarnings("unused")
        @SuppressLint("WrongConstant")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payContract.paySuc();
                        // Success is broadcast to four observer keys, with "AdvActivity" as the
                        // payload for the last one; failure notifies only the ReadActivity key.
                        ObservableManager.newInstance().notify(ReadActivity.class.getSimpleName(), "ok");
                        ObservableManager.newInstance().notify("TaskCenterActivity", "ok");
                        ObservableManager.newInstance().notify("AccountFragment", "ok");
                        ObservableManager.newInstance().notify("CartoonActivity", "AdvActivity");
                    } else {
                        payContract.payFul();
                        ObservableManager.newInstance().notify(ReadActivity.class.getSimpleName(), "failure");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void initAliPayView(final String order) {

        // The network is checked again because this runs after the asynchronous reply. When
        // offline only a toast is shown and payContract is not told.
        NetType netType = NetUtils.checkNet();
        if (netType == NetType.TYPE_NONE) {
            ToastUtils.showSingleToast("天呐！网络不给力，检查网络重试~");
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // payV2 blocks until the payment flow ends, which is why it runs on its own thread
                // and not the caller's.
                Map<String, String> result = alipay.payV2(order, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map travels back through the Handler so the contract callbacks run on
                // the Handler's thread.
                handler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(payRunnable);
        authThread.start();
    }


}
