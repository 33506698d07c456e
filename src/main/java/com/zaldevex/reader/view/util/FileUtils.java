package com.zaldevex.reader.view.util;

import com.zaldevex.reader.view.base.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileUtils {

    /** The cached file of a chapter, under the book's folder in Constant.PATH_TXT. */
    public static File getChapterFile(String bookId, int chapter) {
        File dir = new File(Constant.PATH_TXT + bookId);
        dir.mkdirs();
        return new File(dir, chapter + ".txt");
    }

    /** Writes the text to the file (appending or not); the last argument is not used here. */
    public static void writeFile(String path, String content, boolean append, String charset) {
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(path, append), "UTF-8")) {
            out.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(File file) {
        file.delete();
    }

    public static void deleteFileOrDirectory(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDirectory(child);
            }
        }
        file.delete();
    }
}
