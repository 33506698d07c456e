package com.zaldevex.literature;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zaldevex.literature.activity.MainActivity;
import com.zaldevex.literature.activity.SplashActivity;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.manager.OkHttpClientManager;
import com.zaldevex.reader.view.base.Constant;
import com.zaldevex.reader.view.util.FileUtils;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.stub.Screens;
import com.zaldevex.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/**
 * Starts the app as a returning reader would (the guide seen), with the stub server running.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.server();
        ReaderApplication.user = null;
        ReaderApplication.activityList.clear();
        ObservableManager.newInstance().clear();
        SharedPreferencesUtil.getInstance().putBoolean("guide_shown", true);
        FileUtils.deleteFileOrDirectory(new File(Constant.PATH_DATA));
    }

    /** Lets the requests of this test finish, so that no answer reaches the next one. */
    @After
    public void finishRequests() throws Exception {
        java.lang.reflect.Field field = OkHttpClientManager.class.getDeclaredField("client");
        field.setAccessible(true);
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) field.get(OkHttpClientManager.getInstance())).dispatcher();
        Screens.idleUntil(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        Screens.idleUntil(() -> true);
    }

    protected MainActivity main() throws Exception {
        return (MainActivity) Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Clicks the view and opens the screen it starts. */
    protected Activity open(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return Screens.next(activity);
    }

    /** Clicks the view of the account tab (the discover tab reuses some of its ids). */
    protected Activity openAccount(MainActivity main, int id) throws Exception {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.zaldevex.literature.fragment.AccountFragment) {
                fragment.getView().findViewById(id).performClick();
            }
        }
        return com.zaldevex.stub.Screens.next(main);
    }

    /** Drags the view by dy pixels: down to refresh, up to load more. */
    protected static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void waitFor(Callable<Boolean> condition) throws Exception {
        assertTrue(Screens.idleUntil(condition));
    }

    /** Waits for a toast of this text, then forgets the toasts shown so far. */
    protected void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
        ShadowToast.reset();
    }

    /** Logs in from the account tab as a reader does, and waits for the tab to show the reader. */
    protected MainActivity login(String username, String password) throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tab_account).performClick();
        Activity login = open(main, R.id.rl_title);
        type(login, R.id.login_username, username);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> username.equals(((android.widget.TextView) main.findViewById(R.id.user_nick)).getText().toString()));
        return main;
    }
}
