/*
 * Loads the user's profile with the given token, logs the response and hands it to
 * MyCenterView.showUserNameAndHeadImg. Unlike the other presenters here, it builds its body with
 * fastjson's JSONObject, whose toString likewise yields JSON text.
 */
package com.cyvatra.app.app.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.MyCenterView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCenterPresenter extends BasePresent<MyCenterView> {


    public void requestUserInfo(String userToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        add(RetrofitFactory.getInstance().getApiService().getSafeUserInfo(body), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond stringHttpRespond) throws Exception {
                // result, message and data are joined with no separators, so the log line runs
                // them together; it is written before the view call.
                Log.e("data---个人", stringHttpRespond.result + stringHttpRespond.message + stringHttpRespond.data);
                view.showUserNameAndHeadImg(stringHttpRespond);
            }
        });

    }
}
