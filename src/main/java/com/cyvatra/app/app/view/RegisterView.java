/*
 * Extends BaseView with registration callbacks: send completion, registration completion, captcha
 * image data as a CaptChaBean, and captcha dialog dismissal.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.CaptChaBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.common.base.BaseView;

public interface RegisterView extends BaseView{

    void sendComplete(HttpRespond result);
    void registerComplete(HttpRespond result);
    void showCaptchaImage(HttpRespond<CaptChaBean> result);
    void dismissCaptchaDialog();
}
