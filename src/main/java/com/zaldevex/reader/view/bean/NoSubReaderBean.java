/*
 * Serializable holder for one chapter's content and purchase details whose getters never return
 * null. Each String getter returns "" for a null field and each list getter returns a new empty
 * ArrayList for a null list, while the setters store whatever they receive, null included. The
 * nested ConfigBean follows the same rule for its three strings.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoSubReaderBean implements Serializable {

    /**
     * Numeric values such as totalPrice, word_count and balance are kept as strings, so arithmetic
     * needs parsing and an unset one reads as "".
     */
    private String articleid;
    private String chapterid;
    private String totalPrice;
    private String word_count;
    private String balance;
    private String textid;
    private String content;
    private String msg;
    private String displayorder;
    private String subhead;
    private List<String> payway;

    private String is_first;

    private List<ConfigBean> config;

    /**
     * The empty list is built fresh on each call and never kept, so items added to it are lost;
     * call setConfig to store a list.
     */
    public List<ConfigBean> getConfig() {
        return config == null?new ArrayList<>():config;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    /**
     * Same as getConfig: while payway is null, anything added to the returned list vanishes
     * because each call builds another list.
     */
    public List<String> getPayway() {
        return payway == null?new ArrayList<>():payway;
    }

    public String getIs_first() {
        return is_first == null ? "" :is_first;
    }

    public void setIs_first(String is_first) {
        this.is_first = is_first;
    }

    public void setPayway(List<String> payway) {
        this.payway = payway;
    }

    public String getMsg() {
        return msg == null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getArticleid() {
        return articleid ==null?"":articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getChapterid() {
        return chapterid ==null?"":chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public String getTotalPrice() {
        return totalPrice ==null?"":totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getWord_count() {
        return word_count ==null?"":word_count;
    }

    public void setWord_count(String word_count) {
        this.word_count = word_count;
    }

    public String getBalance() {
        return balance ==null?"":balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTextid() {
        return textid ==null?"":textid;
    }

    public void setTextid(String textid) {
        this.textid = textid;
    }

    public String getContent() {
        return content ==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDisplayorder() {
        return displayorder ==null?"":displayorder;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public String getSubhead() {
        return subhead ==null?"":subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }


    /**
     * One entry of config; all three fields start null and read as "" through their getters.
     */
    public static class ConfigBean implements Serializable{

        private String amount;
        private String ratio;
        private String is_default;

        public String getAmount() {
            return amount ==null?"":amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRatio() {
            return ratio ==null?"":ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        /**
         * Reads is_default although the accessor is named DefaultX; setDefaultX writes the same
         * field.
         */
        public String getDefaultX() {
            return is_default ==null?"":is_default;
        }

        public void setDefaultX(String is_default) {
            this.is_default = is_default;
        }
    }

}
