package com.zaldevex.literature.intel;

/**
 * 时间转化回调
 * */
public interface TimeCallBack {
    /**
     * 返回转化
     * @param endTime 结束时间
     * */
    void calcEndTime(long endTime);
}
