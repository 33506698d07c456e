/*
 * Nests the reply as data, which holds a post count and a list of CommentBean entries, each a user
 * name and its text.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The comments of a book for the reader's comment dialog (bookDetails/getBookCommentList).
 */
public class DialogCommentBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * A String held apart from commentList; nothing here ties it to the list's size.
         */
        private String postsCount;
        private List<CommentBean> commentList;

        public String getPostsCount() {
            return postsCount;
        }

        public List<CommentBean> getCommentList() {
            return commentList;
        }
    }

    public static class CommentBean implements Serializable {

        private String username;
        private String content;

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }
    }
}
