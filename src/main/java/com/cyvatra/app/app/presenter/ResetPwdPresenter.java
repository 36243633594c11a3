/*
 * Builds a JSON body for a password reset from the phone number, both password entries and rand,
 * then sends it through resetPwd and reports the response to the ResetPwdView. The body is
 * assembled on the calling thread before add is called.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.ResetPwdView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;
import com.cyvatra.app.common.utils.SafeUtils;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPwdPresenter extends BasePresent<ResetPwdView> {
    /**
     * 提交新密碼
     */
    public void submitNewPwd(String phoneNum, String password, String confirmPwd, int rand) {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("client", "android");
            requestData.put("package", "com.cyvatra.app");
            requestData.put("ver", "1.0.0");
            requestData.put("mobile", phoneNum);
            // password and confirmPwd both go through SafeUtils.getSafePwd, so the two entries are
            // transformed the same way before sending.
            requestData.put("pwd", SafeUtils.getSafePwd(password));
              // rand is put as a JSON number, not a string.
              requestData.put("rand",rand);
            requestData.put("confirmpwd", SafeUtils.getSafePwd(confirmPwd));
        } catch (JSONException e) {
            // The request is still sent after a JSONException, carrying only the fields put before
            // it.
            e.printStackTrace();
        }
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), requestData.toString());
        add(RetrofitFactory.getInstance().getApiService().resetPwd(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                view.resetPwdComplete(respond);
            }
        });
    }
}
