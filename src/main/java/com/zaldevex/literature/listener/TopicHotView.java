/*
 * Receives a TopicHotBean, or a failure or error message.
 */
package com.zaldevex.literature.listener;

import com.zaldevex.literature.bean.TopicHotBean;

/**
 * 最火帖子回调
 */

public interface TopicHotView {
    void getTopicHotSuc(TopicHotBean topicHotBean);

    void getTopicHotFul(String failure);

    void Error(String error);
}
