/*
 * Login callbacks: an untyped result for regular login, and ThirdLoginBean results for WeChat and
 * TB login.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ThirdLoginBean;

public interface LoginView{

    void loginSuccess(HttpRespond result);

    void weChatLoginSuccess(HttpRespond<ThirdLoginBean> result);

    void TBLoginSuccess(HttpRespond<ThirdLoginBean> result);
}
