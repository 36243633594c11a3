/*
 * Sends the address-list screen's requests: load the list, make one address the default, or delete
 * one. Each method builds the same JSON body of token and fixed client fields, adding the address
 * id for the last two. Each then hands the call to add along with a consumer that passes the reply
 * to the view. Replies to the default and delete calls both reach onHandleDone, and nothing in
 * them marks which action produced them.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.AddressView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the address list: loading it, choosing the default and deleting entries.
 */
public class AddressPresenter extends BasePresent<AddressView> {

    /**
     * The reply's data is the encrypted address list.
     */
    public void requestAddressList(String token) {
        // The list request carries only the token and client fields, with no id and no paging
        // values.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no charset in the media type, OkHttp3 encodes the body as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // data is typed as String, so no list parsing happens in the presenter.
        add(RetrofitFactory.getInstance().getApiService().getAddressList(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                view.showAddressList(respond);
            }
        });
    }

    /**
     * Makes the given address the default; the view reloads the list on success.
     */
    public void setDefaultAddress(String token, int addressId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // The address id goes into the JSON as a number.
            jsonObject.put("id", addressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Raw HttpRespond: the reply's data is not typed for this call.
        add(RetrofitFactory.getInstance().getApiService().setDefaultAddress(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                // Each reply this consumer receives goes to the view unchanged.
                view.onHandleDone(respond);
            }
        });
    }

    /**
     * Deletes the given address; the reply goes to the same callback as setDefaultAddress.
     */
    public void deleteAddress(String token, int addressId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // Same body shape as setDefaultAddress; only the endpoint differs.
            jsonObject.put("id", addressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        add(RetrofitFactory.getInstance().getApiService().deleteAddress(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                view.onHandleDone(respond);
            }
        });
    }
}
