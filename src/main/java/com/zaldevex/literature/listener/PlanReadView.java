package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.PlanReadBean;

/**
 * 计划阅读
 */

public interface PlanReadView {
    void getPlanReadSuc(PlanReadBean.DataBean dataBeen);

    void getPlanReadFul(String failure);

    /**
     * Plan log success passes its text in a parameter named failure.
     */
    void getReadPlanLogSuc(String failure);

    void getReadPlanLogFul(String failure);
}
