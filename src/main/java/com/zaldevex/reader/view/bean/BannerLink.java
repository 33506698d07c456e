/*
 * Carries a banner's title, image and link as Strings; nothing shown sets them, only getters read
 * them.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;

/**
 * A banner and where it leads.
 */
public class BannerLink implements Serializable {

    private String title;
    private String img;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
