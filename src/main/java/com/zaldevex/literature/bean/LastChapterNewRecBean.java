package com.zaldevex.literature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The last page's news: whether the book is finished, and books to read next (bestChoice/getLastChapterNewRec).
 */
public class LastChapterNewRecBean implements Serializable {

    private String is_finish;
    private List<com.zaldevex.reader.view.bean.Book> list;

    public String getIs_finish() {
        return is_finish;
    }

    public List<com.zaldevex.reader.view.bean.Book> getList() {
        return list;
    }
}
