/*
 * Holds a comment's username, content and time as strings. CommentDetailLvAdapter reads them, and
 * CommentList extends the type unchanged.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;

/**
 * A reader's comment on a book.
 */
public class Comment implements Serializable {

    private String username;
    private String content;
    private String time;

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
