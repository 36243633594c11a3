/*
 * Extends BaseView with one callback receiving the WeChat login result as a string.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.common.base.BaseView;

public interface WeChatLoginView extends BaseView{

    void showResult(HttpRespond<String> result);
}
