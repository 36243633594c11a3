/*
 * Fetches the detail of one points-store order by its id and passes the encrypted reply to
 * OrderDetailView.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.OrderDetailView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the detail of one points-store order.
 */
public class OrderDetailPresenter extends BasePresent<OrderDetailView> {

    /**
     * The reply's data is the encrypted OrderBean.
     */
    public void requestOrderDetail(String token, int orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // orderId is written as a JSON number, so 12 becomes "id":12. ExpressPresenter sends
            // the same body shape for the same order id.
            jsonObject.put("id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // showOrderDetail receives the reply with no result check or decryption here.
        add(RetrofitFactory.getInstance().getApiService().getOrderDetail(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                view.showOrderDetail(respond);
            }
        });
    }
}
