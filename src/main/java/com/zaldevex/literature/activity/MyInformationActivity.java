/*
 * Fetches the user's messages with a signed GET and lists each one as its title over its content
 * in a plain list. The request URL and parameters come from url() and params(). A subclass can
 * therefore point the same list and parsing at another endpoint that returns an array of objects
 * with "title" and "content".
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.constant.UrlConstant;
import com.zaldevex.reader.view.manager.SignedRequest;
import com.zaldevex.reader.view.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages (notify/getNotifyMessage): title and text of each.
 */
public class MyInformationActivity extends BaseAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
        final ListView list = (ListView) findViewById(R.id.information_list);
        ((TextView) findViewById(R.id.title_tv)).setText(getTitle());
        // The list is filled only in the answer callback, so the ListView stays empty until the
        // answer comes.
        SignedRequest.get(url(), new SignedRequest.Answer() {
            @Override
            public void success(String data, String msg) {
                try {
                    JSONArray messages = new JSONArray(data);
                    List<String> rows = new ArrayList<>();
                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject message = messages.getJSONObject(i);
                        rows.add(message.getString("title") + "\n" + message.getString("content"));
                    }
                    // An empty array still yields one row, so the screen shows a placeholder
                    // rather than a blank list.
                    if (rows.isEmpty()) {
                        rows.add("暂无内容");
                    }
                    list.setAdapter(new ArrayAdapter<>(MyInformationActivity.this, android.R.layout.simple_list_item_1, rows));
                } catch (JSONException e) {
                    failure("数据解析错误");
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtils.showSingleToast(msg);
            }
        }, params());
    }

    protected String url() {
        return UrlConstant.GETNOTIFYMESSAGE;
    }

    protected String[] params() {
        // Reads CommonApp.user directly, so this screen needs a signed-in user.
        return new String[]{"userid", CommonApp.user.getUserid() + ""};
    }
}
