/*
 * Single callback passing an isTop flag as an int.
 */
package com.zaldevex.literature.listener;

public interface FirstPatUserView {
    void getIsTop(int isTop);
}
