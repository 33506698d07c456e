/*
 * Takes a reward success message with a FirstPayUserBean, or messages for reward failure, network
 * error or other failure.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.reader.view.bean.FirstPayUserBean;

/**
 * 打赏回调接口
 */

public interface IRewardView {
    void rewardSuccess(String string, FirstPayUserBean firstPayUserBean);

    void rewardFailure(String string);

    void netError(String string);

    void failure(String string);
}
