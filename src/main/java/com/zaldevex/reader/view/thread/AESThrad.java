/*
 * Keeps the decrypted text of the current chapter and its two neighbours in a shared map, filling
 * it from a background loop. The reader sets bookid and totalChapter, runs the object on a thread,
 * then moves currentChapter as the user turns. Every 200 ms the loop decrypts any chapter in that
 * window that is cached on disk but not yet in the map. Readers take text from getMap();
 * clearAndReTry() empties it so the loop decrypts again, and stopThread() ends the loop after its
 * current pass.
 */
package com.zaldevex.reader.view.thread;

import com.zaldevex.reader.view.util.AESUtil;
import com.zaldevex.reader.view.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Decrypts the cached chapters around the one being read ahead of time, so that turning into the
 * next or previous chapter need not wait for it.
 */
public class AESThrad implements Runnable {

    public String bookid;
    public int totalChapter;

    /**
     * Volatile because the UI thread writes it while the loop thread reads it.
     */
    private volatile int currentChapter;
    private volatile boolean running = true;
    private final ConcurrentMap<Integer, String> map = new ConcurrentHashMap<>();

    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }

    public ConcurrentMap<Integer, String> getMap() {
        return map;
    }

    /** Forgets every decrypted chapter, so that each is read from its file again. */
    public void clearAndReTry() {
        map.clear();
    }

    public void stopThread() {
        running = false;
    }

    @Override
    public void run() {
        while (running) {
            // The window is three chapters: for chapter 5 it visits 4, 5 and 6, and the bounds
            // check drops 0 and anything past totalChapter.
            for (int chapter = currentChapter - 1; chapter <= currentChapter + 1; chapter++) {
                if (bookid != null && chapter > 0 && chapter <= totalChapter && !map.containsKey(chapter)) {
                    decrypt(chapter);
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void decrypt(int chapter) {
        File file = FileUtils.getChapterFile(bookid, chapter);
        // A missing or near-empty file is skipped without putting anything in the map, so the next
        // pass tries that chapter again.
        if (!file.exists() || file.length() <= 10) {
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            map.put(chapter, AESUtil.decrypt("key", new String(bytes, "utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
