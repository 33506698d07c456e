package com.zaldevex.reader.view.manager;

import com.zaldevex.reader.view.util.FileUtils;

import java.io.File;

/**
 * The cached chapter files.
 */
public class CacheManager {

    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    /** The chapter's cached file, or null when it is not cached. */
    public File getChapterFile(String bookId, int chapter) {
        File file = FileUtils.getChapterFile(bookId, chapter);
        return file.exists() && file.length() > 0 ? file : null;
    }

    public boolean isExitChapter(String bookId, int chapter) {
        return getChapterFile(bookId, chapter) != null;
    }
}
