/*
 * Sends two token-only requests: one for the account's authorization state and one to end the
 * session. The private tokenBody helper builds the body for both. Each reply goes unchanged to its
 * own SettingView callback, and the presenter keeps no state between them.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.SettingView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen: reads the account's authorization state and logs the session out.
 */
public class SettingPresenter extends BasePresent<SettingView> {

    /**
     * 获取账号的授权状态（淘宝/微信）；data 为加密串
     */
    public void requestAuthInfo(String token) {
        // tokenBody builds a fresh body for this call, and the reply is the untyped HttpRespond.
        add(RetrofitFactory.getInstance().getApiService().getAuthInfo(tokenBody(token)),
                new Consumer<HttpRespond>() {
                    @Override
                    public void accept(HttpRespond respond) throws Exception {
                        view.showAuthInfo(respond);
                    }
                });
    }

    /**
     * 退出登录：服务器结束该 token 的会话
     */
    public void exitLogin(String token) {
        add(RetrofitFactory.getInstance().getApiService().logout(tokenBody(token)),
                new Consumer<HttpRespond>() {
                    @Override
                    public void accept(HttpRespond respond) throws Exception {
                        // The view's exitLogin receives every reply, success or not. Nothing in
                        // this presenter clears any local login state.
                        view.exitLogin(respond);
                    }
                });
    }

    /**
     * Body of both calls: token and client, package, ver.
     */
    private RequestBody tokenBody(String token) {
        // Each call gets its own JSONObject and RequestBody, so no body is shared between
        // requests. Token "abc" produces the same four-field JSON that the other presenters send.
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("client", "android");
            object.put("package", "com.cyvatra.app");
            object.put("ver", "1.0.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), object.toString());
    }
}
