/*
 * Exercises the discovery entry points of the main screen against the stub server: the banner,
 * search, rankings, the library with its filters, and the monthly packs. Each test opens a screen
 * by clicking, then waits for adapter counts that fill asynchronously. Where it can, it checks
 * them against figures computed from server.data, such as the top book of a ranking or the number
 * of books in a channel. Setting the "ISWOMAN" preference before main starts chooses the channel
 * whose books the rankings are expected to show.
 */
package com.zaldevex.literature;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.literature.activity.BookDetailActivity;
import com.zaldevex.literature.activity.MainActivity;
import com.zaldevex.literature.activity.RankingActivity;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.stub.Screens;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DiscoverTest extends AppTest {

    @Test
    public void bannerShowsFourBooksAPageAndOpensTheDetail() throws Exception {
        MainActivity main = main();
        ViewPager banner = (ViewPager) main.findViewById(R.id.viewpager);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        // Once the banner has loaded, the index container must hold exactly two children.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.ll_index_container)).getChildCount());
        // Dragging down 400 pixels refreshes the page, after which the banner must fill again.
        pull(main.findViewById(R.id.swiperefreshlayout), 400);
        waitFor(() -> banner.getAdapter().getCount() > 0);
        View firstBook = ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        firstBook.performClick();
        Activity detail = Screens.next(main);
        assertTrue(detail instanceof BookDetailActivity);
        assertEquals(101, ((BookDetailActivity) detail).getBookId());
    }

    @Test
    public void searchRefusesAnEmptyWordAndFindsBooks() throws Exception {
        MainActivity main = main();
        // On main, the view with id back opens the search screen.
        Activity search = open(main, R.id.back);
        // An empty search is refused at once, so the latest toast is read without waiting.
        search.findViewById(R.id.search_btn).performClick();
        assertEquals("请输入书名或作者", ShadowToast.getTextOfLatestToast());
        ViewGroup hot = (ViewGroup) search.findViewById(R.id.search_hot);
        waitFor(() -> hot.getChildCount() == 5);
        hot.getChildAt(0).performClick();
        ListView result = (ListView) search.findViewById(R.id.search_result);
        // Clicking the first hot word searches for it, and exactly one book must match.
        waitFor(() -> result.getAdapter() != null && result.getCount() == 1);
        result.performItemClick(null, 0, 0);
        // The title is read from a row built by the adapter, so the check does not depend on what
        // is laid out on screen.
        String title = ((TextView) result.getAdapter().getView(0, null, result).findViewById(android.R.id.text1)).getText().toString();
        assertTrue(title.contains(((TextView) hot.getChildAt(0)).getText()));
        assertTrue(Screens.next(search) instanceof BookDetailActivity);
        // "星#" finds no books, while "星" alone finds five.
        type(search, R.id.search_input, "星#");
        search.findViewById(R.id.search_btn).performClick();
        waitForToast("没有找到相关书籍");
        type(search, R.id.search_input, "星");
        search.findViewById(R.id.search_btn).performClick();
        waitFor(() -> result.getCount() == 5);
    }

    @Test
    public void rankingsFollowTheCountsOfTheChosenChannel() throws Exception {
        SharedPreferencesUtil.getInstance().putString("ISWOMAN", "2");
        MainActivity main = main();
        Activity ranking = open(main, R.id.rl_clean);
        assertTrue(ranking instanceof RankingActivity);
        ViewPager pages = (ViewPager) ranking.findViewById(R.id.vp_shuffling);
        // Stat names in tab order: tab i has the button "btn" + (i + 1), looked up by name, and
        // must show pager page i.
        String[] stats = {"month_ticket", "update_time", "clicks", "collects", "recommends", "views", "create_time", "subscriptions", "rewards"};
        RecyclerView list = null;
        for (int tab = 0; tab < stats.length; tab++) {
            ranking.findViewById(ranking.getResources().getIdentifier("btn" + (tab + 1), "id", ranking.getPackageName())).performClick();
            // Lets the click and the page change settle before the fragment is looked up.
            Screens.idleUntil(() -> true);
            // FragmentPagerAdapter tags each page fragment "android:switcher:<pager
            // id>:<position>", which is how the tab's list is found.
            list = (RecyclerView) ((android.support.v4.app.FragmentActivity) ranking).getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.vp_shuffling + ":" + tab).getView().findViewById(R.id.recycleview_ranking);
            RecyclerView shown = list;
            // Waits for four rows and for the first row to be bound, since its text is read next.
            waitFor(() -> shown.getAdapter().getItemCount() == 4 && shown.findViewHolderForAdapterPosition(0) != null);
            String top = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_row_title)).getText().toString();
            // The first row reads "1. " followed by the channel-2 book with the highest count of
            // that stat in the server data.
            assertEquals("1. " + topOfChannel("2", stats[tab]), top);
            assertEquals(tab, pages.getCurrentItem());
        }
        // After the loop, list holds the last tab's list, and its first book must open the detail
        // screen.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        row.itemView.performClick();
        assertTrue(Screens.next(ranking) instanceof BookDetailActivity);
    }

    @Test
    public void rankingsWithoutANetworkSaySo() throws Exception {
        MainActivity main = main();
        // Removing the active network info makes the device look offline before the ranking screen
        // opens.
        Shadows.shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(main, R.id.rl_clean);
        waitForToast("天呐！网络不给力，检查网络重试~");
    }

    /**
     * Scans every book and keeps the first one in the channel with a strictly greater count, so a
     * tie keeps the earlier book. Because best starts at -1, a count of 0 still wins. Counts 5, 7,
     * 7 pick the second book, and null is returned when no book is in the channel.
     */
    private String topOfChannel(String channel, String stat) {
        String title = null;
        long best = -1;
        for (com.google.gson.JsonElement element : server.data.getAsJsonArray("books")) {
            com.google.gson.JsonObject book = element.getAsJsonObject();
            long count = book.getAsJsonObject("counts").get(stat).getAsLong();
            if (book.get("channel").getAsString().equals(channel) && count > best) {
                best = count;
                title = book.get("title").getAsString();
            }
        }
        return title;
    }

    @Test
    public void libraryFiltersAndPages() throws Exception {
        MainActivity main = main();
        Activity room = open(main, R.id.rl_weichat);
        RecyclerView list = (RecyclerView) room.findViewById(R.id.book_room_recycleView);
        // The library starts with a header row plus six books.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
        // Scrolling to the bottom and then dragging up 400 pixels loads more books.
        room.findViewById(R.id.nsv).scrollTo(0, 100000);
        pull(room.findViewById(R.id.refresh), -400);
        int menBooks = 0;
        for (com.google.gson.JsonElement book : server.data.getAsJsonArray("books")) {
            menBooks += book.getAsJsonObject().get("channel").getAsString().equals("1") ? 1 : 0;
        }
        // After loading more, the list holds the header plus every channel-1 book in the server
        // data.
        int expected = 1 + menBooks;
        waitFor(() -> list.getAdapter().getItemCount() == expected);
        // The sort tags live in the header row; clicking the third tag filters the list.
        TagFlowLayout sort = (TagFlowLayout) list.getChildAt(0).findViewById(R.id.tagFlowLayout2);
        sort.getChildAt(2).performClick();
        // The filter leaves the header plus three books, and the first book's author line must end
        // with the genre chosen.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 && list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.book_row_author)).getText().toString().endsWith(" · 玄幻"));
        assertEquals(1, sort.getSelectedList().size());
        assertEquals("男生·玄幻", ((TextView) room.findViewById(R.id.textBael)).getText().toString());
    }

    @Test
    public void packsListTheirBooksAndTheTaskDotShowsForTasksDone() throws Exception {
        MainActivity main = login("reader04", "secret04");
        Activity packs = open(main, R.id.pack_year_month);
        // The packs list must hold 15 rows, and the banner text must match.
        waitFor(() -> ((ListView) packs.findViewById(R.id.pack_month_list)).getCount() == 15);
        waitFor(() -> ((TextView) packs.findViewById(R.id.pack_banner)).getText().toString().equals("开通包月，海量好书免费读"));
        // The task dot stays hidden until the sign view is clicked; after that it shows.
        waitFor(() -> main.findViewById(R.id.rl_task_iv).getVisibility() == View.GONE);
        main.findViewById(R.id.sign_tv).performClick();
        waitFor(() -> main.findViewById(R.id.rl_task_iv).getVisibility() == View.VISIBLE);
    }
}
