/*
 * Click and long-click callbacks that pass the clicked View and its int position.
 */
package com.zaldevex.literature.listener;

import android.view.View;

/**
 * Recycler按钮点击事件
 */

public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int pos);
    void onItemLongClick(View view, int pos);
}
