/*
 * Three actions that take no arguments: start reading, cast a monthly vote, and add the article.
 */
package com.zaldevex.literature.intel;

public interface JumpToReadListener {
    void jumpToRead();
    void voteMonth();
    void addPaArticlerate();
}
