/*
 * Registers the user-centre endpoints and keeps all changes in the loaded data's user objects and
 * in its shared feedback and orders lists, so they last only as long as the server does. Most
 * endpoints go through withUser, which answers 201 when no user matches the userid. Balances are
 * strings of whole numbers, changed by pay and add. Tasks and plan steps are rebuilt from the data
 * file on each call. Claims are keyed as task:id or plan:id in the user's claimed list, so each
 * one pays once.
 */
package com.zaldevex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Map;

import static com.zaldevex.stub.Library.list;
import static com.zaldevex.stub.Library.s;

/**
 * The stub server's user centre: the profile and balances, the daily sign-in, tasks and the reading
 * plan, coupons and invitation codes, messages, feedback, rewards, red packets, and orders. No
 * payment service stands behind the orders: an order is made and stays unpaid, so no recharge ever
 * adds to a balance.
 */
class Wallet {

    private final StubServer server;

    Wallet(StubServer server) {
        this.server = server;
        server.on("/my/getMyInfo", p -> withUser(p, user -> StubServer.ok("ok", Accounts.shown(user))));
        server.on("/user/getUserData", p -> withUser(p, user -> {
            JsonObject data = new JsonObject();
            data.addProperty("nickname", user.has("nickname") ? s(user, "nickname") : s(user, "username"));
            data.addProperty("sex", s(user, "sex"));
            data.addProperty("email", s(user, "email"));
            return StubServer.ok("ok", data);
        }));
        server.on("/my/setMyInfo", p -> withUser(p, user -> {
            if (p.get("nickname").isEmpty()) {
                return StubServer.fail("昵称不能为空");
            }
            user.addProperty("nickname", p.get("nickname"));
            user.addProperty("sex", p.get("sex"));
            user.addProperty("email", p.get("email"));
            JsonObject saved = new JsonObject();
            saved.addProperty("nickname", p.get("nickname"));
            saved.addProperty("sex", p.get("sex"));
            saved.addProperty("email", p.get("email"));
            return StubServer.ok("保存成功", saved);
        }));
        server.on("/user/getMyRemainder", p -> withUser(p, user -> StubServer.ok("ok", Accounts.shown(user))));
        server.on("/bookshelf/signIn", p -> withUser(p, this::signIn));
        server.on("/bookshelf/signTime", p -> withUser(p, user -> StubServer.ok("ok", new JsonPrimitive(String.valueOf(list(user, "sign_days").size())))));
        server.on("/bookshelf/getMonthSign", p -> withUser(p, user -> {
            JsonObject month = new JsonObject();
            month.addProperty("month", StubServer.today().substring(0, 7));
            JsonArray days = new JsonArray();
            for (JsonElement day : list(user, "sign_days")) {
                if (day.getAsString().startsWith(StubServer.today().substring(0, 7))) {
                    days.add(String.valueOf(Integer.parseInt(day.getAsString().substring(8))));
                }
            }
            month.add("days", days);
            return StubServer.ok("ok", month);
        }));
        server.on("/task/getTaskList", p -> withUser(p, user -> StubServer.ok("ok", tasks(user))));
        server.on("/task/getUserTaskFin", p -> withUser(p, user -> {
            int done = 0;
            for (JsonElement task : tasks(user)) {
                done += "1".equals(s(task.getAsJsonObject(), "status")) ? 1 : 0;
            }
            return StubServer.ok("ok", new JsonPrimitive(String.valueOf(done)));
        }));
        server.on("/task/completeTask", p -> withUser(p, user -> claim(user, tasks(user), "task:" + p.get("id"), p.get("id"))));
        server.on("/chapter/updUserReadLength", p -> withUser(p, user -> readLength(user, p)));
        server.on("/task/readPlan", p -> withUser(p, user -> StubServer.ok("ok", plan(user))));
        server.on("/task/addReadPlanLog", p -> withUser(p, user -> claim(user, plan(user).getAsJsonArray("plan"), "plan:" + p.get("id"), p.get("id"))));
        server.on("/my/getMyStarRecord", p -> withUser(p, user -> record(user, "diamond_record", "星钻记录", p.get("type"))));
        server.on("/my/getMyRecRecord", p -> withUser(p, user -> record(user, "vote_record", "推荐票记录", p.get("type"))));
        server.on("/my/getMyXsbList", p -> withUser(p, user -> StubServer.ok("ok", list(user, "coupons"))));
        server.on("/activity/getXsbByCode", p -> withUser(p, user -> redeem(user, p.get("code"))));
        server.on("/user/userInvite", p -> withUser(p, user -> invite(user, p.get("code"))));
        server.on("/notify/getNotifyMessage", p -> withUser(p, user -> {
            user.addProperty("messages_read", list(user, "messages").size());
            return StubServer.ok("ok", list(user, "messages"));
        }));
        server.on("/my/help", p -> StubServer.ok("ok", server.data.get("help")));
        server.on("/my/about", p -> StubServer.ok("ok", server.data.getAsJsonObject("app").get("about")));
        server.on("/function/getFeedbackNotice", p -> StubServer.ok("ok", server.data.getAsJsonObject("app").get("feedback_notice")));
        server.on("/my/addFeedback", p -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userid", p.get("userid"));
            feedback.addProperty("content", p.get("content"));
            feedback.addProperty("contact", p.get("contact"));
            list(server.data, "feedback").add(feedback);
            return StubServer.ok("感谢您的反馈", new JsonPrimitive(""));
        });
        server.on("/bookDetails/getRewardList", p -> withUser(p, user -> gifts(user, "remain")));
        server.on("/bookDetails/getStarList", p -> withUser(p, user -> gifts(user, "diamond")));
        server.on("/bookDetails/getRecList", p -> withUser(p, user -> gifts(user, "recommendedVotes")));
        server.on("/bookDetails/reward", p -> withUser(p, user -> reward(user, p)));
        server.on("/chapter/getRedPacket", p -> withUser(p, user -> redPacket(user, p)));
        server.on("/pay/newOrder", p -> withUser(p, user -> {
            JsonObject order = new JsonObject();
            order.addProperty("order_no", "order-" + (list(server.data, "orders").size() + 1));
            order.addProperty("userid", s(user, "userid"));
            order.addProperty("money", p.get("money"));
            order.addProperty("paid", false);
            list(server.data, "orders").add(order);
            return StubServer.ok("ok", new JsonPrimitive(s(order, "order_no")));
        }));
        server.on("/discover/monthPayment", p -> StubServer.ok("ok", pack("month")));
        server.on("/discover/yearPayment", p -> StubServer.ok("ok", pack("year")));
        server.on("/discover/getBagMiddleBanner", p -> StubServer.ok("ok", server.data.get("bag_banner")));
    }

    interface UserAnswer {
        JsonObject answer(JsonObject user);
    }

    private JsonObject withUser(Map<String, String> p, UserAnswer answer) {
        JsonObject user = server.accounts.userById(p.get("userid"));
        return user == null ? StubServer.fail("请先登录") : answer.answer(user);
    }

    /** Takes the amount from the balance (remain, remain2, diamond or recommendedVotes) if it covers it. */
    static boolean pay(JsonObject user, String field, int amount) {
        // An empty balance counts as 0. With a balance of 5, an amount of 8 returns false and
        // leaves the balance unchanged, while an amount of 5 leaves "0".
        int balance = Integer.parseInt(s(user, field).isEmpty() ? "0" : s(user, field));
        if (amount > balance) {
            return false;
        }
        user.addProperty(field, String.valueOf(balance - amount));
        return true;
    }

    static void add(JsonObject user, String field, int amount) {
        user.addProperty(field, String.valueOf(Integer.parseInt(s(user, field).isEmpty() ? "0" : s(user, field)) + amount));
    }

    private JsonObject signIn(JsonObject user) {
        JsonArray days = list(user, "sign_days");
        if (days.contains(new JsonPrimitive(StubServer.today()))) {
            return StubServer.fail("您今天已经签过到了");
        }
        days.add(StubServer.today());
        int coupons = server.data.getAsJsonObject("app").get("sign_coupons").getAsInt();
        add(user, "remain2", coupons);
        user.addProperty("is_sign", "1");
        return StubServer.ok("签到成功", new JsonPrimitive(String.valueOf(coupons)));
    }

    /**
     * Records the place reached in a book and adds the whole minutes since the reader's previous
     * report (a pause of over half an hour is no reading) to the time read today, this week and in
     * all.
     */
    private JsonObject readLength(JsonObject user, Map<String, String> p) {
        long now = System.currentTimeMillis();
        long last = user.has("reported_at") ? user.get("reported_at").getAsLong() : now;
        if (now - last > 30 * 60000L) {
            last = now;
        }
        int minutes = (int) ((now - last) / 60000);
        // Only whole minutes are counted, and the remainder carries over to the next report. For
        // example, with reported_at at 10:00:00, a report at 10:02:30 adds 2 minutes and stores
        // 10:02:00. A first report, or a gap of over 30 minutes, adds 0 and starts again from now.
        user.addProperty("reported_at", last + minutes * 60000L);
        String day = s(user, "read_day");
        if (!day.isEmpty() && !day.equals(StubServer.today())) {
            user.addProperty("todayReadTime", "0");
        }
        if (!day.isEmpty() && day.compareTo(LocalDate.now().with(DayOfWeek.MONDAY).toString()) < 0) {
            user.addProperty("weekReadTime", "0");
        }
        user.addProperty("read_day", StubServer.today());
        add(user, "todayReadTime", minutes);
        add(user, "weekReadTime", minutes);
        add(user, "readTime", minutes);
        JsonObject place = new JsonObject();
        place.addProperty("chapterid", p.get("chapterid"));
        place.addProperty("percent", p.get("percent"));
        if (!user.has("read_progress")) {
            user.add("read_progress", new JsonObject());
        }
        user.getAsJsonObject("read_progress").add(p.get("articleid"), place);
        return StubServer.ok("ok", new JsonPrimitive(""));
    }

    /** Each task with its state: 0 not done, 1 done and not claimed, 2 claimed. */
    private JsonArray tasks(JsonObject user) {
        JsonArray tasks = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            boolean done = "sign".equals(s(task, "needs")) ? list(user, "sign_days").contains(new JsonPrimitive(StubServer.today()))
                    : list(user, "done").contains(new JsonPrimitive(s(task, "needs")));
            boolean claimed = list(user, "claimed").contains(new JsonPrimitive("task:" + s(task, "id")));
            task.addProperty("status", claimed ? "2" : done ? "1" : "0");
            task.remove("needs");
            tasks.add(task);
        }
        return tasks;
    }

    private JsonObject plan(JsonObject user) {
        JsonObject plan = new JsonObject();
        int minutes = Integer.parseInt(s(user, "todayReadTime").isEmpty() ? "0" : s(user, "todayReadTime"));
        plan.addProperty("readTime", String.valueOf(minutes));
        JsonArray steps = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("read_plan")) {
            JsonObject step = element.getAsJsonObject().deepCopy();
            boolean claimed = list(user, "claimed").contains(new JsonPrimitive("plan:" + s(step, "id")));
            step.addProperty("status", claimed ? "1" : "0");
            step.addProperty("reached", minutes >= step.get("minutes").getAsInt());
            steps.add(step);
        }
        plan.add("plan", steps);
        return plan;
    }

    /** Gives the coins of a task or plan step that is reached and not yet claimed. */
    private JsonObject claim(JsonObject user, JsonArray items, String key, String id) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (!s(item, "id").equals(id)) {
                continue;
            }
            if (list(user, "claimed").contains(new JsonPrimitive(key))) {
                return StubServer.fail("已经领取过了");
            }
            // Plan steps carry a reached flag, which plan sets from today's minutes. Tasks carry
            // only a status, where 1 means done and not yet claimed.
            boolean reached = item.has("reached") ? item.get("reached").getAsBoolean() : "1".equals(s(item, "status"));
            if (!reached) {
                return StubServer.fail("任务尚未完成");
            }
            list(user, "claimed").add(key);
            add(user, "remain", item.get("coin").getAsInt());
            return StubServer.ok("领取成功，获得" + s(item, "coin") + "书币", new JsonPrimitive(""));
        }
        return StubServer.fail("没有这个任务");
    }

    private JsonObject record(JsonObject user, String key, String title, String type) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        JsonArray record = new JsonArray();
        for (JsonElement entry : list(user, key)) {
            if (s(entry.getAsJsonObject(), "type").equals(type)) {
                record.add(entry);
            }
        }
        data.add("record", record);
        data.add("help", server.data.get("record_help"));
        return StubServer.ok("ok", data);
    }

    private JsonObject redeem(JsonObject user, String code) {
        JsonObject codes = server.data.getAsJsonObject("coupon_codes");
        if (!codes.has(code)) {
            return StubServer.fail("兑换码错误");
        }
        if (list(user, "redeemed").contains(new JsonPrimitive(code))) {
            return StubServer.fail("兑换码已使用");
        }
        list(user, "redeemed").add(code);
        JsonObject coupon = codes.getAsJsonObject(code);
        list(user, "coupons").add(coupon);
        add(user, "remain2", coupon.get("num").getAsInt());
        return StubServer.ok("兑换成功", list(user, "coupons"));
    }

    private JsonObject invite(JsonObject user, String code) {
        if (user.has("invited_by")) {
            return StubServer.fail("您已经填写过邀请码了");
        }
        for (JsonElement other : server.data.getAsJsonArray("users")) {
            JsonObject inviter = other.getAsJsonObject();
            if (inviter != user && code.equals(s(inviter, "inviteCode"))) {
                user.addProperty("invited_by", s(inviter, "userid"));
                int coins = server.data.getAsJsonObject("app").get("invite_coins").getAsInt();
                add(user, "remain", coins);
                add(inviter, "remain", coins);
                return StubServer.ok("填写成功，获得" + coins + "书币", new JsonPrimitive(""));
            }
        }
        return StubServer.fail("邀请码不存在");
    }

    private JsonObject gifts(JsonObject user, String field) {
        JsonObject data = new JsonObject();
        data.addProperty("remain", s(user, field));
        data.add("list", server.data.getAsJsonObject("gifts").get(field));
        return StubServer.ok("ok", data);
    }

    private JsonObject reward(JsonObject user, Map<String, String> p) {
        // A type of start spends diamond, reCommend spends recommendedVotes, and any other type
        // spends remain. A gift priced at 3 with a num of 10 costs 30, and the book's matching
        // count rises by that same 30.
        String field = "start".equals(p.get("type")) ? "diamond" : "reCommend".equals(p.get("type")) ? "recommendedVotes" : "remain";
        for (JsonElement element : server.data.getAsJsonObject("gifts").getAsJsonArray(field)) {
            JsonObject gift = element.getAsJsonObject();
            if (!s(gift, "itemid").equals(p.get("itemid"))) {
                continue;
            }
            int price = gift.get("price").getAsInt() * Integer.parseInt(p.get("num"));
            if (!pay(user, field, price)) {
                return StubServer.fail("余额不足");
            }
            JsonObject book = server.library.book(p.get("articleid"));
            if (book != null) {
                JsonObject counts = book.getAsJsonObject("counts");
                String stat = "remain".equals(field) ? "rewards" : "diamond".equals(field) ? "month_ticket" : "recommends";
                counts.addProperty(stat, counts.get(stat).getAsLong() + price);
            }
            JsonObject left = new JsonObject();
            left.addProperty("remain", s(user, field));
            left.addProperty("is_first", list(user, "orders").size() == 0 ? 1 : 0);
            return StubServer.ok("感谢您的支持", left);
        }
        return StubServer.fail("没有这个礼物");
    }

    private JsonObject redPacket(JsonObject user, Map<String, String> p) {
        String key = p.get("articleid") + ":" + p.get("chapterid");
        if (list(user, "red_packets").contains(new JsonPrimitive(key))) {
            return StubServer.answer(500, "红包已经领过了", new JsonObject());
        }
        list(user, "red_packets").add(key);
        int money = server.data.getAsJsonObject("app").get("red_packet_coins").getAsInt();
        add(user, "remain", money);
        JsonObject data = new JsonObject();
        data.addProperty("money", String.valueOf(money));
        return StubServer.ok("ok", data);
    }

    private JsonObject pack(String kind) {
        JsonObject pack = new JsonObject();
        pack.add("packs", server.data.getAsJsonObject("packs").get(kind));
        pack.add("books", Library.shown(server.library.books(b -> "1".equals(s(b, "vip")))));
        return pack;
    }
}
