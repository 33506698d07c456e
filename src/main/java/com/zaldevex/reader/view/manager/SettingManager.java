/*
 * A singleton that stores per-book reading state. Scalar values go to SharedPreferences under a
 * key prefix followed by the book id, and the chapter where relevant. The chapter list and
 * bookmarks are kept as whole objects in ACache under keys of the same form. Locked-chapter data
 * comes from a NoSubReadeTable created for each call. Getters supply defaults when nothing is
 * saved, so a new book reads as chapter 0 with empty or zero values.
 */
package com.zaldevex.reader.view.manager;

import android.content.Context;

import com.zaldevex.reader.view.bean.ChapterList;
import com.zaldevex.reader.view.bean.NoSubReaderBean;
import com.zaldevex.reader.view.db.NoSubReadeTable;
import com.zaldevex.reader.view.support.BookMark;
import com.zaldevex.reader.view.util.ACache;
import com.zaldevex.reader.view.util.AppUtils;
import com.zaldevex.reader.view.util.ScreenUtils;
import com.zaldevex.reader.view.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * What the reader keeps per book: the place reached, the chapter list, chapter lengths, the
 * author's notes, the bookmarks; and the reading settings (font size, theme).
 */
public class SettingManager {

    private static final SettingManager instance = new SettingManager();

    public static SettingManager getInstance() {
        return instance;
    }

    /**
     * Looked up on every call rather than cached in a field.
     */
    private SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance();
    }

    public int getReadFontSize() {
        // Default size is 18dp converted to pixels for the current screen, and what gets saved is
        // a pixel value.
        return prefs().getInt("read_font_size", ScreenUtils.dpToPxInt(18));
    }

    public void saveFontSize(int fontSizePx) {
        prefs().putInt("read_font_size", fontSizePx);
    }

    public int getReadTheme() {
        return prefs().getInt("read_theme", 0);
    }

    public void saveReadTheme(int theme) {
        prefs().putInt("read_theme", theme);
    }

    /** {chapter, start, end} of the page last read; chapter 0 (the cover) for a new book. */
    public int[] getReadProgress(String bookId) {
        // Stored as "chapter,begin,end": "12,340,980" yields {12, 340, 980}. Nothing saved yields
        // {0, 0, 0}, and text that is not a number throws NumberFormatException.
        String[] parts = prefs().getString("read_progress" + bookId, "0,0,0").split(",");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    public void saveReadProgress(String bookId, int chapter, int begin, int end) {
        // Must keep the comma format that getReadProgress splits.
        prefs().putString("read_progress" + bookId, chapter + "," + begin + "," + end);
    }

    public void saveReadPercent(String bookId, float percent) {
        prefs().putFloat("read_percent" + bookId, percent);
    }

    public long getCurrentChapterLength(String bookId, String chapter) {
        // Kept as text and parsed with Long.parseLong; a chapter never saved reads as 0.
        return Long.parseLong(prefs().getString("chapter_length" + bookId + "_" + chapter, "0"));
    }

    public void saveCurrentChapterLength(long length, String bookId, String chapter) {
        prefs().putString("chapter_length" + bookId + "_" + chapter, String.valueOf(length));
    }

    public String getIs_authorsay(String bookId, String chapter) {
        // The default is an empty string, while the post count below defaults to "0".
        return prefs().getString("authorsay" + bookId + "_" + chapter, "");
    }

    public void saveIs_authorsay(String bookId, String chapter, String authorsay) {
        prefs().putString("authorsay" + bookId + "_" + chapter, authorsay);
    }

    public String getChapterpostscount(String bookId, String chapter) {
        return prefs().getString("postscount" + bookId + "_" + chapter, "0");
    }

    public void saveChapterpostscount(String bookId, String chapter, String count) {
        prefs().putString("postscount" + bookId + "_" + chapter, count);
    }

    public ChapterList getChapterList(Context context, String bookId) {
        // The stored object is cast back to ChapterList, so the key must only ever hold that type.
        return (ChapterList) ACache.get(context).getAsObject("chapter_list" + bookId);
    }

    public void saveChapterList(Context context, String bookId, ChapterList chapterList) {
        ACache.get(context).put("chapter_list" + bookId, chapterList);
    }

    public void removeChapterList(Context context, String bookId) {
        ACache.get(context).remove("chapter_list" + bookId);
    }

    /** The locked chapter as the server described it, or null when it can be read. */
    public NoSubReaderBean getNosubReaderBeanDb(Context context, String bookId, String chapter) {
        return new NoSubReadeTable(context).getNoSubreaderBean(bookId, chapter);
    }

    @SuppressWarnings("unchecked")
    public List<BookMark> getBookMarks(String bookId) {
        List<BookMark> marks = (List<BookMark>) ACache.get(AppUtils.getAppContext()).getAsObject("book_marks" + bookId);
        // A missing entry gives a new empty list, so callers can iterate without a null check.
        return marks == null ? new ArrayList<BookMark>() : marks;
    }

    public void addBookMark(String bookId, BookMark mark) {
        // The list is copied before adding, so the cached list is not changed in place, and the
        // whole list is then written back under the same key.
        ArrayList<BookMark> marks = new ArrayList<>(getBookMarks(bookId));
        marks.add(mark);
        ACache.get(AppUtils.getAppContext()).put("book_marks" + bookId, marks);
    }

    /** Whether a saved bookmark starts on the page the mark covers. */
    public boolean isBookMarkExit(String bookId, BookMark page) {
        for (BookMark mark : getBookMarks(bookId)) {
            // A mark matches when it starts within [start, end) of the page. For a page 100 to
            // 400, a mark at 250 matches. When end is not above start, for example 50 and 50, the
            // range becomes [50, 51) and only a mark at exactly 50 matches.
            if (mark.chapter == page.chapter && mark.startPos >= page.startPos && mark.startPos < Math.max(page.endPos, page.startPos + 1)) {
                return true;
            }
        }
        return false;
    }
}
