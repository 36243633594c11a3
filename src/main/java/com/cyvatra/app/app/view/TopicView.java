/*
 * Receives the topic header as a TopicHeadBean and the topic list as TopicBean entries, through
 * separate callbacks.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.TopicBean;
import com.cyvatra.app.app.model.TopicHeadBean;

import java.util.List;

public interface TopicView{

    void showTopicHead(HttpRespond<TopicHeadBean> result);
    void showTopicList(HttpRespond<List<TopicBean>> result);
}
