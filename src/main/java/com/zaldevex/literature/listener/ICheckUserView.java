/*
 * Callbacks for a user lookup: userExit with a message, userNotExit, or network error.
 */
package com.zaldevex.literature.listener;

public interface ICheckUserView {

    public void userExit(String msg);

    public void userNotExit();

    public void netError(String msg);
}
