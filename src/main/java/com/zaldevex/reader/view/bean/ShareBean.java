/*
 * Serializable holder of three share strings that exposes getters only. Nothing here assigns the
 * fields, so they read null until something outside this class fills them.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;

/**
 * What sharing a book says (function/shareBook).
 */
public class ShareBean implements Serializable {

    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
