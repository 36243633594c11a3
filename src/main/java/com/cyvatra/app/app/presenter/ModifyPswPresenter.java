/*
 * Sends an already-encrypted password change for the signed-in account and reports the server's
 * reply to ModifyPswView.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.ModifyPswView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for changing the password of the signed-in account.
 */
public class ModifyPswPresenter extends BasePresent<ModifyPswView> {

    /**
     * dynamic is the encrypted {oldpsd, newpsd, confpsd}, each already passed through
     * SafeUtils.getSafePwd.
     */
    public void submitPsw(String token, String dynamic) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // dynamic is stored as a plain string value, so the encrypted payload travels as one
            // quoted JSON string beside the common fields. This presenter neither encrypts nor
            // compares the three passwords.
            jsonObject.put("dynamic", dynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The reply is the untyped HttpRespond; onSubmitFinish gets it for success and failure
        // alike, because nothing here reads result.
        add(RetrofitFactory.getInstance().getApiService().modifyPassword(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                view.onSubmitFinish(respond);
            }
        });
    }
}
