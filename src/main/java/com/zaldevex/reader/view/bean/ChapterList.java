/*
 * Serializable wrapper exposing a public, possibly null list of CataLogBean entries.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;
import java.util.List;

public class ChapterList implements Serializable {
    public List<CataLogBean> mChapterList;
}
