/*
 * Covers a password reset: a captcha fetch, an SMS code request, an SMS code check and the reset
 * itself. Each request carries the fixed client, package and version values, and each reply goes
 * to one ForgotPasswordView callback. The captcha and SMS requests pass their arguments directly,
 * while verifySmsCode and forgotPassword first build a JSON body.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.CaptChaBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.VerifyPwdBean;
import com.cyvatra.app.app.view.ForgotPasswordView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */

public class ForgotPasswordPresenter extends BasePresent<ForgotPasswordView> {

    public void sendSMS(String userName, String code) {

        // The literal "1" here and the "2" in BindPhoneNumPresenter.sendSMS are the only
        // difference between the two sendSMSCode calls.
        add(RetrofitFactory.getInstance().getApiService().
                sendSMSCode("android", "com.cyvatra.app", "1.0.0", userName, "1", code), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                // Only a result of 1 closes the captcha dialog, and sendComplete runs for every
                // reply.
                if (httpRespond.result == 1) view.dismissCaptchaDialog();
                view.sendComplete(httpRespond);
            }
        });

    }

    public void forgotPassword(String userName, String password, String smsCode) {
        // If a put throws, the exception is only printed and the body is still sent with the
        // fields added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // Mobile and Code are capitalized here, while verifySmsCode sends lowercase mobile and
            // code, and each key name goes into the body exactly as written.
            jsonObject.put("Mobile", userName);
            jsonObject.put("Code", smsCode);
            jsonObject.put("pwd", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        add(RetrofitFactory.getInstance().getApiService().resetPassword(requestBody),
                new Consumer<HttpRespond>() {
                    @Override
                    public void accept(HttpRespond httpRespond) throws Exception {
                        view.resetComplete(httpRespond);
                    }
                });
    }


    /**
     * This is the same captcha request as BindPhoneNumPresenter.getCaptchaUrl, and the reply goes
     * to showCaptchaDialog whatever its result.
     */
    public void getCaptchaUrl() {
        add(RetrofitFactory.getInstance().getApiService()
                .getCaptchaUrl("android", "com.cyvatra.app", "1.0.0"), new Consumer<HttpRespond<CaptChaBean>>() {
            @Override
            public void accept(HttpRespond<CaptChaBean> captChaHttpRespond) throws Exception {
                view.showCaptchaDialog(captChaHttpRespond);
            }
        });

    }


    public void verifySmsCode(String phoneNum, String smsCode) {
        // Sends the number and SMS code for checking, and the typed VerifyPwdBean reply reaches
        // verifyComplete without a result check.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            jsonObject.put("mobile", phoneNum);
            jsonObject.put("code", smsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        add(RetrofitFactory.getInstance().getApiService().verifySmsCode(requestBody),
                new Consumer<HttpRespond<VerifyPwdBean>>() {
                    @Override
                    public void accept(HttpRespond<VerifyPwdBean> httpRespond) throws Exception {
                        view.verifyComplete(httpRespond);
                    }
                });
    }

}
