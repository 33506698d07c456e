package com.zaldevex.reader.view.readView;

import java.util.Vector;

/**
 * What the page engine tells the reading screen.
 */
public interface OnReadStateChangeListener {

    void onChapterChanged(int chapter);

    void onPageChanged(int chapter, int page, Vector<String> lines);

    void onLoadChapterFailure(int chapter);

    void onCenterClick();
}
