package com.zaldevex.literature.flowlayout;

/**
 * Receives tag taps. pos is the child index, and checked is the tag's state after the tap has been
 * applied.
 */
public interface OnTagClickListener<T> {
    /**
     * Called when the view is clicked.
     *
     * @param pos          position in the FlowLayout.
     * @param checked      the check state of view.
     * @param object the clicked adapter data.
     */
    public void onClickTag(int pos, boolean checked, T object);
}
