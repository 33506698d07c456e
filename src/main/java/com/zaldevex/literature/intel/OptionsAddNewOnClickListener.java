/*
 * Single callback with no arguments, fired when the add-new option is clicked.
 */
package com.zaldevex.literature.intel;

public interface OptionsAddNewOnClickListener {
    void addNewOnClick();
}
