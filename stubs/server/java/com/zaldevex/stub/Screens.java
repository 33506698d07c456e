package com.zaldevex.stub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Drives the app under Robolectric as a person would, for the start command and the tests: the
 * stub server in-process, waiting for answers, following the screens the app opens.
 */
public class Screens {

    private static StubServer server;
    private static int shown;
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** Starts the stub server once and points the app's "reader.server" setting at it. */
    public static StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer();
        }
        System.setProperty("reader.server", server.url());
        return server;
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private static Activity last;

    /** Opens the screen the activity has started, if it started one. */
    public static Activity nextOrNull(Activity activity) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent intent = Shadows.shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : uncheckedNext(activity);
    }

    private static Activity uncheckedNext(Activity activity) {
        try {
            return next(activity);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen opened last. */
    public static Activity last() {
        return last;
    }

    /** Waits for the activity to start another screen and opens it. */
    public static Activity next(final Activity activity) throws Exception {
        final Intent[] intent = new Intent[1];
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                intent[0] = Shadows.shadowOf(activity).getNextStartedActivity();
                return intent[0] != null;
            }
        });
        if (intent[0] == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(intent[0].getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(target, intent[0]).setup();
        controllers.put(controller.get(), controller);
        last = controller.get();
        return last;
    }

    /** Brings a screen back to the front, as when the one above it closes. */
    public static void resume(Activity activity) {
        controllers.get(activity).pause().resume();
    }

    /** The texts that show on the screen. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Prints the screen's name and texts and saves a picture of it under target/screens. */
    public static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(root));
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName())))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
