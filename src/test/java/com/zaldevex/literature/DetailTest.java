/*
 * Tests the book detail screen opened from the first book of the main screen's banner: its
 * contents, how a guest and a reader use the shelf, subscribe and reward buttons, and the full
 * comment list. Expected figures come from the stub server's book data in server.data and its
 * per-reader records in server.accounts, so screen text is compared with counts read from the same
 * JSON. The reward test changes a reader's balance and puts the saved value back at the end.
 */
package com.zaldevex.literature;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.literature.activity.AllCommentActivity;
import com.zaldevex.literature.activity.LoginActivity;
import com.zaldevex.literature.activity.MainActivity;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.stub.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DetailTest extends AppTest {

    /** The detail page of the banner's first book (101). */
    private Activity detail(MainActivity main) throws Exception {
        ViewPager banner = (ViewPager) main.findViewById(R.id.viewpager);
        // The banner's books arrive asynchronously, so the test waits until a page has been laid
        // out before clicking it.
        waitFor(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Activity detail = Screens.next(main);
        // The detail screen loads its data after it opens; a non-empty title is taken as the sign
        // it has arrived.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        return detail;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheBookItsCommentsAndBooksLikeIt() throws Exception {
        Activity detail = detail(main());
        assertEquals("城南旧事录", text(detail, R.id.tv_title));
        // The comment count is read from the stub server's data for the first book, so the
        // expected text follows the data.
        int comments = server.data.getAsJsonArray("books").get(0).getAsJsonObject().getAsJsonArray("comments").size();
        waitFor(() -> text(detail, R.id.comment_total_tv).equals(comments + "条评论"));
        ListView first = (ListView) detail.findViewById(R.id.comment_recyview);
        // The first list shows at most three comments plus one extra row when there is any
        // comment: 5 comments give 3 + 1 = 4 rows, 2 give 2 + 1 = 3, and none gives 0.
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() == Math.min(3, comments) + (comments > 0 ? 1 : 0));
        GridView alike = (GridView) detail.findViewById(R.id.gridview_boutque);
        waitFor(() -> alike.getCount() == 3);
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aGuestIsSentToLogInThenCollectsAndSubscribes() throws Exception {
        Activity detail = detail(main());
        // A guest tapping add-to-shelf is sent to the login screen instead.
        detail.findViewById(R.id.rl_add_selef).performClick();
        assertTrue(Screens.next(detail) instanceof LoginActivity);
        // Logging in builds a new main, from which the detail is opened again as the reader.
        MainActivity main = login("reader04", "secret04");
        Activity again = detail(main);
        again.findViewById(R.id.rl_add_selef).performClick();
        waitForToast("已加入书架");
        // A second add is refused because the book is already on the shelf.
        again.findViewById(R.id.rl_add_selef).performClick();
        waitForToast("书架上已有这本书");
        again.findViewById(R.id.rl_collect).performClick();
        waitForToast("已开启自动订阅");
        // The stub server records the shelf and the auto-subscriptions as arrays holding the book
        // id.
        assertTrue(server.accounts.user("reader04").getAsJsonArray("shelf").toString().contains("101"));
        assertTrue(server.accounts.user("reader04").getAsJsonArray("auto_sub").toString().contains("101"));
    }

    @Test
    public void rewardMoreThanTheBalanceIsRefused() throws Exception {
        MainActivity main = login("reader01", "secret01");
        Activity detail = detail(main);
        // The balance is saved so it can be restored at the end.
        int before = server.accounts.user("reader01").get("remain").getAsInt();
        detail.findViewById(R.id.reward_rl).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.reward_list) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView gifts = (ListView) dialog.findViewById(R.id.reward_list);
        assertEquals(3, gifts.getCount());
        // The balance is set to 100 both on the server and in the application user, so the
        // client's check and the server agree.
        server.accounts.user("reader01").addProperty("remain", "100");
        ReaderApplication.user.setRemain("100");
        // The third gift (position 2) costs more than 100 and is refused; the first costs 10, so
        // 100 becomes 90 on the server, in the user and on main's gold count.
        gifts.performItemClick(null, 2, 2);
        waitForToast("余额不足，请先充值");
        gifts.performItemClick(null, 0, 0);
        waitForToast("感谢您的支持");
        assertEquals(90, server.accounts.user("reader01").get("remain").getAsInt());
        assertEquals("90", ReaderApplication.user.getRemain());
        waitFor(() -> text(main, R.id.anye_gold_num).equals("90"));
        server.accounts.user("reader01").addProperty("remain", String.valueOf(before));
    }

    @Test
    public void allCommentsListAndTakeANewOne() throws Exception {
        MainActivity main = login("reader01", "secret01");
        Activity detail = detail(main);
        ListView first = (ListView) detail.findViewById(R.id.comment_recyview);
        // Waits until the comment list has its single footer before clicking look-all.
        waitFor(() -> first.getFooterViewsCount() == 1);
        detail.findViewById(R.id.look_all_comment).performClick();
        Activity all = Screens.next(detail);
        assertTrue(all instanceof AllCommentActivity);
        ListView list = (ListView) all.findViewById(R.id.comment_list);
        waitFor(() -> list.getAdapter() != null);
        int before = server.data.getAsJsonArray("books").get(0).getAsJsonObject().getAsJsonArray("comments").size();
        type(all, R.id.comment_input, "好书，推荐！");
        all.findViewById(R.id.comment_send).performClick();
        waitForToast("评论成功");
        // The posted comment must show as one row more than the server held before sending.
        waitFor(() -> list.getCount() == before + 1);
    }
}
