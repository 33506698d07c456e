/*
 * A reply whose data holds a title, a list of Record entries and a list of Help entries. Each
 * Record has a description, a time and a number; each Help has a title and content.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A star-diamond or recommend-vote record: the entries, a title and the rules.
 */
public class MyStarRecordBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The body of the reply; the outer type only wraps it.
     */
    public static class DataBean implements Serializable {

        private String title;
        private List<Record> record;
        private List<Help> help;

        public String getTitle() {
            return title;
        }

        public List<Record> getRecord() {
            return record;
        }

        public List<Help> getHelp() {
            return help;
        }
    }

    /**
     * One entry of the record list; the number stays a string.
     */
    public static class Record implements Serializable {

        private String description;
        private String time;
        private String num;

        public String getDescription() {
            return description;
        }

        public String getTime() {
            return time;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * One rule shown as a title and its content.
     */
    public static class Help implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
