/*
 * Holds one keyword, exposed through a single getter.
 */
package com.zaldevex.literature.bean;

import java.io.Serializable;

/**
 * A hot search word.
 */
public class SearchHot implements Serializable {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
