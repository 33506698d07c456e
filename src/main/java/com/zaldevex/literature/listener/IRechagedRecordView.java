/*
 * Declares six callbacks: two deliver record lists (RechagedRecordBean and ConsumeBean), two take
 * messages for the no-record cases, and two carry network-error or failure messages.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.ConsumeBean;
import com.zaldevex.literature.bean.RechagedRecordBean;

import java.util.List;

/**
 * 充值记录回调
 */

public interface IRechagedRecordView {
    void getRecordList(List<RechagedRecordBean> list);

    void noRecord(String string);

    void netError(String string);

    void failure(String string);

    void getConsumeRecord(List<ConsumeBean> list) ;

    void noConsumeRecord(String string);
}
