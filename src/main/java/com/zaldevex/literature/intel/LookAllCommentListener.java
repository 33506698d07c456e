/*
 * Single callback carrying an article's name and id when its full comment list is requested.
 */
package com.zaldevex.literature.intel;

public interface LookAllCommentListener {
    void allCommentClickListener(String articleName,String articleID);
}
