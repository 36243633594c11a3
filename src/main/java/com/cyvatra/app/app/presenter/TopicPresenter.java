/*
 * Supplies the topic screen through two independent requests, one for the topic list and one for
 * the header content. Each response goes to its own view method, so the caller can issue them in
 * either order. Each view method runs when its own response arrives, and neither waits for the
 * other.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.TopicBean;
import com.cyvatra.app.app.model.TopicHeadBean;
import com.cyvatra.app.app.view.TopicView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * @类描述： 专题导购
 */
public class TopicPresenter extends BasePresent<TopicView> {

    /**
     * 获取专题列表
     */
    public void requestTopicList() {
        add(RetrofitFactory.getInstance().getApiService()
                        .getTopicList("android", "com.cyvatra.app", "1.0.0"),
                new Consumer<HttpRespond<List<TopicBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<TopicBean>> listHttpRespond) throws Exception {
                        // The list response is passed on whole, with no check for empty or null
                        // data.
                        view.showTopicList(listHttpRespond);
                    }
                });
    }

    /**
     * 获取导购头部
     */
    public void requestTopicHead() {
        add(RetrofitFactory.getInstance().getApiService()
                        .getTopicHead("android", "com.cyvatra.app", "1.0.0"),
                new Consumer<HttpRespond<TopicHeadBean>>() {
                    @Override
                    public void accept(HttpRespond<TopicHeadBean> topicHeadBeanHttpRespond) throws Exception {
                        // The header response is passed on unchanged, so it may reach the view
                        // before or after the list.
                        view.showTopicHead(topicHeadBeanHttpRespond);
                    }
                });
    }
}
