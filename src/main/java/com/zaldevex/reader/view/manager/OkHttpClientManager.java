/*
 * Wraps one OkHttpClient and posts every outcome back to the main looper. Before building a
 * request, target() can swap the URL's scheme and host for the server named in a system property.
 * Form POSTs encode each map entry. Failures are reported to both onFailure overloads of the
 * callback, and any response body is delivered as text whatever its status.
 */
package com.zaldevex.reader.view.manager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET and form POST; callbacks come on the main thread. When the system property
 * "reader.server" holds a base URL, every request goes there, keeping its path and query.
 */
public class OkHttpClientManager {

    private static OkHttpClientManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    static String target(String url) {
        String server = System.getProperty("reader.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return server + (path < 0 ? "/" : url.substring(path));
    }

    public void getAsyn(String url, StringCallback callback) {
        deliver(new Request.Builder().url(target(url)).build(), callback);
    }

    public static void postAsyn(String url, StringCallback callback, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are sent as empty strings, because FormBody.Builder.add would otherwise
            // get a null value.
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        getInstance().deliver(new Request.Builder().url(target(url)).post(body.build()).build(), callback);
    }

    private void deliver(final Request request, final StringCallback callback) {
        // enqueue runs the call on OkHttp's threads; the handler then moves each callback onto the
        // main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                        // Both overloads are called, so a subclass that overrides either one hears
                        // of the failure; the second receives an old-API request built from the
                        // same URL.
                        callback.onFailure(new com.squareup.okhttp.Request.Builder().url(request.url().url()).build(), e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread, since string() reads and closes the
                // stream. The HTTP status is not checked, so error pages also arrive at
                // onResponse.
                final String body = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(body);
                    }
                });
            }
        });
    }

    /**
     * Both onFailure methods default to doing nothing, so subclasses need only implement
     * onResponse.
     */
    public static abstract class StringCallback {

        public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        }

        public void onFailure(Request request, IOException e) {
        }

        public abstract void onResponse(String response);
    }
}
