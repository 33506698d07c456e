/*
 * Callback that delivers a refreshed gold amount together with a check count as two ints.
 */
package com.zaldevex.literature.intel;

/**
 * 刷新金币的监听
 * */
public interface BatchDownListener {
    void getGoldAndCheckNum(int gold,int checkNum);
}
