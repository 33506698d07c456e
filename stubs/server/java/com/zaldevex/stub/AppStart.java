package com.zaldevex.stub;

import android.app.Activity;

import com.zaldevex.literature.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): opens the launcher with the stub server running, follows the screens
 * it reaches, printing each and saving a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Screens.server();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.show(screen);
        screen = Screens.next(screen);
        Screens.show(screen);
        while (!screen.getClass().getSimpleName().equals("MainActivity")) {
            screen.findViewById(com.zaldevex.literature.R.id.guide_main_img).performClick();
            if (screen.isFinishing()) {
                screen = Screens.next(screen);
            }
            Screens.show(screen);
        }
        Screens.idleUntil(() -> false);
        Screens.show(screen);
        screen.findViewById(com.zaldevex.literature.R.id.tab_account).performClick();
        Screens.idleUntil(() -> false);
        Screens.show(screen);
    }
}
