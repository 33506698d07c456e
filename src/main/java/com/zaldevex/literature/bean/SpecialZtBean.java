/*
 * Describes the rows of a topic page and the list that holds them. SpecialZtPresenter decodes the
 * answer straight into DataBean items. The viewType can be changed after decoding, so rows of
 * different kinds can share one list.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A topic's books in two sections, each led by a header item (viewType 1 or 2).
 */
public class SpecialZtBean implements Serializable {

    /**
     * Starts as an empty list rather than null, so getAllData on a new bean returns a list that
     * can be added to at once.
     */
    private List<DataBean> allData = new java.util.ArrayList<>();

    public List<DataBean> getAllData() {
        return allData;
    }

    public static class DataBean implements Serializable {

        private String type;
        private int viewType;
        private int articleid;
        private String title;
        private String author;
        private String imagefname;

        public String getType() {
            return type;
        }

        public int getViewType() {
            return viewType;
        }

        /**
         * viewType is the only field with a setter, so it can be set after decoding. A row whose
         * viewType is never set holds 0, the int default.
         */
        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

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
    }
}
