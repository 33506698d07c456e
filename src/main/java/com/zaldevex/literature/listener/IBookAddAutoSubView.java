/*
 * Callbacks for adding a book to auto-subscription: a result on success, or failure messages.
 */
package com.zaldevex.literature.listener;

public interface IBookAddAutoSubView {
    void netError(String msg);
    void failure(String msg);
    void addAutoSubFailure(String msg);
    void addAutoSubSuccess(String result);
}
