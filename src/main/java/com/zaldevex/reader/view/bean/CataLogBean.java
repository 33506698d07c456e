/*
 * Serializable catalogue entry for one chapter, combining flag and price strings with boolean view
 * state and a path and size. Most strings start as "0" or "", but is_redpacket, subhead and path
 * start null. Three setters use names unlike their fields: setBookCatalogueStartPos writes size,
 * which getSize reads; setBookpath writes path, which has no getter here; setNoDrawTitle writes
 * isNoDraw, which isNoDraw() reads.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;

public class CataLogBean implements Serializable {

    /**
     * Order, flags and price are kept as strings, so sorting or arithmetic needs parsing first;
     * compared as text, "10" sorts before "9".
     */
    private String displayorder = "0";
    private String is_vip = "0";
    private String is_paid = "0";
    private String price = "0";
    private String is_redpacket;
    private String update_time = "";
    private String subhead;
    private String path;
    /**
     * Filled only through setBookCatalogueStartPos, 0 until then.
     */
    private long size;

    private boolean isCheck;
    private boolean isCurrentChapter;
    private boolean isNoDraw = false;//无标题
    private boolean isDownload;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getIs_redpacket() {
        return is_redpacket;
    }

    public void setIs_redpacket(String is_redpacket) {
        this.is_redpacket = is_redpacket;
    }

    public boolean isNoDraw() {
        return isNoDraw;
    }

    public long getSize() {
        return size;
    }

    public boolean isCurrentChapter() {
        return isCurrentChapter;
    }

    public void setCurrentChapter(boolean currentChapter) {
        isCurrentChapter = currentChapter;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    /**
     * Stores into size despite its name, so getSize returns the value passed here.
     */
    public void setBookCatalogueStartPos(long size) {
        this.size = size;
    }

    /**
     * Stores into path, which this class never reads back.
     */
    public void setBookpath(String bookpath) {
        this.path = bookpath;
    }

    public void setNoDrawTitle(boolean noDraw) {
        isNoDraw = noDraw;
    }
}
