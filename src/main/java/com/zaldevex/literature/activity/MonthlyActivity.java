/*
 * Reuses StartRechageActivity's buying flow with the order type "month". It starts from an empty
 * list and fills prices and names from the server's packs before calling show.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;
import com.zaldevex.reader.view.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The monthly pass: the server's packs, bought as a recharge is.
 */
public class MonthlyActivity extends StartRechageActivity {

    private String[] names = new String[0];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        amounts = new String[0];
        orderType = "month";
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title_tv)).setText("包月");
        SignedRequest.get(UrlConstant.GET_MONTH_PAYMENT, new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                try {
                    // Expects an object whose "packs" array holds objects with "money" and "name";
                    // a missing key or wrong type throws JSONException, and the catch shows a
                    // parse-error toast instead of the list.
                    JSONArray packs = new JSONObject(data).getJSONArray("packs");
                    // Both arrays get one length, so index i in label pairs a name with its price.
                    amounts = new String[packs.length()];
                    names = new String[packs.length()];
                    for (int i = 0; i < packs.length(); i++) {
                        amounts[i] = packs.getJSONObject(i).getString("money");
                        names[i] = packs.getJSONObject(i).getString("name");
                    }
                    show(amounts);
                } catch (JSONException e) {
                    failure("数据解析错误");
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showSingleToast(msg);
            }
        });
    }

    @Override
    protected String label(int index) {
        // e.g. name "A" with money "30" gives "A  30元".
        return names[index] + "  " + amounts[index] + "元";
    }
}
