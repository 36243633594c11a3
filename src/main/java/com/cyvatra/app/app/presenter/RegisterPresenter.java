/*
 * Registration screen presenter: each public method starts one request through the API service
 * from RetrofitFactory and passes it to add with a Consumer that reports the response to the
 * RegisterView. getCaptchaUrl and sendSMS form the verification step, and sendSMS closes the
 * captcha dialog when the SMS request succeeds. register chains a time request into the account
 * request. No state is kept between calls, and each method builds its request from its own
 * parameters and fixed client values.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.CaptChaBean;
import com.cyvatra.app.app.model.ContactInfoBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.TimeStampBean;
import com.cyvatra.app.app.view.RegisterView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;
import com.cyvatra.app.common.utils.SafeUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresent<RegisterView> {

    /**
     * 获取联系方式
     */
    public void getContactInfo() {
        add(RetrofitFactory.getInstance().getApiService()
                        .getContactInfo("android", "com.cyvatra.app", "1.0.0"),
                new Consumer<HttpRespond<ContactInfoBean>>() {
                    @Override
                    public void accept(HttpRespond<ContactInfoBean> contactInfoBeanHttpRespond) throws Exception {

                    }
                });
    }

    /**
     * 获取验证码图片地址
     */
    public void getCaptchaUrl() {
        add(RetrofitFactory.getInstance().getApiService()
                        .getCaptchaUrl("android", "com.cyvatra.app", "1.0.0"),
                new Consumer<HttpRespond<CaptChaBean>>() {
                    @Override
                    public void accept(HttpRespond<CaptChaBean> captChaHttpRespond) throws Exception {
                        // The whole response, not just its data, goes to the view, which decides
                        // how to show the captcha image.
                        view.showCaptchaImage(captChaHttpRespond);
                    }
                });
    }

    /**
     * 发送短信
     */
    public void sendSMS(String username, String captcha) {
        add(RetrofitFactory.getInstance().getApiService()
                        .sendSMSCode("android", "com.cyvatra.app", "1.0.0", username, "2", captcha),
                new Consumer<HttpRespond>() {
                    @Override
                    public void accept(HttpRespond respond) throws Exception {
                        // Only a result of 1 closes the captcha dialog, and on any other result it
                        // stays open. sendComplete is called for every response whatever its
                        // result.
                        if (respond.result ==1){
                            view.dismissCaptchaDialog();
                        }
                        view.sendComplete(respond);
                    }
                });
    }


    /**
     * 添加用户
     */
    public void register(String userName, String password, String inviteCode, String code) {
        // The time request must finish first because its ID and Val become the ticksid and ticks
        // fields of the registration body. flatMap starts the registration request only after that
        // response arrives, and the registration response is what reaches the consumer below.
        add(RetrofitFactory.getInstance().getApiService()
                .getTime("android", "com.cyvatra.app", "1.0.0")
                .flatMap(new Function<HttpRespond<TimeStampBean>, Observable<HttpRespond>>() {
                    @Override
                    public Observable<HttpRespond> apply(HttpRespond<TimeStampBean> timeStampBeanHttpRespond) throws Exception {
                        JSONObject requestData = new JSONObject();
                        try {
                            requestData.put("client", "android");
                            requestData.put("package", "com.cyvatra.app");
                            requestData.put("ver", "1.0.0");
                            // Keys here are capitalised as Mobile, Code and Referrals, unlike the
                            // lowercase mobile in ResetPwdPresenter. The server sees the exact
                            // casing, so keep it as it is.
                            requestData.put("Mobile", userName);
                            requestData.put("Code", code);
                            // Only the value returned by SafeUtils.getSafePwd goes into the body,
                            // and the raw password is never put in.
                            requestData.put("pwd", SafeUtils.getSafePwd(password));
                            requestData.put("Referrals", inviteCode);
                            // data must be non-null here. Otherwise reading ID throws a
                            // NullPointerException inside apply, and the registration request is
                            // never made.
                            requestData.put("ticksid", timeStampBeanHttpRespond.data.ID);
                            requestData.put("ticks", timeStampBeanHttpRespond.data.Val);
                        } catch (JSONException e) {
                            // A failed put is only printed. The body is still sent with whatever
                            // fields were added before the failure.
                            e.printStackTrace();
                        }
                        RequestBody requestBody =
                                RequestBody.create(MediaType.parse("application/json"), requestData.toString());
                        return RetrofitFactory.getInstance().getApiService().registerAccount(requestBody);
                    }
                }), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                view.registerComplete(httpRespond);
            }
        });
    }

}
