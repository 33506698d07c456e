/*
 * Callbacks for an update outcome: success, failure with a message, or network error.
 */
package com.zaldevex.literature.listener;

public interface IAsyncReadInfoView {

    public void updateSuccess();

    public void failure(String msg);

    void netError(String msg);
}
