/*
 * Starts the app from the splash screen against the stub server that AppTest provides and checks
 * where it leads: the guide on a first run, main with the stored user restored on later runs, main
 * after an error toast when the server cannot be reached, and the maintenance or new-version
 * dialog when the server's app settings ask for one. Tests that edit server.data undo the change
 * in finally so the next test sees the defaults.
 */
package com.zaldevex.literature;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.zaldevex.literature.activity.GuideMainActivity;
import com.zaldevex.literature.activity.MainActivity;
import com.zaldevex.literature.activity.SplashActivity;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.bean.User;
import com.zaldevex.reader.view.db.UserTable;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.stub.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstRunOpensTheGuideAndItsFourTapsReachMain() throws Exception {
        // guide_shown false makes the splash treat this as a first run.
        SharedPreferencesUtil.getInstance().putBoolean("guide_shown", false);
        Activity guide = Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(guide instanceof GuideMainActivity);
        // Four taps on the guide image step through the guide and then move on to main.
        for (int i = 0; i < 4; i++) {
            guide.findViewById(R.id.guide_main_img).performClick();
        }
        assertTrue(Screens.next(guide) instanceof MainActivity);
    }

    @Test
    public void laterRunRestoresTheUserAndOpensMain() throws Exception {
        User user = new User();
        user.setUserid(7);
        user.setUsername("reader7");
        // A user saved in UserTable is what the splash restores into ReaderApplication.user.
        new UserTable(RuntimeEnvironment.getApplication()).insertUser(user);
        Activity main = Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(main instanceof MainActivity);
        assertEquals("reader7", ReaderApplication.user.getUsername());
        // 1.0.0 is the server's default, which mainOffersANewerVersion puts back.
        assertEquals("1.0.0", SharedPreferencesUtil.getInstance().getString("latest_version"));
    }

    @Test
    public void withTheServerStoppedTheSplashShowsTheErrorAndGoesOn() throws Exception {
        // Points requests at a loopback port where the connection is expected to fail.
        System.setProperty("reader.server", "http://127.0.0.1:1");
        Activity main = Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(main instanceof MainActivity);
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void maintenanceMessageShowsOnTheSplash() throws Exception {
        server.data.getAsJsonObject("app").addProperty("maintenance", "服务器维护中");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // The dialog arrives only after the request completes, so the looper is run until it
            // appears instead of checking once.
            assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
            TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.oneDialog_msg);
            assertEquals("服务器维护中", msg.getText().toString());
        } finally {
            server.data.getAsJsonObject("app").remove("maintenance");
        }
    }

    @Test
    public void mainOffersANewerVersion() throws Exception {
        server.data.getAsJsonObject("app").addProperty("latest_version", "1.2.0");
        try {
            Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
            Dialog offer = ShadowDialog.getLatestDialog();
            assertNotNull(offer);
            // A latest_version above the installed one makes main show the download dialog with
            // the version in its text.
            assertEquals("发现新版本 1.2.0", ((TextView) offer.findViewById(R.id.download_version)).getText().toString());
        } finally {
            server.data.getAsJsonObject("app").addProperty("latest_version", "1.0.0");
        }
    }
}
