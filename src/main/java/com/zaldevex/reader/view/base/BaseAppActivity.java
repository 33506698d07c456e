package com.zaldevex.reader.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.loadding.DialogLoadingView;

/**
 * Base of the screens: keeps the list of open activities and the loading dialog.
 */
public class BaseAppActivity extends AppCompatActivity {

    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        ReaderApplication.activityList.add(this);
    }

    @Override
    protected void onDestroy() {
        DialogLoadingView.disLoadingDialog();
        ReaderApplication.activityList.remove(this);
        super.onDestroy();
    }

    public void disPgsLoading() {
        DialogLoadingView.disLoadingDialog();
    }

    public void showCustomLoading() {
        DialogLoadingView.instance(this);
    }

    public void disCustomLoading() {
        DialogLoadingView.disLoadingDialog();
    }
}
