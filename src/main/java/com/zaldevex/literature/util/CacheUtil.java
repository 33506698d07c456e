/*
 * Keeps the local bookshelf as one ListBookBean stored in ACache under the key "shelf_local_list".
 * Each add or remove reads the whole list, changes it in memory, then deletes and rewrites the
 * stored entry. getLocalBook returns the stored list as read, and removeAll deletes the key.
 */
package com.zaldevex.literature.util;

import android.content.Context;

import com.zaldevex.literature.bean.ListBookBean;
import com.zaldevex.reader.view.bean.Book;
import com.zaldevex.reader.view.util.ACache;

import java.util.ArrayList;

public class CacheUtil {

    /**
     * 添加本地书籍
     */
    public static void cacheLocalBook(Book book, Context context) {
        ListBookBean listBookBean = (ListBookBean) ACache.get(context).getAsObject("shelf_local_list");
        // When the read gives null, a new empty list is started so the add below has a list to
        // append to.
        if (listBookBean == null) {
            listBookBean = new ListBookBean();
            listBookBean.bookList = new ArrayList<>();
        }
        // Duplicates are not checked, so adding the same book twice stores two entries.
        listBookBean.bookList.add(book);
        ACache.get(context).remove("shelf_local_list");
        ACache.get(context).put("shelf_local_list", listBookBean);
    }

    /**
     * 获得本地书架书籍
     */
    public static ListBookBean getLocalBook(Context context) {
        return (ListBookBean) ACache.get(context).getAsObject("shelf_local_list");
    }

    /**
     * 移除书籍缓存中书籍
     */
    public static void removeLocalBook(Context context, String bookId) {
        ListBookBean listBookBean = (ListBookBean) ACache.get(context).getAsObject("shelf_local_list");
        if (listBookBean == null) {
            listBookBean = new ListBookBean();
            listBookBean.bookList = new ArrayList<>();
        }
        if (listBookBean.bookList.size() != 0)
            for (int i = 0; i < listBookBean.bookList.size(); i++)
                if (bookId.equals(listBookBean.bookList.get(i).getArticleid() + "")) {
                    listBookBean.bookList.remove(listBookBean.bookList.get(i));
                    // Only the first matching book is removed.
                    break;
                }
        ACache.get(context).remove("shelf_local_list");
        // The list is written back even when nothing matched, so a missing entry becomes a stored
        // empty list.
        ACache.get(context).put("shelf_local_list", listBookBean);
    }

    public static void removeAll(Context context) {
        ACache.get(context).remove("shelf_local_list");
    }
}
