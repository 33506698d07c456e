/*
 * Holds an int response code and a list of pop-up entries, each a DataBean of ten string fields;
 * no shown code sets any field, so they are only read through getters.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The pop-ups due to a user (activity/getActivity) or that a follow-up request answers.
 */
public class ActivityTaskBean implements Serializable {

    /**
     * An int, so an unset code reads as 0, not null.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One pop-up; numeric-looking values such as num stay Strings, so callers must parse them and
     * handle null.
     */
    public static class DataBean implements Serializable {

        private String type;
        private String content;
        private String target;
        private String location;
        private String articleid;
        private String content_text;
        private String imagefname;
        private String num;
        private String prompt_type;
        private String title;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getTarget() {
            return target;
        }

        public String getLocation() {
            return location;
        }

        public String getArticleid() {
            return articleid;
        }

        public String getContent_text() {
            return content_text;
        }

        public String getImagefname() {
            return imagefname;
        }

        public String getNum() {
            return num;
        }

        public String getPrompt_type() {
            return prompt_type;
        }

        public String getTitle() {
            return title;
        }
    }
}
