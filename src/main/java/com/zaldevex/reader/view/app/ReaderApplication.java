package com.zaldevex.reader.view.app;

import android.app.Activity;
import android.app.Application;

import com.zaldevex.reader.view.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading module's application: the logged-in user and the open activities, shared with the
 * app, whose CommonApp extends this class.
 */
public class ReaderApplication extends Application {

    public static User user;

    public static List<Activity> activityList = new ArrayList<>();

    public static Activity getCurrentActivity() {
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }
}
