/*
 * Single callback receiving one topic's content as a TopicContentBean result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.TopicContentBean;

public interface TopicContentView{

    void showTopicContent(HttpRespond<TopicContentBean> result);
}
