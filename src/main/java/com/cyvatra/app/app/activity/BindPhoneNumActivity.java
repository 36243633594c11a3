/*
 * Binds a phone number to the logged-in account in two stages. Tapping the hint text first asks
 * the presenter for an image captcha. The presenter then calls showCaptchaDialog, and the dialog's
 * OK button requests an SMS code for the typed number. A successful send starts a 60-second
 * countdown on the hint text. Commit checks the inputs and sends the stored user token, phone and
 * code to the presenter. A successful bind clears the tracked activities and opens MainActivity
 * flagged as logged in. The presenter reports results back only through the BindPhoneNumView
 * callbacks below.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.dialog.VerifyCaptchaDialog;
import com.cyvatra.app.app.model.CaptChaBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.BindPhoneNumPresenter;
import com.cyvatra.app.app.view.BindPhoneNumView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.ActivityManager;
import com.cyvatra.app.common.utils.CountDownTimerUtils;
import com.cyvatra.app.common.utils.SPUtils;

public class BindPhoneNumActivity extends BaseMvpActivity<BindPhoneNumView, BindPhoneNumPresenter> implements BindPhoneNumView {

    @BindView(R.id.userphone_cet)
    EditText userphoneCet;
    @BindView(R.id.random_hint_tv)
    TextView randomHintTv;
    @BindView(R.id.random_cet)
    EditText randomCet;

    /**
     * Set only by showCaptchaDialog; dismissCaptchaDialog depends on it, so the dialog must have
     * been shown before the presenter asks to dismiss it, or dismiss runs on null.
     */
    private VerifyCaptchaDialog dialog;

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return true;
    }

    @Override
    public BindPhoneNumPresenter initPresenter() {
        return new BindPhoneNumPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_num;
    }

    @Override
    public void initView() {
        setTitle("绑定手机号");
    }

    @OnClick(R.id.random_hint_tv)
    public void onRandomHintTvClicked() {
        // Only the length is checked: any input of 11 or more characters passes, and anything
        // shorter shows a toast and makes no request.
        if (userphoneCet.getText().length() < 11) {
            toast("请输入正确的手机号码");
        } else
            mPresenter.getCaptchaUrl();
    }

    @OnClick(R.id.btn_commit)
    public void btn_commit() {
        if (userphoneCet.getText().length() < 11) {
            toast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(randomCet.getText())) {
            toast("请输入您的验证码");
        } else {
            // The token comes from SPUtils under "user_token" and defaults to an empty string when
            // none is stored; it is passed on without checking.
            mPresenter.bindPhone((String) SPUtils.get(this, "user_token", ""), userphoneCet.getText().toString(), randomCet.getText().toString());
        }
    }

    @Override
    public void showCaptchaDialog(HttpRespond<CaptChaBean> res) {
        // The dialog receives the phone text as it is now. onOkClick reads the field again when
        // tapped, so an edit made meanwhile changes the number the SMS goes to.
        dialog = VerifyCaptchaDialog.newInstance(userphoneCet.getText().toString(), res.data.captchaUrl, new VerifyCaptchaDialog.OnVerifyListener() {
            @Override
            public void onOkClick(String captcha) {
                mPresenter.sendSMS(userphoneCet.getText().toString(), captcha);
            }
        });
        dialog.show(getSupportFragmentManager(), "captcha");
    }

    @Override
    public void dismissCaptchaDialog() {
        dialog.dismiss();
    }

    @Override
    public void sendComplete(HttpRespond res) {
        toast(res.message);
        // A result of 1 is the only outcome this screen treats as success; any other value just
        // shows the server message.
        if (res.result == 1) {
            // 60000 ms with a 1000 ms tick gives 60 one-second steps on the hint text.
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(randomHintTv, 60000, 1000);
            countDownTimerUtils.start();
        }
    }

    @Override
    public void showBindRes(HttpRespond res) {
        dismissProgressDialog();
        toast(res.message);
        if (res.result == 1) {
            // Clearing the tracked activities before opening MainActivity means back from the main
            // screen will not return to this binding flow.
            ActivityManager.removeAll();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("is_login", true);
            startActivity(intent);
        }
    }
}
