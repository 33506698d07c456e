package com.zaldevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stub server's books: the free list, search, rankings computed from the books' counts, the
 * library and its filters, a book's detail, comments, collections and auto-subscriptions, and its
 * chapters. Chapter texts are sent encrypted as the app's chapter cipher reverses them; a VIP
 * chapter the user has not bought comes as a preview with its price (500, or 201 for a guest), and
 * with recharge choices when the balance is short. An auto-subscribed chapter is bought as it is
 * read when the balance allows.
 */
class Library {

    /** The statistic each ranking section sorts by. */
    private static final String[] SECTIONS = {"", "month_ticket", "update_time", "clicks", "collects", "recommends", "views", "create_time", "subscriptions", "rewards"};

    private final StubServer server;

    Library(StubServer server) {
        this.server = server;
        server.on("/bestChoice/getList", p -> StubServer.ok("ok", shown(books(b -> has(b, "positions", p.get("position"))))));
        server.on("/search/getBook", p -> StubServer.ok("ok", shown(books(b -> s(b, "title").contains(p.get("keyword")) || s(b, "author").contains(p.get("keyword"))))));
        server.on("/search/getHotSearch", p -> StubServer.ok("ok", server.data.get("hot_search")));
        server.on("/bookTop/getBookTop", this::ranking);
        server.on("/discover/getCategory", p -> StubServer.ok("ok", server.data.get("categories")));
        server.on("/discover/bookLibrary", this::library);
        server.on("/bookDetails/getBookDetails", this::detail);
        server.on("/bookDetails/getRecommend", p -> {
            JsonObject book = book(p.get("articleid"));
            return StubServer.ok("ok", shown(books(b -> book != null && b != book && s(b, "sortTitle").equals(s(book, "sortTitle")))));
        });
        server.on("/bookDetails/getCommentCount", p -> {
            JsonObject count = new JsonObject();
            count.addProperty("postsCount", String.valueOf(comments(p.get("articleid")).size()));
            return StubServer.ok("ok", count);
        });
        server.on("/bookDetails/getBookComment", p -> {
            JsonArray first = new JsonArray();
            for (JsonElement comment : comments(p.get("articleid"))) {
                if (first.size() < 3) {
                    first.add(comment);
                }
            }
            return StubServer.ok("ok", first);
        });
        server.on("/bookDetails/getBookCommentList", p -> {
            JsonObject list = new JsonObject();
            list.addProperty("postsCount", String.valueOf(comments(p.get("articleid")).size()));
            list.add("commentList", comments(p.get("articleid")));
            return StubServer.ok("ok", list);
        });
        server.on("/bookDetails/addComment", this::addComment);
        server.on("/bookDetails/addMyCollect", p -> addTo(p, "shelf", "已加入书架", "书架上已有这本书"));
        server.on("/bookDetails/addAutoSub", p -> addTo(p, "auto_sub", "已开启自动订阅", "已开启自动订阅"));
        server.on("/my/delAutoSub", p -> {
            list(user(p), "auto_sub").remove(new JsonPrimitive(p.get("articleid")));
            return StubServer.ok("已取消自动订阅", new JsonPrimitive(""));
        });
        server.on("/my/getAutoSubList", p -> StubServer.ok("ok", shown(ids(list(user(p), "auto_sub")))));
        server.on("/chapter/addRecentlyRead", p -> {
            JsonArray recent = list(user(p), "recent");
            recent.remove(new JsonPrimitive(p.get("articleid")));
            recent.add(p.get("articleid"));
            return StubServer.ok("ok", new JsonPrimitive(""));
        });
        server.on("/my/recentlyRead", p -> StubServer.ok("ok", shown(ids(list(user(p), "recent")))));
        server.on("/my/delRecentlyRead", p -> {
            list(user(p), "recent").remove(new JsonPrimitive(p.get("articleid")));
            return StubServer.ok("已删除", new JsonPrimitive(""));
        });
        server.on("/chapter/getChapterList", this::chapterList);
        server.on("/chapter/getContent", this::content);
        server.on("/chapter/subChapter", this::buy);
        server.on("/chapter/getAuthorSay", p -> {
            JsonObject chapter = chapter(book(p.get("articleid")), p.get("chapterid"));
            JsonObject say = new JsonObject();
            say.addProperty("authorsay", chapter == null || !chapter.has("authorsay") ? "" : s(chapter, "authorsay"));
            say.addProperty("chapterpostscount", String.valueOf(comments(p.get("articleid")).size()));
            return StubServer.ok("ok", say);
        });
        server.on("/function/addCounter", p -> {
            JsonObject counts = com.google.gson.JsonParser.parseString(p.get("data")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : counts.entrySet()) {
                JsonObject book = book(entry.getKey());
                if (book != null) {
                    JsonObject c = book.getAsJsonObject("counts");
                    c.addProperty("views", c.get("views").getAsInt() + entry.getValue().getAsInt());
                }
            }
            return StubServer.ok("ok", new JsonPrimitive(""));
        });
    }

