/*
 * Loads stub-data.json once and serves requests on a loopback port the system picks. Query and
 * form-body parameters merge into one map, with body values replacing query values of the same
 * name. A path listed under pages returns its stored text, and any other path goes to the endpoint
 * registered for it with on: an unknown path answers code 404, and a runtime exception answers
 * 400. Endpoint work runs under the server's lock, so changes to the in-memory data happen one
 * request at a time. The HTTP status is 200 for every answer, and the outcome shows only in the
 * code field.
 */
package com.zaldevex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (not the real service): a small HTTP server on a free loopback
 * port that answers the app's endpoints from the data file stub-data.json, keeping what the app
 * changes in memory. Every answer carries code, msg and data.
 */
public class StubServer {

    interface Endpoint {
        JsonObject answer(Map<String, String> params);
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer server;
    public final JsonObject data;
    public final Accounts accounts;
    final Library library;

    public StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        endpoints.put("/function/init", this::init);
        accounts = new Accounts(this);
        library = new Library(this);
        new Wallet(this);
        new Extras(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The base URL that the app's "reader.server" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Start data: the latest version from the data file, the caller's channel, a coupon for a guest. */
    private JsonObject init(Map<String, String> params) {
        JsonObject app = data.getAsJsonObject("app");
        if (app.has("maintenance")) {
            return answer(505, app.get("maintenance").getAsString(), new JsonObject());
        }
        JsonObject init = new JsonObject();
        init.addProperty("latest_version", app.get("latest_version").getAsString());
        init.addProperty("update_msg", app.get("update_msg").getAsString());
        init.addProperty("forcibly_update", app.get("forcibly_update").getAsString());
        init.addProperty("channel_source", params.get("channel_source"));
        init.addProperty("msg", "");
        if (params.containsKey("userid")) {
            init.addProperty("book_coupon", "");
        } else {
            init.add("book_coupon", app.get("new_user_coupon"));
        }
        return answer(200, "ok", init);
    }

    /** The machine's date, as the sign-in days, comments and updates are dated. */
    static String today() {
        return LocalDate.now().toString();
    }

    static JsonObject ok(String msg, JsonElement data) {
        return answer(200, msg, data);
    }

    static JsonObject fail(String msg) {
        return answer(201, msg, new JsonArray());
    }

    static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", String.valueOf(code));
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        parse(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path);
        String text;
        synchronized (this) {
            if (data.getAsJsonObject("pages").has(path)) {
                text = data.getAsJsonObject("pages").get(path).getAsString();
            } else {
                JsonObject answer;
                try {
                    answer = endpoint == null ? answer(404, "no such endpoint", new JsonObject()) : endpoint.answer(params);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = answer(400, "请求参数错误", new JsonObject());
                }
                text = new Gson().toJson(answer);
            }
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (text.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Values arrive encoded, but for those that the app's own lines append to a URL as they are. */
    private static void parse(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (Exception e) {
                    // an unencoded value that holds a '%' stays as it came
                }
                params.put(pair.substring(0, eq), value);
            }
        }
    }
}
