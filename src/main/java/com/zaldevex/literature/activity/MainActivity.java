package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.literature.uiview.DownLoadView;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.dialog.DialogHintView;

/**
 * The main screen: it hosts the tabs, shows the message the start or registration hands it and
 * offers a newer version.
 */
public class MainActivity extends BaseAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String msg = getIntent().getStringExtra("msg");
        if (TextUtils.isEmpty(msg)) {
            msg = getIntent().getStringExtra("msg1");
        }
        if (!TextUtils.isEmpty(msg)) {
            DialogHintView dialogHintView = new DialogHintView(this);
            dialogHintView.setDialogMsg(msg);
            dialogHintView.showDialog();
        }
        String lastVersion = getIntent().getStringExtra("lastversion");
        if (lastVersion != null && CommonApp.version != null && lastVersion.compareTo(CommonApp.version) > 0) {
            new DownLoadView(this, lastVersion, getIntent().getStringExtra("update_msg"), "0").showPo();
        }
    }
}
