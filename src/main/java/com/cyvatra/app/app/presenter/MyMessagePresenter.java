/*
 * Loads the message centre through two independent requests: the list of message types, and the
 * messages of one type chosen by an int. Each request builds its own JSON body and forwards the
 * encrypted reply unchanged to its own MyMessageView callback. Nothing here makes
 * requestMessageType run before requestMessageList; the type value is passed through as given.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.MyMessageView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the message centre: the message types and the messages of one type.
 */
public class MyMessagePresenter extends BasePresent<MyMessageView> {

    /**
     * The reply's data is the encrypted list of messages of the given type.
     */
    public void requestMessageList(String token, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // type is written as a JSON number, so type 2 gives "type":2. No range check is done
            // here, so any int reaches the server.
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The String data is handed over undecrypted, and showMessageList receives every reply,
        // including failed ones.
        add(RetrofitFactory.getInstance().getApiService().getMessageList(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                view.showMessageList(respond);
            }
        });
    }

    /**
     * The reply's data is the encrypted list of message types, one MessageBean per type.
     */
    public void requestMessageType(String token) {
        // Only the four common fields are sent; no type key is added in this call.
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
        add(RetrofitFactory.getInstance().getApiService().getMessageType(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                // showMessageType receives the reply as it arrives, with its data still an
                // encrypted string.
                view.showMessageType(respond);
            }
        });
    }
}
