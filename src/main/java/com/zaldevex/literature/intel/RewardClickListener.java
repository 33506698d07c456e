/*
 * Single callback with no arguments, fired when the reward action is clicked.
 */
package com.zaldevex.literature.intel;

public interface RewardClickListener {
    void rewardClick();
}
