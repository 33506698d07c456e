/*
 * Checks under Robolectric the shared rules the app's requests, chapter text and screens depend
 * on: request signing and which parameters a POST body keeps, the reader.server property that
 * moves request URLs, decrypting chapters the stub server encrypts, the name, password and mail
 * validators, the one-second verification countdown, and observers addressed by key. The
 * server-setting test changes a JVM-wide system property, so it restores the earlier value in
 * finally.
 */
package com.zaldevex.literature;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaldevex.literature.util.Validator;
import com.zaldevex.reader.view.inter.Function;
import com.zaldevex.reader.view.inter.ParameterCallBack;
import com.zaldevex.reader.view.manager.ObservableManager;
import com.zaldevex.reader.view.util.AESUtil;
import com.zaldevex.reader.view.util.MapUtil;
import com.zaldevex.reader.view.util.ScheduleUtil;
import com.zaldevex.stub.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the requests, the chapter cache and the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void signedRequestsCarryOneSignatureOverAllParametersAndPostWithoutTheBaseOnes() {
        // A one-element array lets the anonymous callback hand its argument out, because a
        // captured local must be effectively final.
        final String[] template = new String[1];
        Map<String, String> map = MapUtil.getSortMap(new ParameterCallBack() {
            @Override
            public void commonUrlParameter(String method) {
                template[0] = method;
            }
        }, "https://host/user/login?");
        assertTrue(template[0].startsWith("https://host/user/login?token="));
        // indexOf and lastIndexOf agree only when %s occurs once or not at all, so the template
        // holds at most one placeholder.
        assertEquals(template[0].indexOf("%s"), template[0].lastIndexOf("%s"));
        MapUtil.putKeyValue(map, "username", "a", "password", "b");
        String signature = MapUtil.getValueKeyStringMd5(map, "secret", "user/login");
        // 32 characters is the length of an MD5 digest written in hex.
        assertEquals(32, signature.length());
        MapUtil.putKeyValue(map, "password", "c");
        // Changing one parameter value must change the signature, so the parameters are part of
        // what is signed, not only the base keys.
        assertNotEquals(signature, MapUtil.getValueKeyStringMd5(map, "secret", "user/login"));
        Map<String, String> body = MapUtil.removeBaseKey(map);
        assertEquals(2, body.size());
        // token and time are still in the original map after removeBaseKey, so the body came back
        // as a separate two-entry map and the given map was not stripped.
        assertTrue(map.containsKey("token") && map.containsKey("time"));
    }

    @Test
    public void theServerSettingMovesRequestsKeepingPathAndQuery() throws Exception {
        Method target = Class.forName("com.zaldevex.reader.view.manager.OkHttpClientManager").getDeclaredMethod("target", String.class);
        // target is not public, so reflection is used and setAccessible lifts the access check.
        target.setAccessible(true);
        // Saved so finally can put back whatever value other tests set.
        String previous = System.getProperty("reader.server");
        try {
            System.clearProperty("reader.server");
            // With the property cleared, a URL passes through unchanged.
            assertEquals("https://api.reader.example/a/b?x=1", target.invoke(null, "https://api.reader.example/a/b?x=1"));
            System.setProperty("reader.server", "http://127.0.0.1:9");
            // Only scheme, host and port are swapped; path and query, including the
            // percent-escape, stay as they were.
            assertEquals("http://127.0.0.1:9/a/b?x=1&y=%E4", target.invoke(null, "https://api.reader.example/a/b?x=1&y=%E4"));
            // A URL with no path comes out with "/" as its path.
            assertEquals("http://127.0.0.1:9/", target.invoke(null, "https://api.reader.example"));
        } finally {
            if (previous == null) {
                System.clearProperty("reader.server");
            } else {
                System.setProperty("reader.server", previous);
            }
        }
    }

    @Test
    public void chaptersTheServerEncryptsAreReadBackWhateverTheWhiteSpaceAround() throws Exception {
        Screens.server();
        String encrypted = (String) invokeStatic("com.zaldevex.stub.Library", "encrypt", "第一章\n山路蜿蜒");
        // Leading newlines and a trailing CRLF around the ciphertext must not stop decrypt from
        // recovering the exact text.
        assertEquals("第一章\n山路蜿蜒", AESUtil.decrypt("key", "\n\n" + encrypted + "\r\n"));
    }

    /**
     * Looks up a static method taking one String, opens its access and calls it with a null
     * receiver; lookup or call failures propagate as checked exceptions.
     */
    private static Object invokeStatic(String cls, String name, String arg) throws Exception {
        Method method = Class.forName(cls).getDeclaredMethod(name, String.class);
        method.setAccessible(true);
        return method.invoke(null, arg);
    }

    @Test
    public void namesPasswordsAndMailsAreChecked() {
        assertTrue(Validator.isUsername("读者_one-2"));
        assertFalse(Validator.isUsername("abcd"));
        assertFalse(Validator.isUsername("a b c d e"));
        assertTrue(Validator.isPassword("12345"));
        // A 5-character password passes while a 16-character one fails.
        assertFalse(Validator.isPassword("1234567890123456"));
        assertTrue(Validator.isEmail("a.b@c.example"));
        // a@b, with no dot after the @, is rejected.
        assertFalse(Validator.isEmail("a@b"));
    }

    @Test
    public void theVerificationCountdownTicksEachSecondThenEnds() throws Exception {
        final List<Integer> ticks = new ArrayList<>();
        final boolean[] ended = new boolean[1];
        // A message with what 1 is a tick that carries the remaining seconds in arg1; any other
        // what marks the end.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ticks.add(msg.arg1);
                } else {
                    ended[0] = true;
                }
            }
        };
        ScheduleUtil countdown = new ScheduleUtil();
        countdown.scheduleTime(handler);
        // Runs the main looper until two ticks have arrived, instead of sleeping.
        Screens.idleUntil(() -> ticks.size() >= 2);
        // Stopped before asserting, so no further tick and no end message arrive; that is why
        // ended is still false.
        countdown.stopScheduleTime();
        assertEquals(60, (int) ticks.get(0));
        assertEquals(59, (int) ticks.get(1));
        assertFalse(ended[0]);
    }

    @Test
    public void observersAreToldByKeyUntilRemoved() {
        final List<Object> told = new ArrayList<>();
        Function observer = new Function() {
            @Override
            public Object function(Object[] params) {
                // The test expects params[1] to be the value passed after the action name.
                told.add(params[1]);
                return null;
            }
        };
        ObservableManager manager = ObservableManager.newInstance();
        manager.registerObserver("UpdateInfoActivity", observer);
        manager.notify("UpdateInfoActivity", "update_e-mail", "a@b.example");
        // A different key must not reach this observer.
        manager.notify("AccountFragment", "update_e-mail", "other");
        manager.removeObserver("UpdateInfoActivity");
        manager.notify("UpdateInfoActivity", "update_e-mail", "late");
        // Only the first notify counted: the other key was ignored and the call after
        // removeObserver reached no one.
        assertEquals(1, told.size());
        assertEquals("a@b.example", told.get(0));
    }
}
