/*
 * Runs three login flows, doLogin, doWeChatLogin and doTBLogin, each as two chained requests:
 * getTime first, then the login call whose body depends on the returned time data. Inside the
 * flatMap step, MakeToken derives localToken, iv and key from that data's ID and Val and stores
 * them in fields that the getters expose. The getters therefore return null until a flow reaches
 * that step, and each later flow overwrites them. The login response reaches the LoginView through
 * the Consumer passed with the chain to add from BasePresent.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ThirdLoginBean;
import com.cyvatra.app.app.model.TimeStampBean;
import com.cyvatra.app.app.view.LoginView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.md5.MakeToken;
import com.cyvatra.app.common.rxbase.RetrofitFactory;
import com.cyvatra.app.common.utils.LogUtil;
import com.cyvatra.app.common.utils.SafeUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresent<LoginView> {

    /**
     * Set only inside the flatMap steps below and shared by all three flows, so the flow that ran
     * that step most recently decides their values.
     */
    private String localToken;
    private String iv;
    private String key;


    /**
     * The raw pwd never goes into the request body; it is only transformed by SafeUtils.getSafePwd
     * and folded into the token, iv and key.
     */
    public void doLogin(final String userName, final String pwd, final String deviceToken) {

        add(RetrofitFactory.getInstance().getApiService().getTime("android", "com.cyvatra.app",
                "1.0.0").flatMap(new Function<HttpRespond<TimeStampBean>, Observable<HttpRespond>>() {
            @Override
            public Observable<HttpRespond> apply(HttpRespond<TimeStampBean> timeStampBeanHttpRespond) throws Exception {


                JSONObject jsonObject = new JSONObject();
                try {
                    // If data is null, reading data.ID throws a NullPointerException that the
                    // JSONException catch does not take, so it surfaces as an error of the stream
                    // instead.
                    String password = SafeUtils.getSafePwd(pwd);

                    // The token combines userName, the transformed password and both time fields,
                    // so it changes with every getTime response; iv uses the password and ID, key
                    // the userName and Val.
                    localToken = MakeToken.getToken(userName, password, timeStampBeanHttpRespond.data.ID, timeStampBeanHttpRespond.data.Val);
                    //存储iv和key
                    iv = MakeToken.getIv(password, timeStampBeanHttpRespond.data.ID);
                    key = MakeToken.getKey(userName, timeStampBeanHttpRespond.data.Val);

                    jsonObject.put("client", "android");
                    jsonObject.put("package", "com.cyvatra.app");
                    jsonObject.put("ver", "1.0.0");
                    jsonObject.put("username", userName);
                    jsonObject.put("token", localToken);
                    // ticksid and ticks send the same ID and Val the token was built from, so each
                    // token travels with its own time data.
                    jsonObject.put("ticksid", timeStampBeanHttpRespond.data.ID);
                    jsonObject.put("ticks", timeStampBeanHttpRespond.data.Val);
                    jsonObject.put("device_tokens", deviceToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

                return RetrofitFactory.getInstance().getApiService().doLogin(body);
            }
        }), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond httpRespond) throws Exception {
                view.loginSuccess(httpRespond);
            }
        });

    }

    /**
     * Meant to be read after loginSuccess; before any login has reached its flatMap step this
     * returns null.
     */
    public String getLocalToken() {
        return localToken;
    }

    /**
     * Built from the transformed password or openId and the time ID; null until a login flow has
     * run.
     */
    public String getIv() {
        return iv;
    }

    /**
     * Built from the username or openId and the time Val; null until a login flow has run.
     */
    public String getKey() {
        return key;
    }


    /**
     * The openId stands in for both username and password when deriving token, iv and key, while
     * nickName is what goes out as username; sex is sent as a fixed 0.
     */
    public void doWeChatLogin(String openId, String nickName, String gender, String headIconUrl, String deviceToken) {
        add(RetrofitFactory.getInstance().getApiService().getTime("android",
                "com.cyvatra.app", "1.0.0")
                .flatMap(new Function<HttpRespond<TimeStampBean>, Observable<HttpRespond<ThirdLoginBean>>>() {
                    @Override
                    public Observable<HttpRespond<ThirdLoginBean>> apply(HttpRespond<TimeStampBean> timeStampBeanHttpRespond) throws Exception {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            String password = SafeUtils.getSafePwd(openId);

                            // getToken receives the raw openId twice, while iv below uses the
                            // getSafePwd result, so token and iv are built from different forms of
                            // the openId.
                            localToken = MakeToken.getToken(openId, openId, timeStampBeanHttpRespond.data.ID, timeStampBeanHttpRespond.data.Val);
                            //存储iv和key
                            iv = MakeToken.getIv(password, timeStampBeanHttpRespond.data.ID);
                            key = MakeToken.getKey(openId, timeStampBeanHttpRespond.data.Val);
                            jsonObject.put("client", "android");
                            jsonObject.put("package", "com.cyvatra.app");
                            jsonObject.put("ver", "1.0.0");
                            jsonObject.put("username", nickName);
                            jsonObject.put("openid", openId);
                            jsonObject.put("token", localToken);
                            jsonObject.put("ticksid", timeStampBeanHttpRespond.data.ID);
                            jsonObject.put("ticks", timeStampBeanHttpRespond.data.Val);
                            jsonObject.put("device_tokens", deviceToken);
                            jsonObject.put("sex", 0);
                            jsonObject.put("HeadImg", headIconUrl);

                            // log a copy without the login token
                            JSONObject logData = new JSONObject(jsonObject.toString());
                            logData.remove("token");
                            LogUtil.e("微信登录: " + logData.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

                        return RetrofitFactory.getInstance().getApiService().doWeChatLogin(body);
                    }
                }), new Consumer<HttpRespond<ThirdLoginBean>>() {
            @Override
            public void accept(HttpRespond<ThirdLoginBean> httpRespond) throws Exception {
                view.weChatLoginSuccess(httpRespond);
            }
        });
    }

    /**
     * Same two-step chain as doWeChatLogin, with openId sent as tbid; mobile and device_tokens go
     * out as empty strings, since this method takes no device token.
     */
    public void doTBLogin(String openId, String name, String headIcon) {
        add(RetrofitFactory.getInstance().getApiService().getTime("android",
                "com.cyvatra.app", "1.0.0")
                .flatMap(new Function<HttpRespond<TimeStampBean>, Observable<HttpRespond<ThirdLoginBean>>>() {
                    @Override
                    public Observable<HttpRespond<ThirdLoginBean>> apply(HttpRespond<TimeStampBean> timeStampBeanHttpRespond) throws Exception {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            String password = SafeUtils.getSafePwd(openId);

                            localToken = MakeToken.getToken(openId, openId, timeStampBeanHttpRespond.data.ID, timeStampBeanHttpRespond.data.Val);
                            //存储iv和key
                            iv = MakeToken.getIv(password, timeStampBeanHttpRespond.data.ID);
                            key = MakeToken.getKey(openId, timeStampBeanHttpRespond.data.Val);
                            jsonObject.put("client", "android");
                            jsonObject.put("package", "com.cyvatra.app");
                            jsonObject.put("ver", "1.0.0");
                            jsonObject.put("username", name);
                            jsonObject.put("tbid", openId);
                            jsonObject.put("mobile", "");
                            jsonObject.put("token", localToken);
                            jsonObject.put("ticksid", timeStampBeanHttpRespond.data.ID);
                            jsonObject.put("ticks", timeStampBeanHttpRespond.data.Val);
                            jsonObject.put("device_tokens", "");
                            jsonObject.put("HeadImg", headIcon);
                            // log a copy without the login token
                            JSONObject logData = new JSONObject(jsonObject.toString());
                            logData.remove("token");
                            LogUtil.e("淘宝登录: " + logData.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

                        return RetrofitFactory.getInstance().getApiService().doTBLogin(body);
                    }
                }), new Consumer<HttpRespond<ThirdLoginBean>>() {
            @Override
            public void accept(HttpRespond<ThirdLoginBean> httpRespond) throws Exception {
                // The response has the same ThirdLoginBean type as in doWeChatLogin but is
                // delivered to TBLoginSuccess.
                view.TBLoginSuccess(httpRespond);
            }
        });
    }
}
