/*
 * Header of the topic guide: a featured list and a hot list of TopicBean.
 */
package com.cyvatra.app.app.model;

import java.util.List;

/**
 * 专题导购头部：精选和热门
 */
public class TopicHeadBean {

    public List<TopicBean> best;
    public List<TopicBean> hot;
}
