/*
 * Serves the order confirmation screen with two independent requests: loading the default shipping
 * address and creating the order. Each builds its own JSON body from the common fields, and each
 * reply goes straight to its own OrderConfirmView callback. The presenter keeps no state between
 * the two calls, so nothing here stops createOrder from running before the address has arrived;
 * the caller decides which address goes into dynamic.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.CreateOrderResBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.OrderConfirmView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for confirming a points-store order: the default address and the order itself.
 */
public class OrderConfirmPresent extends BasePresent<OrderConfirmView> {

    /**
     * The reply's data is an encrypted address list holding the default address, or empty.
     */
    public void getDefaultAddress(String token) {
        // Only the token and the three common fields are sent for the address lookup.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        add(RetrofitFactory.getInstance().getApiService().getDefaultAddress(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                // The encrypted String data goes to showDefaultAddress unchanged, with no result
                // check here.
                view.showDefaultAddress(respond);
            }
        });
    }

    /**
     * dynamic is the encrypted {ProID, Num, Address, Remark}; the reply tells whether payment is
     * still needed.
     */
    public void createOrder(String token, String dynamic) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // dynamic is one encrypted string that the presenter never opens, so it cannot check
            // ProID, Num, Address or Remark.
            jsonObject.put("dynamic", dynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Unlike getDefaultAddress, this reply is typed as CreateOrderResBean, so its data arrives
        // already parsed rather than as an encrypted string.
        add(RetrofitFactory.getInstance().getApiService().createOrder(requestBody), new Consumer<HttpRespond<CreateOrderResBean>>() {
            @Override
            public void accept(HttpRespond<CreateOrderResBean> respond) throws Exception {
                view.showCreateOrderRes(respond);
            }
        });
    }
}
