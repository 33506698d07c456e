/*
 * Walks the account centre against the stub server, as a guest and as reader01: monthly packs,
 * balance and recharges, records, coupons, invitations, recent reads, subscriptions, reading
 * plans, level, sign-in and tasks. Screens are opened and awaited with the AppTest helpers, and
 * tab compares figures on the account tab with the server's account record, so each reward is
 * checked both on the server and on screen. Payments never complete here: an order is recorded,
 * but the balance stays as it was.
 */
package com.zaldevex.literature;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.literature.activity.LoginActivity;
import com.zaldevex.literature.activity.MainActivity;
import com.zaldevex.literature.common.CommonApp;
import com.zaldevex.stub.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserCenterTest extends AppTest {

    /**
     * Casts the found view, so an id that does not name a TextView throws ClassCastException.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    /**
     * Builds the row from the adapter and passes its position as both position and id, which runs
     * the list's item-click listener much as a real tap would.
     */
    private void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The account tab shows the server's figure. */
    private boolean tab(MainActivity main, int id, String field) {
        // The server's value is read as a string, so a number must appear on screen exactly as its
        // text.
        return text(main, id).equals(server.accounts.user("reader01").get(field).getAsString());
    }

    @Test
    public void aGuestTappingAMonthlyPackIsSentToLogIn() throws Exception {
        MainActivity main = main();
        Activity monthly = open(main, R.id.rl_monthly);
        // The packs load asynchronously; tapping before both rows exist would ask the adapter for
        // a row it does not have.
        waitFor(() -> list(monthly, R.id.rechage_list).getCount() == 2);
        tap(list(monthly, R.id.rechage_list), 0);
        assertTrue(Screens.next(monthly) instanceof LoginActivity);
    }

    @Test
    public void balanceShowsAndRechargesStayUnpaid() throws Exception {
        MainActivity main = login("reader01", "secret01");
        Activity balance = open(main, R.id.rl_balance);
        String remain = server.accounts.user("reader01").get("remain").getAsString();
        waitFor(() -> text(balance, R.id.balance_remain).equals("书币: " + remain));
        // The orders array may not exist before the first order, which counts as 0.
        int orders = server.data.has("orders") ? server.data.getAsJsonArray("orders").size() : 0;
        Activity recharge = open(balance, R.id.balance_recharge);
        tap(list(recharge, R.id.rechage_list), 1);
        waitForToast("支付未完成");
        // The unfinished payment still adds exactly one order on the server.
        assertEquals(orders + 1, server.data.getAsJsonArray("orders").size());
        Activity monthly = open(main, R.id.rl_monthly);
        waitFor(() -> list(monthly, R.id.rechage_list).getCount() == 2);
        // Clears the earlier 支付未完成 toast so it cannot satisfy the next wait on its own.
        ShadowToast.reset();
        tap(list(monthly, R.id.rechage_list), 0);
        waitForToast("支付未完成");
        // Neither unfinished payment changed the balance.
        assertEquals(remain, server.accounts.user("reader01").get("remain").getAsString());
    }

    @Test
    public void recordsCouponsAndInvitation() throws Exception {
        MainActivity main = login("reader01", "secret01");
        Activity serena = open(main, R.id.xingzuan);
        RecyclerView records = (RecyclerView) serena.findViewById(R.id.serena_list);
        // The adapter is set asynchronously, so it is checked for null before its count is read.
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 4);
        serena.findViewById(R.id.serena_use).performClick();
        // After serena_use the list still has four rows, but the first row's view type must become
        // 0.
        waitFor(() -> records.getAdapter().getItemCount() == 4 && records.getAdapter().getItemViewType(0) == 0);
        Activity roll = open(main, R.id.book_roll);
        waitFor(() -> list(roll, R.id.book_roll_list).getCount() == 1);
        type(roll, R.id.book_roll_code, "NOPE");
        roll.findViewById(R.id.book_roll_convert).performClick();
        // A wrong code is refused with a toast and adds nothing.
        waitForToast("兑换码错误");
        type(roll, R.id.book_roll_code, "WELCOME2026");
        roll.findViewById(R.id.book_roll_convert).performClick();
        // A valid code adds a second coupon, and the tab's coupon figure must match the server's
        // remain2.
        waitFor(() -> list(roll, R.id.book_roll_list).getCount() == 2 && tab(main, R.id.anye_book_volume_num, "remain2"));
        // Balance taken before the invitation so the reward can be measured.
        int remain = server.accounts.user("reader01").get("remain").getAsInt();
        Activity invite = open(main, R.id.rl_yaoqingma);
        type(invite, R.id.invite_code, "R1001");
        invite.findViewById(R.id.invite_submit).performClick();
        waitForToast("邀请码不存在");
        type(invite, R.id.invite_code, "R1000");
        invite.findViewById(R.id.invite_submit).performClick();
        waitFor(invite::isFinishing);
        // A valid invitation code adds 50 coins.
        assertEquals(remain + 50, server.accounts.user("reader01").get("remain").getAsInt());
        waitFor(() -> tab(main, R.id.anye_gold_num, "remain"));
    }

    @Test
    public void recentReadsAndSubscriptionsOpenAndRemoveBooks() throws Exception {
        MainActivity main = login("reader01", "secret01");
        Activity recent = openAccount(main, R.id.rl_clean);
        waitFor(() -> list(recent, R.id.book_list).getCount() == 2);
        tap(list(recent, R.id.book_list), 0);
        // The first recent read opens a screen for book 101.
        assertEquals(101, Screens.next(recent).getIntent().getIntExtra("bookid", 0));
        ListView recentList = list(recent, R.id.book_list);
        // The long-click listener is called directly with a null view; it removes the book, so the
        // list shrinks from 2 to 1.
        recentList.getOnItemLongClickListener().onItemLongClick(recentList, null, 0, 0);
        waitFor(() -> recentList.getCount() == 1);
        Activity subs = openAccount(main, R.id.rl_weichat);
        ListView subList = list(subs, R.id.book_list);
        // Waits until the row is a real title, marked by 《, rather than a placeholder.
        waitFor(() -> subList.getCount() == 1 && subList.getAdapter().getItem(0).toString().contains("《"));
        subList.getOnItemLongClickListener().onItemLongClick(subList, null, 0, 0);
        // Once the only subscription is removed, the adapter holds the empty-list message as its
        // single item.
        waitFor(() -> subList.getAdapter().getItem(0).toString().equals("还没有自动订阅的书"));
    }

    @Test
    public void planLevelAndTasksGiveCoinsOnce() throws Exception {
        MainActivity main = login("reader01", "secret01");
        Activity plan = open(main, R.id.timeleng);
        waitFor(() -> list(plan, R.id.plan_read_list).getCount() == 3);
        tap(list(plan, R.id.plan_read_list), 2);
        // The third plan is not finished yet, so it pays nothing.
        waitForToast("任务尚未完成");
        tap(list(plan, R.id.plan_read_list), 0);
        waitForToast("领取成功，获得5书币");
        waitFor(() -> tab(main, R.id.anye_gold_num, "remain"));
        Activity level = open(main, R.id.vip_level_user);
        // The level screen shows "LV." followed by the current user's level.
        assertEquals("LV." + CommonApp.user.getLevel(), text(level, R.id.gradle_level));
        main.findViewById(R.id.sign_tv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_in_button).performClick();
        // The sign-in dialog's button leads to the task centre.
        Activity center = Screens.next(main);
        waitFor(() -> list(center, R.id.task_list).getCount() == 3);
        // The first task is claimable, shown by 点击领取 at the end of its text.
        assertTrue(list(center, R.id.task_list).getAdapter().getItem(0).toString().endsWith("点击领取"));
        tap(list(center, R.id.task_list), 0);
        waitForToast("领取成功，获得10书币");
        waitFor(() -> tab(main, R.id.anye_gold_num, "remain"));
        tap(list(center, R.id.task_list), 0);
        // A second claim of the same task is refused, so each reward is paid once.
        waitForToast("已经领取过了");
    }
}
