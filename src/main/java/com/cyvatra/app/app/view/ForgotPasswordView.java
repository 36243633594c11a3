/*
 * Extends BaseView with password-recovery callbacks: send completion, captcha data for a dialog, a
 * verification result carrying a VerifyPwdBean, reset completion, and captcha dialog dismissal.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.CaptChaBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.VerifyPwdBean;
import com.cyvatra.app.common.base.BaseView;

public interface ForgotPasswordView extends BaseView{

    void sendComplete(HttpRespond result);
    void showCaptchaDialog(HttpRespond<CaptChaBean> result);
    void verifyComplete(HttpRespond<VerifyPwdBean> result);
    void resetComplete(HttpRespond result);
    void dismissCaptchaDialog();
}
