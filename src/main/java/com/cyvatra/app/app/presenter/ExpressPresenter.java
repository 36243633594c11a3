/*
 * Asks the server for the shipping progress of one points-store order and passes the reply, still
 * encrypted, to ExpressView.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.ExpressView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the express tracking of a points-store order.
 */
public class ExpressPresenter extends BasePresent<ExpressView> {

    /**
     * The reply's data is the encrypted ExpressBean of the order.
     */
    public void requestOrderExpress(String token, int orderId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // After the four common fields the order id is added as a JSON number, so orderId 12
            // gives "id":12 and not the string "12".
            jsonObject.put("id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // This presenter does no decryption and no result check; showExpressInfo receives the
        // HttpRespond exactly as it arrives, whether the call succeeded or failed.
        add(RetrofitFactory.getInstance().getApiService().getOrderExpress(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                view.showExpressInfo(respond);
            }
        });
    }
}
