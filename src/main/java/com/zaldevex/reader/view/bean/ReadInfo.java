/*
 * Public-field holder for a chapter's title, id and reading progress; not Serializable.
 */
package com.zaldevex.reader.view.bean;

public class ReadInfo {
    public String title;//当前章节标题
    public String chapterid;
    public String percent;//当前阅读进度
}
