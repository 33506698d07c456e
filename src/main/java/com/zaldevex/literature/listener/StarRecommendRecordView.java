/*
 * Success passes the inner DataBean; failure passes the whole MyStartRecordGridViewBean; errors
 * pass a message.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.MyStartRecordGridViewBean;

/**
 * 我的推荐接口
 */

public interface StarRecommendRecordView {
    void starRecommendRecordSuc(MyStartRecordGridViewBean.DataBean dataBeen);
 void starRecommendRecordFul(MyStartRecordGridViewBean myStartRecordGridViewBean);
    void Error(String failur);
}
