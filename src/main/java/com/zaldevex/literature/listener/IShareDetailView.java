/*
 * Delivers share content (message, ShareBean, int state), friend-share success with a url, and
 * messages for failures, cancellation and network errors.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.ShareBean;

/**
 * 分享内容
 */

public interface IShareDetailView {
    void getShareContentFailure(String string);

    void shareFriendSuccess(String string,String url);

    void shareFriendFailure(String string);

    void netError(String string);

    void cancelShare(String string);

    void getShareContet(String string,ShareBean shareBean,int state);


}
