/*
 * Loads a page of points records of a given type through a JSON body. The reply is routed by the
 * caller's isLoadMore flag: showIntegralList when it is false and showMoreIntegralList when it is
 * true.
 */
package com.cyvatra.app.app.presenter;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.IntegralInfoView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 积分数据
 */

public class IntegralInfoPresent extends BasePresent<IntegralInfoView> {


    public void getIntegralList(String token, String type, int page, boolean isLoadMore) {

        // The body uses fastjson's JSONObject rather than the org.json one used in
        // BindPhoneNumPresenter and ForgotPasswordPresenter; page goes in as a number and rows is
        // fixed at 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("type", type);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            jsonObject.put("page", page);
            jsonObject.put("rows", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        add(RetrofitFactory.getInstance().getApiService().
                getIntegralList(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> res) throws Exception {
                // The flag captured when the call was made picks the callback, so a reply for page
                // 3 with isLoadMore false goes to showIntegralList.
                if (!isLoadMore) {
                    view.showIntegralList(res);
                } else {
                    view.showMoreIntegralList(res);
                }
            }
        });
    }
}
