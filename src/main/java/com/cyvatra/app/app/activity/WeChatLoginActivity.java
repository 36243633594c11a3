/*
 * Binds a WeChat identity to the account that is already signed in. A tap on the button sets the
 * share SDK to authorise before fetching user info, then requests the WeChat platform info. On
 * success it sends the stored user token and the returned uid to the presenter. showResult then
 * closes the screen on success or shows the server message. onActivityResult must forward results
 * to the SDK, or the listener is never called.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.WeChatLoginPresenter;
import com.cyvatra.app.app.view.WeChatLoginView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 绑定微信：微信授权后把微信账号（uid）绑定到当前登录的账号。
 * Its checked-in WeChatLoginActivity_ViewBinding binds only the click on R.id.wechat_login.
 */
public class WeChatLoginActivity extends BaseMvpActivity<WeChatLoginView, WeChatLoginPresenter> implements WeChatLoginView {

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_login;
    }

    @Override
    public void initView() {
        setTitle("绑定微信");
    }

    @Override
    public WeChatLoginPresenter initPresenter() {
        return new WeChatLoginPresenter();
    }

    /**
     * Asks WeChat for the user's identity (as LoginActivity does), then binds its uid to the
     * signed-in account.
     */
    @OnClick(R.id.wechat_login)
    public void wechat_login() {
        UMShareConfig config = new UMShareConfig();
        // With this flag set, getPlatformInfo runs the authorisation step first, so the user must
        // approve before the profile is read.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The token is read when the callback runs, not when the screen opens; an empty
                // string is sent if none is stored.
                String token = (String) SPUtils.get(WeChatLoginActivity.this, "user_token", "");
                showProgressDialog("");
                // Only the "uid" entry of the returned map is used.
                mPresenter.wechatAuthLogin(token, map.get("uid"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                toast("微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                toast("已取消微信授权");
            }
        });
    }

    @Override
    public void showResult(HttpRespond<String> result) {
        dismissProgressDialog();
        if (result.result == 1) {
            toast("微信绑定成功");
            // Finishing returns to the screen that opened this one. SettingsActivity, for example,
            // asks for the binding state again in onResume, so the new state shows on return.
            finish();
        } else {
            toast(result.message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK's auth callbacks arrive through this result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
