/*
 * Every screen that extends this class is in ReaderApplication.activityList from onCreate to
 * onDestroy, so the list's last entry is the newest live screen; the class also adds back
 * handling, event counting and loading-dialog calls.
 */
package com.zaldevex.reader.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.loadding.DialogLoadingView;

/**
 * Base of the screens: keeps the list of open activities and the loading dialog.
 */
public class BaseAppActivity extends AppCompatActivity {

    protected Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so anything the superclass calls back into during
        // creation already sees context set.
        context = this;
        super.onCreate(savedInstanceState);
        // Appending makes this activity what getCurrentActivity returns until a newer one is
        // added.
        ReaderApplication.activityList.add(this);
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before the screen leaves the list.
        DialogLoadingView.disLoadingDialog();
        ReaderApplication.activityList.remove(this);
        super.onDestroy();
    }

    /** The title bar's back button (android:onClick="onBack" in the layouts). */
    public void onBack(View view) {
        finish();
    }

    /** Counts the user's action. */
    public void addAcctorList(String eventKey) {
        MobclickAgent.onEvent(this, eventKey);
    }

    /**
     * This and showCustomLoading make the same call, as do both dis methods.
     */
    public void showPgsLoading() {
        DialogLoadingView.instance(this);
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
