/*
 * Callbacks for feedback outcomes, notice information and network errors, each passed as a message
 * string.
 */
package com.zaldevex.literature.intel;

public interface OptionsPresenterListener {
    void feedFailure(String msg);
    void feedSuccess(String msg);
    void netError(String msg);//网络错误
    void getNoticeInfo(String msg);
}
