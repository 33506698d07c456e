/*
 * Callbacks for recharge and consumption records. Each kind has a list callback and a separate
 * empty-result callback with a message, and both share the failure and network-error paths.
 */
package com.zaldevex.literature.intel;

import com.zaldevex.literature.bean.ConsumeBean;
import com.zaldevex.literature.bean.RechagedRecordBean;

import java.util.List;

public interface RechagedPresenterListener {
    void failure(String msg);
    void netError(String msg);
    void getRecord(List<RechagedRecordBean> rechagedRecordBeans);//获取充值记录
    void noRecord(String msg);//没有充值记录
    void getConsumeRecord(List<ConsumeBean> consumeBeans);//获取消费记录
    void noConsumeRecord(String msg);//没有消费记录
}
