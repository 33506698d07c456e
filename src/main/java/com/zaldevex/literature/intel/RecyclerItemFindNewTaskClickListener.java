/*
 * Single callback carrying a task number and an id, both as strings.
 */
package com.zaldevex.literature.intel;

public interface RecyclerItemFindNewTaskClickListener {
    void onTitleClick(String taskNum,String id);
}
