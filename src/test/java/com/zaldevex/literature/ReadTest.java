/*
 * Tests the reader screen, ReadActivity, opened from the detail page of the first banner book. It
 * covers turning pages by taps and swipes, the catalogue, themes, the footer, locked chapters,
 * recharging and the reading menu. Native graphics mode lets tests draw the page view into bitmaps
 * and compare pixels, so colours and footer changes are checked visually. The position within a
 * chapter is read from getReadPos()[1], and reading time is moved on with ShadowSystemClock. The
 * stub server records views, reading time, purchases and orders, which the tests assert on.
 */
package com.zaldevex.literature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldevex.literature.activity.LastChapterRecommend;
import com.zaldevex.literature.activity.MainActivity;
import com.zaldevex.reader.view.activity.ReadActivity;
import com.zaldevex.reader.view.app.ReaderApplication;
import com.zaldevex.reader.view.manager.SettingManager;
import com.zaldevex.reader.view.manager.ThemeManager;
import com.zaldevex.reader.view.readView.BaseReadView;
import com.zaldevex.reader.view.util.ScreenUtils;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;
import com.zaldevex.stub.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics make drawing produce real pixels, which the bitmap checks need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadTest extends AppTest {

    /**
     * The catalogue id comes from the reader module's R, not the app's.
     */
    private static final int R_CATALOG = com.zaldevex.reader.R.id.read_catalog_list;

    /**
     * Follows the same banner path as the detail tests, then starts reading. It waits until the
     * page view exists and reports isPrepared.
     */
    private ReadActivity read(MainActivity main) throws Exception {
        ViewPager banner = (ViewPager) main.findViewById(R.id.viewpager);
        waitFor(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Activity detail = Screens.next(main);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        ReadActivity read = (ReadActivity) open(detail, R.id.rl_start_read);
        waitFor(() -> page(read) != null && page(read).isPrepared);
        return read;
    }

    private BaseReadView page(ReadActivity read) {
        FrameLayout container = (FrameLayout) read.findViewById(com.zaldevex.reader.R.id.read_container);
        // The page view is the container's only expected child; before it is added this returns
        // null, which read() waits out.
        return container.getChildCount() == 0 ? null : (BaseReadView) container.getChildAt(0);
    }

    private Bitmap drawn(BaseReadView page) {
        // Draws the page's current state into a new bitmap of the page's size, including any
        // half-finished gesture.
        Bitmap shown = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shown));
        return shown;
    }

    /**
     * Sends down, one move and up, 50 ms apart, at the same height; a tap is a swipe with no
     * horizontal travel.
     */
    private void swipe(View view, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private void tap(View view, float x, float y) {
        swipe(view, x, x, y);
    }

    /** The footer's percentage, as PageFactory keeps it when it draws a page. */
    private float percent() {
        // Returns 0 when no page has stored a percentage yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences("reader_prefs", 0).getFloat("percent", 0);
    }

    /** Opens the chapter from the catalogue's row that names it. */
    private void jump(ReadActivity read, int chapter) throws Exception {
        // Opens the catalogue, then builds each row's view and clicks every row whose name starts
        // with the chapter's prefix. If no row matches, the wait below fails.
        read.findViewById(com.zaldevex.reader.R.id.read_catalog).performClick();
        ListView catalog = (ListView) read.findViewById(R_CATALOG);
        for (int row = 0; row < catalog.getCount(); row++) {
            View view = catalog.getAdapter().getView(row, null, catalog);
            if (((TextView) view.findViewById(com.zaldevex.reader.R.id.cataLog_anme)).getText().toString().startsWith("第" + chapter + "章")) {
                catalog.performItemClick(view, row, row);
            }
        }
        waitFor(() -> read.currentChapter == chapter);
    }

    @Test
    public void readFromTheCoverByTapsAndDragsAndJumpChapters() throws Exception {
        // With "iskeepon" set, the reader window must carry the keep-screen-on flag.
        SharedPreferencesUtil.getInstance().putBoolean("iskeepon", true);
        long views = server.data.getAsJsonArray("books").get(0).getAsJsonObject().getAsJsonObject("counts").get("views").getAsLong();
        MainActivity main = main();
        ReadActivity read = read(main);
        assertTrue((read.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Opening the reader adds one view to the first book's count on the server.
        waitFor(() -> server.data.getAsJsonArray("books").get(0).getAsJsonObject().getAsJsonObject("counts").get("views").getAsLong() == views + 1);
        assertEquals(0, read.currentChapter);
        assertEquals("何安宁", read.author);
        BaseReadView page = page(read);
        // A tap near the right edge turns forward: from the cover, chapter 0, to the start of
        // chapter 1.
        tap(page, ScreenUtils.getScreenWidth() - 10, ScreenUtils.getScreenHeight() / 2);
        waitFor(() -> read.currentChapter == 1);
        assertEquals(0, page.getReadPos()[1]);
        // Swiping right to left across nearly the full width moves further into the chapter and
        // stores a positive footer percentage.
        swipe(page, ScreenUtils.getScreenWidth() - 20, 20, ScreenUtils.getScreenHeight() / 2);
        int second = page.getReadPos()[1];
        assertTrue(second > 0);
        float percent = percent();
        assertTrue(percent > 0);
        // A tap near the left edge goes back to the start of chapter 1 without leaving the
        // chapter.
        tap(page, 10, ScreenUtils.getScreenHeight() / 2);
        assertEquals(0, page.getReadPos()[1]);
        assertEquals(1, read.currentChapter);
        // Three minutes pass before the jump, so "readmin" becomes "3" and main shows three
        // minutes.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        jump(read, 3);
        assertTrue(page.getHeadLine().length() > 0);
        // A page in chapter 3 stores a higher percentage than the second page of chapter 1.
        assertTrue(percent() > percent);
        assertEquals("3", SharedPreferencesUtil.getInstance().getString("readmin"));
        waitFor(() -> ((TextView) main.findViewById(R.id.anye_collection_num)).getText().toString().equals("3分钟"));
    }

    @Test
    public void aThemeChosenColoursThePageAndStaysAndTheFooterGetsTheBatteryAndTime() throws Exception {
        MainActivity main = main();
        ReadActivity read = read(main);
        BaseReadView page = page(read);
        tap(page, ScreenUtils.getScreenWidth() - 10, ScreenUtils.getScreenHeight() / 2);
        waitFor(() -> read.currentChapter == 1);
        Bitmap before = drawn(page);
        // A sticky battery broadcast at 40 of 100 must redraw the footer. This is checked as
        // differing pixels in the left half of the bottom 40 dp strip.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Screens.idleUntil(() -> true);
        Bitmap after = drawn(page);
        int footer = 0;
        for (int x = 0; x < page.getWidth() / 2; x++) {
            for (int y = page.getHeight() - ScreenUtils.dpToPxInt(40); y < page.getHeight(); y++) {
                footer += before.getPixel(x, y) != after.getPixel(x, y) ? 1 : 0;
            }
        }
        assertTrue(footer > 0);
        // A centre tap opens the menu; the fourth theme must paint the page edge with that theme's
        // top-left pixel colour.
        tap(page, ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2);
        ((ViewGroup) read.findViewById(com.zaldevex.reader.R.id.read_themes)).getChildAt(3).performClick();
        int theme = ThemeManager.getThemeDrawable(3).getPixel(0, 0);
        assertEquals(theme, drawn(page).getPixel(2, page.getHeight() / 2));
        // Opening the reader again must keep the chosen theme.
        ReadActivity again = read(main);
        assertEquals(theme, drawn(page(again)).getPixel(2, page.getHeight() / 2));
    }

    @Test
    public void theSimulatedTurnFoldsThePageFromTheCorner() throws Exception {
        // Turn way 0 selects the simulated turn.
        SharedPreferencesUtil.getInstance().putInt("read_turn_way", 0);
        ReadActivity read = read(main());
        BaseReadView page = page(read);
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        tap(page, width - 10, height / 2);
        waitFor(() -> read.currentChapter == 1);
        int background = drawn(page).getPixel(2, height / 2);
        int start = page.getReadPos()[1];
        long t = SystemClock.uptimeMillis();
        // Touches near the bottom-right corner and drags to mid-width, 300 pixels up, without
        // releasing, so the drawn page shows the fold.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 20, height - 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, width / 2, height - 300, 0));
        Bitmap folded = drawn(page);
        // Samples just inside the fold: x is a tenth of the half width past the middle, for
        // example 160 + 16 = 176 on a 320-pixel screen, and y is 30 below the touch.
        int back = folded.getPixel(width / 2 + (width / 2) / 10, height - 300 + 30);
        int shaded = 0;
        // Checks every other pixel in both directions, so more than 1000 matches means the fold
        // covers a sizeable area.
        for (int x = 0; x < folded.getWidth(); x += 2) {
            for (int y = 0; y < folded.getHeight(); y += 2) {
                shaded += folded.getPixel(x, y) == back ? 1 : 0;
            }
        }
        assertTrue(back != background && shaded > 1000);
        // Releasing completes the turn, leaving the position past where it started.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, width / 2, height - 300, 0));
        assertTrue(page.getReadPos()[1] > start);
    }

    @Test
    public void aLockedChapterIsBoughtAndTheLastPageLeadsToRecommendations() throws Exception {
        ReadActivity read = read(login("reader05", "secret05"));
        int today = server.accounts.user("reader05").get("todayReadTime").getAsInt();
        // Setting the last report 180000 ms, or three minutes, back makes the jump report three
        // more minutes for today.
        server.accounts.user("reader05").addProperty("reported_at", System.currentTimeMillis() - 180000);
        jump(read, 5);
        waitFor(() -> server.accounts.user("reader05").get("todayReadTime").getAsInt() == today + 3);
        BaseReadView page = page(read);
        int before = server.accounts.user("reader05").get("remain").getAsInt();
        // A balance of 5 is too little, so tapping the buy area 160 dp below the centre is
        // refused.
        server.accounts.user("reader05").addProperty("remain", "5");
        tap(page, ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2 + ScreenUtils.dpToPx(160));
        waitForToast("余额不足，请先充值");
        server.accounts.user("reader05").addProperty("remain", String.valueOf(before));
        tap(page, ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2 + ScreenUtils.dpToPx(160));
        waitForToast("购买成功");
        // Buying costs 10 from the restored balance.
        assertEquals(before - 10, server.accounts.user("reader05").get("remain").getAsInt());
        // The chapter counts as bought once it is no longer in the unsubscribed cache and the page
        // has a headline.
        waitFor(() -> SettingManager.getInstance().getNosubReaderBeanDb(read, "101", "5") == null && page.getHeadLine().length() > 0);
        // Taps forward up to ten times, stopping once the next activity is the recommendation
        // screen.
        for (int i = 0; i < 10 && !(Screens.nextOrNull(read) instanceof LastChapterRecommend); i++) {
            tap(page, ScreenUtils.getScreenWidth() - 10, ScreenUtils.getScreenHeight() / 2);
        }
        Activity last = Screens.last();
        assertTrue(last instanceof LastChapterRecommend);
        RecyclerView others = (RecyclerView) last.findViewById(R.id.recyclerView);
        // Four recommendations are listed, and the change button must replace the first.
        waitFor(() -> others.getAdapter().getItemCount() == 4);
        String firstOther = ((TextView) others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_row_title)).getText().toString();
        last.findViewById(R.id.bookshelf_huan).performClick();
        waitFor(() -> !((TextView) others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_row_title)).getText().toString().equals(firstOther));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void aShortBalanceOffersARechargeThatStaysUnpaid() throws Exception {
        ReadActivity read = read(login("reader04", "secret04"));
        jump(read, 4);
        tap(page(read), ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2 + ScreenUtils.dpToPx(178) + 180);
        waitForToast("支付未完成");
        // The attempt records an order of 30 with the server and ends unpaid; with user id -1 a
        // second attempt ends the same way.
        assertTrue(server.data.getAsJsonArray("orders").toString().contains("\"money\":\"30\""));
        ReaderApplication.user.setUserid(-1);
        tap(page(read), ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2 + ScreenUtils.dpToPx(178) + 180);
        waitForToast("支付未完成");
    }

    @Test
    public void theMenuMarksPagesChangesTheFontNightModeAndTakesComments() throws Exception {
        ReadActivity read = read(login("reader01", "secret01"));
        BaseReadView page = page(read);
        tap(page, ScreenUtils.getScreenWidth() - 10, ScreenUtils.getScreenHeight() / 2);
        waitFor(() -> read.currentChapter == 1);
        // A centre tap shows the bottom menu.
        tap(page, ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2);
        assertEquals(View.VISIBLE, read.findViewById(com.zaldevex.reader.R.id.read_bottom).getVisibility());
        read.findViewById(com.zaldevex.reader.R.id.read_mark).performClick();
        // Marking adds one bookmark for book "101", and the marks list shows it.
        assertEquals(1, SettingManager.getInstance().getBookMarks("101").size());
        read.findViewById(com.zaldevex.reader.R.id.read_marks).performClick();
        assertEquals(1, ((ListView) read.findViewById(com.zaldevex.reader.R.id.read_mark_list)).getCount());
        int font = SettingManager.getInstance().getReadFontSize();
        read.findViewById(com.zaldevex.reader.R.id.read_font_big).performClick();
        // The larger-font button adds 2 dp, converted to pixels, to the size.
        assertEquals(font + ScreenUtils.dpToPxInt(2), SettingManager.getInstance().getReadFontSize());
        read.findViewById(com.zaldevex.reader.R.id.read_night).performClick();
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("isNight"));
        int night = drawn(page).getPixel(2, page.getHeight() / 2);
        // The night colour must be darker than theme 5's background. By the relative-luminance
        // contrast formula, it must also stand at least 4.5 to 1 above #2c2c2c.
        assertTrue(Color.luminance(night) < Color.luminance(ThemeManager.getThemeDrawable(5).getPixel(0, 0)));
        assertTrue((Color.luminance(night) + 0.05) / (Color.luminance(Color.parseColor("#2c2c2c")) + 0.05) >= 4.5);
        read.findViewById(com.zaldevex.reader.R.id.read_comment).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog comment = ShadowDialog.getLatestDialog();
        ((TextView) comment.findViewById(com.zaldevex.reader.R.id.edit_comment)).setText("第一章写得好");
        ((TextView) comment.findViewById(com.zaldevex.reader.R.id.tv_gift_num)).setText("10");
        comment.findViewById(com.zaldevex.reader.R.id.fasongs).performClick();
        waitForToast("评论成功");
        String remain = server.accounts.user("reader01").get("remain").getAsString();
        waitFor(() -> remain.equals(ReaderApplication.user.getRemain()));
    }
}
