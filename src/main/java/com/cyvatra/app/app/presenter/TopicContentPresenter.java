/*
 * Fetches the content of one topic by its integer id through getTopicContent and passes the
 * TopicContentBean response to the TopicContentView. The id is sent together with the fixed
 * client, package and version values.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.TopicContentBean;
import com.cyvatra.app.app.view.TopicContentView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

public class TopicContentPresenter extends BasePresent<TopicContentView> {
    /**
     * 获取专题详情
     *
     * @param id 专题id
     */
    public void requestTopicContent(int id) {
        add(RetrofitFactory.getInstance().getApiService()
                        .getTopicContent("android", "com.cyvatra.app", "1.0.0", id),
                new Consumer<HttpRespond<TopicContentBean>>() {
                    @Override
                    public void accept(HttpRespond<TopicContentBean> topicContentBeanHttpRespond) throws Exception {
                        // The full wrapped response is handed over, so the view handles any
                        // failure result itself.
                        view.showTopicContent(topicContentBeanHttpRespond);
                    }
                });
    }
}
