/*
 * Fetches one points-store item by its id and forwards the still-encrypted reply to
 * IntegralStoreInfoView.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.IntegralStoreInfoView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the detail page of one points-store item.
 */
public class IntegralStoreInfoPresent extends BasePresent<IntegralStoreInfoView> {

    /**
     * The id is sent as a string; the reply's data is the encrypted IntegralGoodsInfoBean.
     */
    public void getIntegralStoreInfo(String token, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // Because id is a String, put stores it as a JSON string: "12" is sent as "id":"12",
            // whereas OrderDetailPresenter's int id goes out as "id":12. A null id removes the key
            // instead of sending null.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The reply reaches showIntegralGoodsInfo with no result check and no decryption here.
        add(RetrofitFactory.getInstance().getApiService().getIntegralGoodsInfo(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                view.showIntegralGoodsInfo(respond);
            }
        });
    }
}
