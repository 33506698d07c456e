/*
 * The outer type has no fields of its own. A page's books are DataBean items, which
 * BookRoomRecyViewAdapter shows as rows.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;

/**
 * A page of the library (discover/bookLibrary).
 */
public class BookRoomLibraryBean implements Serializable {


    public static class DataBean implements Serializable {

        /**
         * An int, passed as the "bookid" extra when a row is tapped.
         */
        private int articleid;
        private String title;
        private String author;
        private String imagefname;
        private String description;
        /**
         * Shown after the author, separated by " · ".
         */
        private String sortTitle;

        public int getArticleid() {
            return articleid;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getImagefname() {
            return imagefname;
        }

        public String getDescription() {
            return description;
        }

        public String getSortTitle() {
            return sortTitle;
        }
    }
}
