/*
 * Single callback for a button click in a list row, given the View and the row position.
 */
package com.zaldevex.literature.intel;

import android.view.View;

public interface RecyclerItemBtClickListener {
    void onTitleClick(View v,int position);
}
