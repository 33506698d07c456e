/*
 * Nests the reply as data, which holds remain and a list of Gift entries, each with an item id, a
 * name and a price.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What can be given to a book (bookDetails/getRewardList, getStarList, getRecList).
 */
public class ReWardListBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String remain;
        private List<Gift> list;

        public String getRemain() {
            return remain;
        }

        public List<Gift> getList() {
            return list;
        }
    }

    public static class Gift implements Serializable {

        private String itemid;
        private String name;
        /**
         * A String, so it must be parsed before it is compared with remain or summed.
         */
        private String price;

        public String getItemid() {
            return itemid;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
