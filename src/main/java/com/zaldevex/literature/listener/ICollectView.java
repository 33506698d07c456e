/*
 * Callbacks for collecting a book and for adding it to auto-subscription, each with success and
 * failure messages, plus request and network errors.
 */
package com.zaldevex.literature.listener;

public interface ICollectView {
    void netError(String msg);
    void failure(String msg);
    void cloolectFailure(String msg);
    void collectSuccess(String msg);
    void addSubAutoSuccess(String msg);
    void addSubAutoFailure(String msg);
}
