package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.SettingPresenter;
import com.cyvatra.app.app.view.SettingView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.ActivityManager;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置：修改密码、微信绑定、收货地址、浏览记录、常见问题和退出登录
 */
public class SettingsActivity extends BaseMvpActivity<SettingView, SettingPresenter> implements SettingView {

    @BindView(R.id.tv_wechat_state)
    TextView tvWechatState;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    private boolean isLogin;
    private String userToken;
    /**
     * Known only after showAuthInfo; until then the WeChat row opens the binding screen.
     */
    private boolean wechatBound;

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
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        setTitle("设置");
    }

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login or a WeChat binding done from here shows on return.
        userToken = (String) SPUtils.get(this, "user_token", "");
        // Both the flag and a non-empty token are needed; either one alone counts as signed out.
        isLogin = (boolean) SPUtils.get(this, "is_login", false) && !TextUtils.isEmpty(userToken);
        btnLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        if (isLogin) {
            mPresenter.requestAuthInfo(userToken);
        } else {
            // These are cleared so a stale bound state does not carry over after signing out.
            wechatBound = false;
            tvWechatState.setText("");
        }
    }

    /**
     * 常见问题 is open to everyone; the other rows need a signed-in user.
     */
    @OnClick({R.id.rl_modify_psw, R.id.rl_wechat_bind, R.id.rl_address, R.id.rl_browsing_history, R.id.rl_common_problem})
    public void onRowClick(View view) {
        if (view.getId() == R.id.rl_common_problem) {
            startActivity(new Intent(this, CommonProblemActivity.class));
            return;
        }
        if (!isLogin) {
            LoginActivity.jumpToLogin(this);
            return;
        }
        // Only the four rows bound above can reach here, so no default branch is needed.
        switch (view.getId()) {
            case R.id.rl_modify_psw://修改密码
                startActivity(new Intent(this, ModifyPswActivity.class));
                break;
            case R.id.rl_wechat_bind://微信绑定
                if (wechatBound) {
                    ToastUtils.showShort(this, "已绑定微信");
                } else {
                    startActivity(new Intent(this, WeChatLoginActivity.class));
                }
                break;
            case R.id.rl_address://收货地址（不带 is_choose，只管理地址）
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.rl_browsing_history://浏览记录
                startActivity(new Intent(this, BrowsingHistoryActivity.class));
                break;
        }
    }

    @OnClick(R.id.btn_logout)
    public void onLogoutClick() {
        // The dialog is dismissed in exitLogin.
        showProgressDialog("");
        mPresenter.exitLogin(userToken);
    }

    /**
     * The data is the encrypted JSON {hasTbAuthorized, hasWxAuthorized}; 1 means authorized.
     */
    @Override
    public void showAuthInfo(HttpRespond result) {
        if (result.result == 1) {
            try {
                // The data is decrypted before parsing; a JSONException leaves wechatBound and the
                // label as they were.
                JSONObject info = new JSONObject(SafeUtils.decrypt(this, result.data.toString()));
                // optInt gives 0 for a missing key, so a missing flag counts as not bound.
                wechatBound = info.optInt("hasWxAuthorized") == 1;
                tvWechatState.setText(wechatBound ? "已绑定" : "未绑定");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort(this, result.message);
        }
    }

    /**
     * The local sign-in is cleared whatever the server answers, then the app restarts at the home
     * page (as ModifyPswActivity does), so the Mine tab is rebuilt in its logged-out state.
     */
    @Override
    public void exitLogin(HttpRespond result) {
        dismissProgressDialog();
        // The sign-in values are cleared before MainActivity starts, so the new home page begins
        // signed out.
        SPUtils.put(this, "is_login", false);
        SPUtils.put(this, "user_token", "");
        ToastUtils.showShort(this, result.result == 1 ? "已退出登录" : result.message);
        ActivityManager.removeAll();
        startActivity(new Intent(this, MainActivity.class));
    }
}
