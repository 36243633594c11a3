/*
 * Extends BaseView with phone-binding callbacks: send completion, captcha data to show in a
 * dialog, the bind result, and captcha dialog dismissal.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.CaptChaBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.common.base.BaseView;

public interface BindPhoneNumView extends BaseView{

    void sendComplete(HttpRespond result);
    void showCaptchaDialog(HttpRespond<CaptChaBean> result);
    void showBindRes(HttpRespond result);
    void dismissCaptchaDialog();
}
