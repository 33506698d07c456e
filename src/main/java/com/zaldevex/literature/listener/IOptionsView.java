/*
 * Callbacks for feedback outcomes, notice information and network errors, each passed as a message
 * string.
 */
package com.zaldevex.literature.listener;

public interface IOptionsView {
    void netError(String msg);
    void feedFailure(String msg);
    void feedSuccess(String msg);
    void getNoticeInfo(String msg);
}
