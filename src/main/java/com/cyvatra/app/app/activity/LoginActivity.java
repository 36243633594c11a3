/*
 * Logs a user in by phone and password, or through the UMShareAPI WEIXIN platform or the
 * AlibcLogin flow; each path ends in a presenter call. On success, the LoginView callbacks save
 * is_login, the phone text, and the token, iv and key held by the presenter. They then either
 * finish back to the caller or, when the launching intent carries item_id, clear the activity
 * stack and open MainActivity. Static helpers let other screens test is_login and open this
 * screen. onActivityResult forwards results to both SDKs so their login listeners can complete.
 */
package com.cyvatra.app.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.AuthorizeInfo;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ThirdLoginBean;
import com.cyvatra.app.app.presenter.LoginPresenter;
import com.cyvatra.app.app.view.LoginView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.ActivityManager;
import com.cyvatra.app.common.utils.SPUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 用户登录页面
 */
public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.userphone_cet)
    EditText userphoneCet;
    @BindView(R.id.password_cet)
    EditText passwordCet;

    @Override
    protected int getStatusBarBackground() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean isLightMode() {
        return true;
    }

    @BindView(R.id.resetpwd_tv)
    TextView resetpwdTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.login_btn)
    Button loginBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        transparentStatusBar();
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @OnClick(R.id.login_btn)
    public void onLoginClicked() {
        if (TextUtils.isEmpty(userphoneCet.getText()) || userphoneCet.getText().length() < 11) {
            toast("请输入正确的手机号");
        } else {
            if (TextUtils.isEmpty(passwordCet.getText())) {
                toast("请输入正确的密码");
            } else {
                showProgressDialog("正在登录");
                mPresenter.doLogin(userphoneCet.getText().toString(), passwordCet.getText().toString(),"");
            }
        }
    }

    /**
     * 判断是否已经登录
     */
    public static boolean isLogin(Context context) {
        // Reads the flag the login callbacks write, and returns false when nothing has been stored
        // yet. The cast expects the stored value to be a Boolean.
        return (boolean) SPUtils.get(context, "is_login", false);
    }

    /**
     * 跳转到登录页面
     */
    public static void jumpToLogin(Context context) {
        // Starts without an item_id extra, so after login this screen simply finishes back to the
        // caller.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void loginSuccess(HttpRespond httpRespond) {
        dismissProgressDialog();
        toast(httpRespond.message);
        if (httpRespond.result != 0) {
            SPUtils.put(this, "is_login", true);
            //保存token
            SPUtils.put(this, "user_phone", userphoneCet.getText().toString());
            SPUtils.put(this, "user_token", mPresenter.getLocalToken());
            SPUtils.put(this, "safe_iv", mPresenter.getIv());
            SPUtils.put(this, "safe_key", mPresenter.getKey());

            //如果携带了商品标识则回到主页，否则关闭页面
            int intent_item_id = getIntent().getIntExtra("item_id", -1);
            // Only the presence of item_id matters; its value is compared to the -1 default and
            // nothing else, so an explicit -1 counts as absent. removeAll clears the existing
            // activities before MainActivity starts with is_login set.
            if (intent_item_id != -1) {
                ActivityManager.removeAll();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("is_login", true);
                startActivity(intent);
            } else {
                finish();
            }
        }
    }

    @Override
    public void weChatLoginSuccess(HttpRespond<ThirdLoginBean> httpRespond) {
        dismissProgressDialog();
        if (httpRespond.result != 0) {
            SPUtils.put(this, "is_login", true);
            //保存token
            SPUtils.put(this, "user_phone", userphoneCet.getText().toString());
            SPUtils.put(this, "user_token", mPresenter.getLocalToken());
            SPUtils.put(this, "safe_iv", mPresenter.getIv());
            SPUtils.put(this, "safe_key", mPresenter.getKey());

            //如果携带了商品标识则回到主页（未绑定手机号时先去绑定），否则关闭页面
            int intent_item_id = getIntent().getIntExtra("item_id", -1);
            if (intent_item_id != -1) {
                // Binding 0 goes straight to MainActivity after clearing the stack. Any other
                // value opens BindPhoneNumActivity on top, without clearing the stack or finishing
                // this screen.
                if (httpRespond.data.Binding == 0) {
                    ActivityManager.removeAll();
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("is_login", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this,BindPhoneNumActivity.class);
                    startActivity(intent);
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void TBLoginSuccess(HttpRespond<ThirdLoginBean> httpRespond) {
        // The TB reply has the same ThirdLoginBean shape, so it reuses the same storage and
        // routing.
        weChatLoginSuccess(httpRespond);
    }

    @OnClick(R.id.resetpwd_tv)
    public void onResetpwdTvClicked() {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);

        // Prefills the reset screen only when a phone number was typed; otherwise no phone_num
        // extra is sent.
        if (!TextUtils.isEmpty(userphoneCet.getText())) {
            intent.putExtra("phone_num", userphoneCet.getText().toString());
        }
        startActivity(intent);
    }

    @OnClick(R.id.register_tv)
    public void onRegisterTvClicked() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.wx_login)
    public void onWxLoginClick(){
        // The config is set on the shared UMShareAPI instance before getPlatformInfo, so it
        // applies to this request.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e(TAG, "onStart: " );
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.e(TAG, "onComplete: " );
                // Copies the uid, name, gender and iconurl entries of the returned map into
                // AuthorizeInfo. These are passed to doWeChatLogin with an empty last argument.
                AuthorizeInfo authorizeInfo = new AuthorizeInfo();
                authorizeInfo.setUid(map.get("uid"));
                authorizeInfo.setName(map.get("name"));
                authorizeInfo.setGender(map.get("gender"));
                authorizeInfo.setIconUrl(map.get("iconurl"));
                //通过调接口登录
                mPresenter.doWeChatLogin(authorizeInfo.getUid(), authorizeInfo.getName(),
                        authorizeInfo.getGender(), authorizeInfo.getIconUrl(),"");
                Log.e(TAG, "onComplete: " + authorizeInfo.toString());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.e(TAG, "onError: " );
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.e(TAG, "onCancel: " );
            }
        });
    }

    @OnClick(R.id.taobao_login)
    public void onTbLoginClick(){
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();

        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                Toast.makeText(LoginActivity.this, "登录成功 ", Toast.LENGTH_LONG).show();
                //用淘宝用户信息登录
                Log.e(TAG, "获取淘宝用户信息: " + alibcLogin.getSession());
                Session session = alibcLogin.getSession();
                mPresenter.doTBLogin(session.openId,session.nick,session.avatarUrl);

            }

            @Override
            public void onFailure(int i, String s) {
                //如果想知道自己点击了取消，还是失败了，可以在这里打印错误码
                Log.e(TAG, "onFailure: " + i +"--" +s);
                Toast.makeText(LoginActivity.this, "登录失败 ", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        CallbackContext.onActivityResult(this,requestCode,resultCode,data);
    }
}
