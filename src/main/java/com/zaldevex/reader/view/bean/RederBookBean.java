/*
 * Serializable holder for one chapter's four text fields. Each field is read and written through a
 * matching getter and setter, with no checks or conversion.
 */
package com.zaldevex.reader.view.bean;

import java.io.Serializable;

/**
 * A chapter as chapter/getContent answers it: the (encrypted) text, its title and the words before it.
 */
public class RederBookBean implements Serializable {

    private String content;
    private String title;
    private String word;
    /**
     * Kept as a String like the other fields, so any count it carries must be parsed by the
     * caller.
     */
    private String words_until;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWords_until() {
        return words_until;
    }

    public void setWords_until(String words_until) {
        this.words_until = words_until;
    }
}
