/*
 * Sends an auth login request with the user's token and a uid, then reports the String-typed
 * response to the WeChatLoginView. Unlike the other presenters here, it builds the body with the
 * fastjson JSONObject rather than org.json.
 */
package com.cyvatra.app.app.presenter;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.WeChatLoginView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WeChatLoginPresenter extends BasePresent<WeChatLoginView> {
    public void wechatAuthLogin(String token, String uid) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("client", "android");
            object.put("package", "com.cyvatra.app");
            object.put("ver", "1.0.0");
            // The uid parameter is sent under the key "openid".
            object.put("openid", uid);
        } catch (JSONException e) {
            // Any exception is printed, and the request is still sent with the fields put so far.
            e.printStackTrace();
        }
        // toString on the fastjson object produces the JSON text that becomes the request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        add(RetrofitFactory.getInstance().getApiService()
                .wechatAuthLogin(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> httpRespond) throws Exception {
                view.showResult(httpRespond);
            }
        });
    }
}
