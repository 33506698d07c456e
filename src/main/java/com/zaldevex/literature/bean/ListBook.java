/*
 * Carries a nested list of Book objects, a list of lists, through one getter and setter pair.
 */
package com.zaldevex.literature.bean;

import com.zaldevex.reader.view.bean.Book;

import java.util.List;

public class ListBook {
    private List<List<Book>> list;

    public List<List<Book>> getList() {
        return list;
    }

    public void setList(List<List<Book>> list) {
        this.list = list;
    }
}
