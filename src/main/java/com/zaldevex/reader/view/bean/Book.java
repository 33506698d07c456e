/*
 * Mutable, serializable record of one book's listing, shelf and reading fields, reached through
 * getters and setters that pass values straight through. Several fields start from non-null
 * defaults ("" for text, "0" or "1" for flag strings, 1 for some ints), so a fresh instance reads
 * those as set, while the rest start as null or 0. Only getIs_grade, getGrade and getGradenum turn
 * a null field into "" on read; every other getter returns the field as stored. Serializing a Book
 * also writes its File, keyword list, bannerLink and relatebook, so each object they refer to must
 * be serializable at that moment.
 */
package com.zaldevex.reader.view.bean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class Book implements Serializable {
    private String title;
    /**
     * Starts as "" rather than null, so reading it before any setter call gives an empty string;
     * setDescription(null) still stores null because the setter does no check.
     */
    private String description = "";
    private String author;
    private String imagefname;
    private String update_time;
    /**
     * Same "" default as description, and only this starting value keeps it non-null.
     */
    private String latest_chapter = "";
    /**
     * Primitive, so an unset count reads as 0, not as missing.
     */
    private int wordtotal;
    private int displayorder;
    private int id;
    private String name;
    private String sortTitle;
    private String subhead = "";
    private boolean isLoacl = false;
    /**
     * java.io.File implements Serializable, so this field is written as a path when the Book is
     * serialized; the file's contents are not.
     */
    private File localFile;
    private String lastreadtime;
    private int is_vip;
    /**
     * Defaults to 1, so an instance never passed to setSecitonType reports 1 rather than 0.
     */
    private int secitonType=1;
    private boolean isCheck;
    private int pagenum;
    private String receive;
    private String unread_chapter;
    /**
     * Flag kept as text with a "0" default, so checks must compare strings rather than numbers.
     */
    private String is_collect = "0";
    /**
     * Public yet also wrapped by getPercent and setPercent, so code can write it directly and skip
     * the accessors; recentlyRead, star and finishflag follow the same pattern.
     */
    public String percent;
    public String recentlyRead;
    private String link;
    private String coverimg;
    public String star;
    private String totalviews;
    private int voters;
    private String titleName;
    private int articleid;
    private int viewType;
    /**
     * No default, so getBannerLink returns null until a value is set.
     */
    private BannerLink bannerLink;
    private List<String> keyword;
    private String recommend_text;
    private int length_type;
    /**
     * Text flag defaulting to "0", like is_collect.
     */
    private String is_paid = "0";
    private String lastCgaoterRecommend;
    public String finishflag = "";
    private String content;
    /**
     * Primitive long, 0 when never set.
     */
    private long expiration_time;
    private int gridViewType;
    private String UpdateStatueArticleids;
    /**
     * Starts as "" so an untouched instance reads an empty mark rather than null.
     */
    private String bookMark = "";
    private String titleRigthName;
    /**
     * visible and bookType both default to 1, not 0.
     */
    private int visible=1;
    private int bookType=1;
    /**
     * grade, gradenum and is_grade start non-null, and their getters also turn a later null into
     * "".
     */
    private String grade = "";
    private String gradenum = "";
    private String is_grade = "0";
    /**
     * Created eagerly, so getRelatebook returns a usable object with all-"" fields until it is
     * replaced; setRelatebook(null) removes it.
     */
    private Book.RelatebookBean relatebook = new Book.RelatebookBean();
    /**
     * Defaults to "1", the opposite starting value from is_paid and is_collect.
     */
    private String is_free = "1";
    /**
     * Defaults to 1, like bookType.
     */
    private int cartoon_type = 1;
    private String lastupdate;

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    /**
     * Returns "" instead of null, so after setIs_grade(null) this yields "" even though the field
     * started as "0".
     */
    public String getIs_grade() {
        return is_grade == null ? "" : is_grade;
    }

    public void setIs_grade(String is_grade) {
        this.is_grade = is_grade;
    }

    /**
     * Same null-to-"" mapping as getIs_grade.
     */
    public String getGrade() {
        return grade == null ? "" : grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradenum() {
        return gradenum == null ? "" : gradenum;
    }

    public void setGradenum(String gradenum) {
        this.gradenum = gradenum;
    }

    /**
     * Returns the stored instance itself, so changes made through it show up in this Book.
     */
    public Book.RelatebookBean getRelatebook() {
        return relatebook;
    }

    public void setRelatebook(Book.RelatebookBean relatebook) {
        this.relatebook = relatebook;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getLength_type() {
        return length_type;
    }

    public void setLength_type(int length_type) {
        this.length_type = length_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGridViewType() {
        return gridViewType;
    }

    public void setGridViewType(int gridViewType) {
        this.gridViewType = gridViewType;
    }

    public String getUpdateStatueArticleids() {
        return UpdateStatueArticleids;
    }

    /**
     * The field name is capitalized, so it is assigned without this and does not clash with the
     * lowercase parameter.
     */
    public void setUpdateStatueArticleids(String updateStatueArticleids) {
        UpdateStatueArticleids = updateStatueArticleids;
    }

    public String getBookMark() {
        return bookMark;
    }

    public void setBookMark(String bookMark) {
        this.bookMark = bookMark;
    }

    public String getTitleRigthName() {
        return titleRigthName;
    }

    public void setTitleRigthName(String titleRigthName) {
        this.titleRigthName = titleRigthName;
    }


    public long getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(long expiration_time) {
        this.expiration_time = expiration_time;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getLastreadtime() {
        return lastreadtime;
    }

    public void setLastreadtime(String lastreadtime) {
        this.lastreadtime = lastreadtime;
    }

    /**
     * No default, so this is null until setLocalFile is called.
     */
    public File getLocalFile() {
        return localFile;
    }

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    /**
     * Accessors use the boolean isX/setX shape over the field isLoacl.
     */
    public boolean isLoacl() {
        return isLoacl;
    }

    public void setLoacl(boolean loacl) {
        isLoacl = loacl;
    }

    public String getRecentlyRead() {
        return recentlyRead;
    }

    public void setRecentlyRead(String recentlyRead) {
        this.recentlyRead = recentlyRead;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getFinishflag() {
        return finishflag;
    }

    public void setFinishflag(String finishflag) {
        this.finishflag = finishflag;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getUnread_chapter() {
        return unread_chapter;
    }

    public void setUnread_chapter(String unread_chapter) {
        this.unread_chapter = unread_chapter;
    }

    public String getLatest_chapter() {
        return latest_chapter;
    }

    public void setLatest_chapter(String latest_chapter) {
        this.latest_chapter = latest_chapter;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    /**
     * Same shape: field isCheck, accessors isCheck() and setCheck().
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getSecitonType() {
        return secitonType;
    }

    public void setSecitonType(int secitonType) {
        this.secitonType = secitonType;
    }

    public int getVoters() {
        return voters;
    }

    public void setVoters(int voters) {
        this.voters = voters;
    }

    public String getTotalviews() {
        return totalviews;
    }

    public void setTotalviews(String totalviews) {
        this.totalviews = totalviews;
    }

    public int getWordtotal() {
        return wordtotal;
    }

    public void setWordtotal(int wordtotal) {
        this.wordtotal = wordtotal;
    }

    public String getSortTitle() {
        return sortTitle;
    }

    public void setSortTitle(String sortTitle) {
        this.sortTitle = sortTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * articleid is an int here while RelatebookBean.articleid is a String, so matching a book to
     * its related entry needs a conversion such as String.valueOf(getArticleid()).
     */
    public void setArticleid(int articleid) {
        this.articleid = articleid;
    }

    public int getArticleid() {
        return articleid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setImagefname(String imagefname) {
        this.imagefname = imagefname;
    }

    public String getImagefname() {
        return imagefname;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public BannerLink getBannerLink() {
        return bannerLink;
    }

    public void setBannerLink(BannerLink bannerLink) {
        this.bannerLink = bannerLink;
    }

    /**
     * Returns the list as stored, null until setKeyword is called; no copy is made, so edits to it
     * change this Book.
     */
    public List<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }

    public String getRecommend_text() {
        return recommend_text;
    }

    public void setRecommend_text(String recommend_text) {
        this.recommend_text = recommend_text;
    }

    public String getLastCgaoterRecommend() {
        return lastCgaoterRecommend;
    }

    public void setLastCgaoterRecommend(String lastCgaoterRecommend) {
        this.lastCgaoterRecommend = lastCgaoterRecommend;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public int getCartoon_type() {
        return cartoon_type;
    }

    public void setCartoon_type(int cartoon_type) {
        this.cartoon_type = cartoon_type;
    }


    /**
     * Related-book entry held in relatebook; every field starts as "" and the getters return
     * fields unchanged, so they read null only after a setter receives null.
     */
    public static class RelatebookBean implements Serializable {
        private String articleid = "";
        private String title = "";
        private String author = "";
        private String imagefname = "";
        private String subhead = "";
        private String background = "";

         public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getArticleid() {
            return articleid;
        }

        /**
         * Takes a String, unlike Book.setArticleid, which takes an int.
         */
        public void setArticleid(String articleid) {
            this.articleid = articleid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getImagefname() {
            return imagefname;
        }

        public void setImagefname(String imagefname) {
            this.imagefname = imagefname;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }
    }


}
