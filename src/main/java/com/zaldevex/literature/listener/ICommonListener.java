/*
 * Callbacks for success with an S value, optionally with an int state, failure, or network error.
 */
package com.zaldevex.literature.listener;

public interface ICommonListener<S> {

    void callBackSuccess(S s);

    void callBackSuccess(S s, int state );

    void callBackFaile(String e);

    void netError(String msg);
}
