package com.zaldevex.literature.bean;

import java.io.Serializable;

/**
 * A comment of the book's full list.
 */
public class CommentList implements Serializable {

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
