package com.zaldevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

import static com.zaldevex.stub.Library.list;
import static com.zaldevex.stub.Library.s;

/**
 * The rest of the stub server: the last page of a book, sharing, topics, and the pop-ups due to a
 * user (each shown once, to every user or to the one it names) with the follow-up requests they
 * name, which give what they promise.
 */
class Extras {

    private final StubServer server;

    Extras(StubServer server) {
        this.server = server;
        server.on("/bestChoice/getLastChapterNewRec", p -> {
            JsonObject book = server.library.book(p.get("articleid"));
            JsonObject rec = new JsonObject();
            rec.addProperty("is_finish", book != null && "2".equals(s(book, "finish")) ? "1" : "0");
            rec.add("list", others(p.get("articleid"), 1));
            return StubServer.ok("ok", rec);
        });
        server.on("/bestChoice/getLastChapterRecommend", p -> StubServer.ok("ok", others(p.get("articleid"), Integer.parseInt(p.get("page")))));
        server.on("/function/shareBook", p -> {
            JsonObject book = server.library.book(p.get("articleid"));
            if (book == null) {
                return StubServer.fail("书籍不存在");
            }
            JsonObject share = new JsonObject();
            share.addProperty("title", s(book, "title"));
            share.addProperty("content", s(book, "description"));
            share.addProperty("url", server.data.getAsJsonObject("app").get("share_url").getAsString() + s(book, "articleid"));
            return StubServer.ok("ok", share);
        });
        server.on("/special/getSpecialData", p -> {
            JsonObject topics = server.data.getAsJsonObject("topics");
            return topics.has(p.get("count_source")) ? StubServer.ok("ok", topics.get(p.get("count_source"))) : StubServer.fail("专题不存在");
        });
        server.on("/activity/getActivity", this::popUps);
        for (Map.Entry<String, JsonElement> followUp : server.data.getAsJsonObject("follow_ups").entrySet()) {
            server.on("/" + followUp.getKey(), p -> gift(p, followUp.getValue().getAsJsonArray()));
        }
    }

    /** Four other books of the same channel, a different four for each page. */
    private JsonArray others(String articleid, int page) {
        JsonObject book = server.library.book(articleid);
        List<JsonObject> books = server.library.books(b -> b != book && (book == null || s(b, "channel").equals(s(book, "channel"))));
        JsonArray shown = Library.shown(books);
        JsonArray four = new JsonArray();
        for (int i = 0; i < Math.min(4, shown.size()); i++) {
            four.add(shown.get(((page - 1) * 4 + i) % shown.size()));
        }
        return four;
    }

    private JsonObject popUps(Map<String, String> p) {
        JsonObject user = server.accounts.userById(p.get("userid"));
        JsonArray due = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("pop_ups")) {
            JsonObject popUp = element.getAsJsonObject();
            String key = "popup:" + s(popUp, "id");
            boolean forUser = user != null && (!popUp.has("userid") || s(popUp, "userid").equals(p.get("userid")));
            if (forUser && s(popUp, "for_type").equals(p.get("type")) && !list(user, "seen").contains(new JsonPrimitive(key))) {
                list(user, "seen").add(key);
                JsonObject shown = popUp.deepCopy();
                shown.remove("id");
                shown.remove("for_type");
                shown.remove("userid");
                due.add(shown);
            }
        }
        return StubServer.ok("ok", due);
    }

    /** A follow-up request: it gives the user what its dialogs announce, once. */
    private JsonObject gift(Map<String, String> p, JsonArray dialogs) {
        JsonObject user = server.accounts.userById(p.get("userid"));
        if (user == null) {
            return StubServer.fail("请先登录");
        }
        JsonArray given = new JsonArray();
        for (JsonElement element : dialogs) {
            JsonObject dialog = element.getAsJsonObject();
            String key = "gift:" + s(dialog, "title");
            if (!list(user, "seen").contains(new JsonPrimitive(key))) {
                list(user, "seen").add(key);
                Wallet.add(user, s(dialog, "field"), Integer.parseInt(s(dialog, "num")));
                JsonObject shown = dialog.deepCopy();
                shown.remove("field");
                given.add(shown);
            }
        }
        return StubServer.ok("ok", given);
    }
}
