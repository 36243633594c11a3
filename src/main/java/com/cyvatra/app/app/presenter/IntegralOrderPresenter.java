/*
 * Requests paged order lists for the integral and Tb order screens and routes each response to an
 * IntegralOrderView. Both methods build the same JSON body: the token, fixed client, package and
 * version fields, the page, a fixed page size of 20 and the caller's type. Each then passes the
 * matching ApiService call and a Consumer to add from BasePresent. The isLoadMore flag is captured
 * as final so the Consumer can later decide which of the two view callbacks gets the response.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.IntegralOrderView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralOrderPresenter extends BasePresent<IntegralOrderView> {

    /**
     * 获取积分订单
     */
    public void requestIntegralOrderData(String userToken, final int type, final int page, final boolean isLoadMore) {
        // For page 2 and type 1 the body reads
        // {"token":…,"client":"android",…,"page":2,"rows":20,"type":1}; with org.json, a null
        // userToken leaves the token key out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            jsonObject.put("page", page);
            jsonObject.put("rows", 20);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with the fields put
            // before it.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        add(RetrofitFactory.getInstance().getApiService().getIntegralOrderList(body),
                new Consumer<HttpRespond<String>>() {
                    @Override
                    public void accept(HttpRespond<String> stringHttpRespond) throws Exception {

                        // True hands the response to showMoreIntegralOrderList and false to
                        // showIntegralOrderList; the Tb method below splits the same way.
                        if (isLoadMore) {
                            view.showMoreIntegralOrderList(stringHttpRespond);
                        } else {
                            view.showIntegralOrderList(stringHttpRespond);
                        }
                    }
                });
    }

    /**
     * 获取淘宝订单
     */
    public void requestTbOrderData(String userToken, final int type, final int page, final boolean isLoadMore) {
        // The body is the same as in requestIntegralOrderData; only the endpoint, getTbOrderList,
        // and the view callbacks differ.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            jsonObject.put("page", page);
            jsonObject.put("rows", 20);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        add(RetrofitFactory.getInstance().getApiService().getTbOrderList(body),
                new Consumer<HttpRespond<String>>() {
                    @Override
                    public void accept(HttpRespond<String> stringHttpRespond) throws Exception {
                        if (isLoadMore) {
                            view.showMoreTbOrderList(stringHttpRespond);
                        } else {
                            view.showTbOrderList(stringHttpRespond);
                        }
                    }
                });
    }
}