    interface Test {
        boolean test(JsonObject book);
    }

    static String s(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static boolean has(JsonObject book, String key, String value) {
        return book.has(key) && book.getAsJsonArray(key).contains(new JsonPrimitive(value));
    }

    List<JsonObject> books(Test test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement book : server.data.getAsJsonArray("books")) {
            if (test.test(book.getAsJsonObject())) {
                found.add(book.getAsJsonObject());
            }
        }
        return found;
    }

    JsonObject book(String articleid) {
        List<JsonObject> found = books(b -> s(b, "articleid").equals(articleid));
        return found.isEmpty() ? null : found.get(0);
    }

    private List<JsonObject> ids(JsonArray ids) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject book = book(ids.get(i).getAsString());
            if (book != null) {
                found.add(book);
            }
        }
        return found;
    }

    /** A book as the app's lists read it: without its chapters and counts. */
    static JsonArray shown(List<JsonObject> books) {
        JsonArray shown = new JsonArray();
        for (JsonObject book : books) {
            JsonObject copy = book.deepCopy();
            copy.remove("chapters");
            copy.remove("counts");
            copy.remove("comments");
            copy.remove("positions");
            shown.add(copy);
        }
        return shown;
    }

    private JsonObject user(Map<String, String> p) {
        return server.accounts.userById(p.get("userid"));
    }

    static JsonArray list(JsonObject owner, String key) {
        if (!owner.has(key)) {
            owner.add(key, new JsonArray());
        }
        return owner.getAsJsonArray(key);
    }

    private JsonArray comments(String articleid) {
        JsonObject book = book(articleid);
        return book == null ? new JsonArray() : list(book, "comments");
    }

    private JsonObject ranking(Map<String, String> p) {
        String stat = SECTIONS[Integer.parseInt(p.get("section"))];
        List<JsonObject> books = books(b -> s(b, "channel").equals(p.get("channel")));
        books.sort(Comparator.comparingLong((JsonObject b) -> b.getAsJsonObject("counts").get(stat).getAsLong()).reversed());
        return StubServer.ok("ok", shown(books));
    }

    /** The filters in the order the app sends them; "0" lets everything through. */
    private JsonObject library(Map<String, String> p) {
        List<JsonObject> books = books(b -> pass(p, b, "channel") && pass(p, b, "sortid") && pass(p, b, "finish")
                && pass(p, b, "length_type") && pass(p, b, "vip")
                && ("0".equals(p.get("word")) || words(b) == Integer.parseInt(p.get("word")))
                && ("0".equals(p.get("update_date")) || s(b, "update_time").compareTo(StubServer.today()) >= 0));
        if ("1".equals(p.get("order"))) {
            books.sort(Comparator.comparingLong((JsonObject b) -> b.getAsJsonObject("counts").get("views").getAsLong()).reversed());
        } else if ("2".equals(p.get("order"))) {
            books.sort(Comparator.comparing((JsonObject b) -> s(b, "update_time")).reversed());
        }
        int page = Integer.parseInt(p.get("page"));
        int size = server.data.getAsJsonObject("app").get("page_size").getAsInt();
        return StubServer.ok("ok", shown(books.subList(Math.min(books.size(), (page - 1) * size), Math.min(books.size(), page * size))));
    }

    private static boolean pass(Map<String, String> p, JsonObject book, String key) {
        return "0".equals(p.get(key)) || p.get(key).equals(s(book, key));
    }

    /** The word-count class of the library filter: 1 under 300k, 2 up to a million, 3 more. */
    private static int words(JsonObject book) {
        int words = book.get("wordtotal").getAsInt();
        return words < 300000 ? 1 : words <= 1000000 ? 2 : 3;
    }

    private JsonObject detail(Map<String, String> p) {
        JsonObject book = book(p.get("articleid"));
        if (book == null) {
            return StubServer.fail("书籍不存在");
        }
        JsonObject detail = shown(java.util.Collections.singletonList(book)).get(0).getAsJsonObject();
        JsonArray chapters = book.getAsJsonArray("chapters");
        detail.addProperty("subhead", s(chapters.get(chapters.size() - 1).getAsJsonObject(), "subhead"));
        detail.addProperty("totalviews", String.valueOf(book.getAsJsonObject("counts").get("views").getAsLong()));
        detail.addProperty("voters", book.getAsJsonObject("counts").get("recommends").getAsInt());
        return StubServer.ok("ok", detail);
    }

    private JsonObject addComment(Map<String, String> p) {
        JsonObject user = user(p);
        int money = p.containsKey("money") && !p.get("money").isEmpty() ? (int) Double.parseDouble(p.get("money")) : 0;
        if (user == null) {
            return StubServer.fail("请先登录");
        }
        if (!Wallet.pay(user, "remain", money)) {
            return StubServer.fail("余额不足");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("username", s(user, "username"));
        comment.addProperty("content", p.get("message"));
        comment.addProperty("time", StubServer.today());
        comments(p.get("articleid")).add(comment);
        list(user, "done").add("comment");
        return StubServer.ok("评论成功", new JsonPrimitive(""));
    }

    private JsonObject addTo(Map<String, String> p, String key, String added, String already) {
        JsonArray list = list(user(p), key);
        if (list.contains(new JsonPrimitive(p.get("articleid")))) {
            return StubServer.fail(already);
        }
        list.add(p.get("articleid"));
        return StubServer.ok(added, new JsonPrimitive(""));
    }

    private static JsonObject chapter(JsonObject book, String chapterid) {
        int index = Integer.parseInt(chapterid) - 1;
        if (book == null || index < 0 || index >= book.getAsJsonArray("chapters").size()) {
            return null;
        }
        return book.getAsJsonArray("chapters").get(index).getAsJsonObject();
    }

    private static boolean bought(JsonObject user, JsonObject book, String chapterid) {
        return user != null && list(user, "bought").contains(new JsonPrimitive(s(book, "articleid") + ":" + chapterid));
    }

    private JsonObject chapterList(Map<String, String> p) {
        JsonObject book = book(p.get("articleid"));
        JsonObject user = p.containsKey("userid") ? user(p) : null;
        JsonArray list = new JsonArray();
        for (int i = 1; book != null && i <= book.getAsJsonArray("chapters").size(); i++) {
            JsonObject chapter = chapter(book, i + "");
            JsonObject entry = new JsonObject();
            entry.addProperty("displayorder", String.valueOf(i));
            entry.addProperty("subhead", s(chapter, "subhead"));
            entry.addProperty("is_vip", s(chapter, "is_vip"));
            entry.addProperty("price", s(chapter, "price"));
            entry.addProperty("is_paid", bought(user, book, i + "") ? "1" : "0");
            entry.addProperty("is_redpacket", chapter.has("redpacket") ? "1" : "0");
            entry.addProperty("update_time", s(book, "update_time"));
            list.add(entry);
        }
        return StubServer.ok("ok", list);
    }

    private JsonObject content(Map<String, String> p) {
        JsonObject book = book(p.get("articleid"));
        JsonObject chapter = chapter(book, p.get("chapterid"));
        if (chapter == null) {
            return StubServer.answer(202, "没有更多章节了", new JsonObject());
        }
        JsonObject user = p.containsKey("userid") ? user(p) : null;
        int price = Integer.parseInt(s(chapter, "price"));
        if ("1".equals(s(chapter, "is_vip")) && !bought(user, book, p.get("chapterid"))) {
            boolean auto = user != null && list(user, "auto_sub").contains(new JsonPrimitive(s(book, "articleid")));
            if (!auto || !Wallet.pay(user, "remain", price)) {
                return locked(book, chapter, user, p.get("chapterid"), price);
            }
            list(user, "bought").add(s(book, "articleid") + ":" + p.get("chapterid"));
        }
        int before = 0;
        for (int i = 1; i < Integer.parseInt(p.get("chapterid")); i++) {
            before += s(chapter(book, i + ""), "text").length();
        }
        JsonObject read = new JsonObject();
        read.addProperty("title", s(chapter, "subhead"));
        read.addProperty("content", encrypt("\n\n" + s(chapter, "text")));
        read.addProperty("word", String.valueOf(s(chapter, "text").length()));
        read.addProperty("words_until", String.valueOf(before));
        if (user != null) {
            list(user, "done").add("read");
        }
        return StubServer.ok("ok", read);
    }

    /** The preview of a chapter to buy; recharge choices when the balance does not cover it. */
    private JsonObject locked(JsonObject book, JsonObject chapter, JsonObject user, String chapterid, int price) {
        JsonObject bean = new JsonObject();
        String text = s(chapter, "text");
        bean.addProperty("articleid", s(book, "articleid"));
        bean.addProperty("chapterid", chapterid);
        bean.addProperty("subhead", s(chapter, "subhead"));
        bean.addProperty("totalPrice", String.valueOf(price));
        bean.addProperty("word_count", String.valueOf(text.length()));
        bean.addProperty("balance", user == null ? "0" : s(user, "remain"));
        bean.addProperty("content", encrypt("\n\n" + text.substring(0, Math.min(60, text.length())) + "……"));
        bean.addProperty("msg", "本章为VIP章节，购买后阅读");
        bean.addProperty("is_first", user == null || list(user, "orders").size() == 0 ? "1" : "0");
        if (user != null && Integer.parseInt(s(user, "remain")) < price) {
            bean.add("config", server.data.get("recharge_config"));
        }
        return StubServer.answer(user == null ? 201 : 500, "本章需要购买", bean);
    }

    private JsonObject buy(Map<String, String> p) {
        JsonObject user = user(p);
        JsonObject book = book(p.get("articleid"));
        JsonObject chapter = chapter(book, p.get("chapterid"));
        if (user == null || chapter == null) {
            return StubServer.fail("购买失败");
        }
        if (bought(user, book, p.get("chapterid"))) {
            return StubServer.ok("已购买", new JsonPrimitive(""));
        }
        if (!Wallet.pay(user, "remain", Integer.parseInt(s(chapter, "price")))) {
            return StubServer.fail("余额不足，请先充值");
        }
        list(user, "bought").add(s(book, "articleid") + ":" + p.get("chapterid"));
        return StubServer.ok("购买成功", new JsonPrimitive(""));
    }

    /** The chapter cipher: Base64 of AES (ECB, PKCS5 padding) under the MD5 of the key "key". */
    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest("key".getBytes("UTF-8")), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
