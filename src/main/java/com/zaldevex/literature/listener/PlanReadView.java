/*
 * Delivers a PlanReadBean.DataBean or a failure message, and a message for plan-log success or
 * failure.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.PlanReadBean;

/**
 * 计划阅读
 */

public interface PlanReadView {
    void getPlanReadSuc(PlanReadBean.DataBean dataBeen);

    void getPlanReadFul(String failure);

    void getReadPlanLogSuc(String msg);

    void getReadPlanLogFul(String failure);
}
