package com.zaldevex.reader.view.bean;

import java.io.Serializable;
import java.util.List;

public class BookLists extends Base{
    public List<BookListsBean> bookLists;

    /**
     * A static nested class: an entry serializes alone, without its enclosing BookLists.
     */
    public static class BookListsBean implements Serializable {

        public String _id;
        public String title;
        public String author;
        public String desc;
        public String cover;
        public int bookCount;
        public int collectorCount;
        public String gender;
    }
}
