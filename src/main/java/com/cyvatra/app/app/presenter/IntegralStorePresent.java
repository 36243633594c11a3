/*
 * Fetches one page of integral goods, filtered by a title keyword, a min and max value and an
 * order type, and passes the response unchanged to IntegralStoreView.showIntegralGoodsList.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.IntegralStoreView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralStorePresent extends BasePresent<IntegralStoreView> {

    public void getIntegralGoodsList(String userToken, int page, int count, String keyWord, String minVal
            , String maxVal, int orderType) {

        // Unlike the order presenters, rows comes from the caller's count, and min and max are
        // sent as strings exactly as given. With org.json, a null keyWord, minVal or maxVal drops
        // that key from the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("client", "android");
            jsonObject.put("ver", "1.0.0");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("page", page);
            jsonObject.put("rows", count);
            jsonObject.put("title", keyWord);
            jsonObject.put("min", minVal);
            jsonObject.put("max", maxVal);
            jsonObject.put("order", orderType);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the partly filled body is still
            // sent.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        add(RetrofitFactory.getInstance().getApiService().getIntegralGoodsList(requestBody),
                new Consumer<HttpRespond<String>>() {
                    @Override
                    public void accept(HttpRespond<String> stringHttpRespond) throws Exception {
                        view.showIntegralGoodsList(stringHttpRespond);
                    }
                });
    }
}
