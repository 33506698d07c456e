/*
 * Restores the saved user, asks LoadingExecuteImpl for the start data, then moves on and closes
 * itself. A normal answer stores the latest version and passes the message, version and update
 * text along. It opens the guide screen once, on the first run, and the main screen otherwise. A
 * failure or network error shows a toast and goes straight to the main screen.
 */
package com.zaldevex.literature.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zaldevex.literature.R;
import com.zaldevex.literature.bean.LoadingBean;
import com.zaldevex.literature.listener.ILoadingView;
import com.zaldevex.literature.model.LoadingExecuteImpl;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.base.BaseAppActivity;
import com.zaldevex.reader.view.db.UserTable;
import com.zaldevex.reader.view.dialog.DialogHintView;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.reader.view.util.ToastUtils;

/**
 * The launcher: restores the saved user, asks the server for the start data, then opens the guide
 * on the first run and the main screen afterwards.
 */
public class SplashActivity extends BaseAppActivity implements ILoadingView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        UserTable userTable = new UserTable(this);
        // The database is read only when no user is set yet, so a user already held in memory is
        // kept.
        if (ReaderApplication.user == null) {
            ReaderApplication.user = userTable.getUserFromDb();
        }
        new LoadingExecuteImpl().getLoadingInfo(this, userTable);
    }

    @Override
    public void netError(String msg) {
        ToastUtils.showSingleToast(msg);
        goOn(new Intent(this, MainActivity.class));
    }

    @Override
    public void failure(String msg) {
        ToastUtils.showSingleToast(msg);
        goOn(new Intent(this, MainActivity.class));
    }

    @Override
    public void getLoadingInfo(LoadingBean loadingInfo) {
        SharedPreferencesUtil.getInstance().putString("latest_version", loadingInfo.getLatest_version());
        Intent intent = new Intent(this, MainActivity.class);
        // The flag is written before the guide opens, so later launches go to the main screen.
        if (!SharedPreferencesUtil.getInstance().getBoolean("guide_shown")) {
            SharedPreferencesUtil.getInstance().putBoolean("guide_shown", true);
            intent.setClass(this, GuideMainActivity.class);
        }
        intent.putExtra("msg", loadingInfo.getMsg());
        intent.putExtra("lastversion", loadingInfo.getLatest_version());
        intent.putExtra("update_msg", loadingInfo.getUpdate_msg());
        goOn(intent);
    }

    @Override
    public void getFiveCome(String msg) {
        // Only shows a hint dialog and does not navigate; goOn is called from the other callbacks
        // alone.
        DialogHintView dialogHintView = new DialogHintView(this);
        dialogHintView.setDialogMsg(msg);
        dialogHintView.showDialog();
    }

    private void goOn(Intent intent) {
        startActivity(intent);
        finish();
    }
}
