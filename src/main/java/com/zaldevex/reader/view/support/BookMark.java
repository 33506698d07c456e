package com.zaldevex.reader.view.support;

import java.io.Serializable;

/**
 * A place in a book: the chapter and the page's byte range, with what the list shows of it.
 */
public class BookMark implements Serializable {

    public int chapter;
    public int startPos;
    public int endPos;
    public String title;
    public String desc;
    public String time;
}
