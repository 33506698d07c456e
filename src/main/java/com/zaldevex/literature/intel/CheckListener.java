/*
 * Single callback reporting the position of an item whose checked state changed.
 */
package com.zaldevex.literature.intel;

/**点选监听*/
public interface CheckListener {
    void checkChanged(int position);
}
