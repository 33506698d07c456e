package com.zaldevex.literature.bean;

/**
 * A comment of the book's full list: the same as a first comment.
 */
public class CommentList extends Comment {
}
