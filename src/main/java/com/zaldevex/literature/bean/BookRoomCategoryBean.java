package com.zaldevex.literature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The library's filters (discover/getCategory): four header rows, then the drawer's groups.
 */
public class BookRoomCategoryBean implements Serializable {

    public static class DataBean implements Serializable {

        private List<SelectBean> select;

        public List<SelectBean> getSelect() {
            return select;
        }

        /** A tag of a row (key shown, val sent); in the drawer entry, a group of tags. */
        public static class SelectBean implements Serializable {

            private String key;
            private String val;
            private List<SelectBean1> select;

            public String getKey() {
                return key;
            }

            public String getVal() {
                return val;
            }

            public List<SelectBean1> getSelect() {
                return select;
            }
        }

        public static class SelectBean1 implements Serializable {

            private String key;
            private String val;

            public String getKey() {
                return key;
            }

            public String getVal() {
                return val;
            }
        }
    }
}
