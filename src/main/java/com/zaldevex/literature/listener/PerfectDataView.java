/*
 * Receives a success or failure message for saving info, or an argument-less error.
 */
package com.zaldevex.literature.listener;

/**
 * 完善信息抽象接口
 */

public interface PerfectDataView {
    void setMyInfoSuc(String sucessMsg);
    void setMyInfiFul(String failureMsg);
    void Error();
}
