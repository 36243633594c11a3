/*
 * Drives phone binding for a BindPhoneNumView in three requests: fetch a captcha, ask for an SMS
 * code with the captcha answer, then submit the token, number and SMS code. Each method sends the
 * fixed client, package and version values and hands the call with a consumer to the inherited
 * add. The consumer's accept passes the reply to one view callback, and no presenter state is
 * shared between the steps.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.CaptChaBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.BindPhoneNumView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;
import com.cyvatra.app.common.utils.LogUtil;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */

public class BindPhoneNumPresenter extends BasePresent<BindPhoneNumView> {

    public void getCaptchaUrl() {
        add(RetrofitFactory.getInstance().getApiService()
                .getCaptchaUrl("android", "com.cyvatra.app", "1.0.0"), new Consumer<HttpRespond<CaptChaBean>>() {
            @Override
            public void accept(HttpRespond<CaptChaBean> captChaHttpRespond) throws Exception {
                view.showCaptchaDialog(captChaHttpRespond);
            }
        });

    }


    public void sendSMS(String userName, String code) {

        add(RetrofitFactory.getInstance().getApiService().
                sendSMSCode("android", "com.cyvatra.app", "1.0.0", userName, "2", code), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                // Only a result of 1 closes the captcha dialog, so on any other result it stays
                // open, while sendComplete receives every reply either way.
                if (httpRespond.result == 1) view.dismissCaptchaDialog();
                view.sendComplete(httpRespond);
            }
        });

    }


    public void bindPhone(String token, String phoneNum, String smsCode) {
        // The fields go into an org.json body that is posted as application/json.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            jsonObject.put("token", token);
            jsonObject.put("mobile", phoneNum);
            jsonObject.put("code", smsCode);
        } catch (JSONException e) {
            // If a put throws, the exception is only printed and the body is sent with whatever
            // fields were added before it.
            e.printStackTrace();
        }
        LogUtil.e("绑定手机号 :" + phoneNum);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        add(RetrofitFactory.getInstance().getApiService().bindPhone(requestBody),
                new Consumer<HttpRespond>() {
                    @Override
                    public void accept(HttpRespond httpRespond) throws Exception {
                        view.showBindRes(httpRespond);
                    }
                });
    }
}
