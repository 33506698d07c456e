/*
 * Shows the signed-in user's level and total reading minutes from CommonApp.user, or a login
 * prompt in the level view when no user is set.
 */
package com.zaldevex.literature.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zaldevex.literature.R;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.reader.view.base.BaseAppActivity;

/**
 * The user's level and reading time; a guest has none yet.
 */
public class MyGradleActivity extends BaseAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gradle);
        TextView level = (TextView) findViewById(R.id.gradle_level);
        TextView detail = (TextView) findViewById(R.id.gradle_detail);
        // For a guest only the level line changes; the detail view keeps whatever text the layout
        // gives it.
        if (CommonApp.user == null) {
            level.setText("登录后可查看等级");
        } else {
            level.setText("LV." + CommonApp.user.getLevel());
            detail.setText("累计阅读 " + CommonApp.user.getReadTime() + " 分钟，阅读越多等级越高");
        }
    }
}
