/*
 * Single callback giving the position of the row whose slide-out delete was triggered.
 */
package com.zaldevex.literature.intel;

/**
 *侧滑栏删除事件
 */

public interface SlideViewDeleteListener {
    void onDeleteListener(int position);
}
