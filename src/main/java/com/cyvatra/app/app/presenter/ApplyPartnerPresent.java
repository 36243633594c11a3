package com.cyvatra.app.app.presenter;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.ApplyPartnerView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the partner application; it posts one JSON request and hands the raw reply to the
 * view.
 */
public class ApplyPartnerPresent extends BasePresent<ApplyPartnerView> {


    /**
     * Sends the token and the encrypted dynamic payload as a JSON body with the fixed client,
     * package and version fields; the reply goes to the view unfiltered, success or not.
     */
    public void ApplyPartner(String token, String dynamic) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            jsonObject.put("dynamic", dynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        add(RetrofitFactory.getInstance().getApiService().ApplyPartner(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> res) throws Exception {
                view.showResult(res);
            }
        });
    }
}
