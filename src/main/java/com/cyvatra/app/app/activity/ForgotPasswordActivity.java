/*
 * Lets a user recover a password by phone. Tapping the code hint checks the number length and asks
 * the presenter for a captcha URL. showCaptchaDialog shows the captcha, the code entered there is
 * sent with the phone number through sendSMS, and sendComplete then starts a 60 second countdown
 * on the hint. Tapping next verifies the SMS code, and on success verifyComplete opens
 * ResetPwdActivity with the phone number and the server's rand value and closes this screen.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.dialog.VerifyCaptchaDialog;
import com.cyvatra.app.app.model.CaptChaBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.VerifyPwdBean;
import com.cyvatra.app.app.presenter.ForgotPasswordPresenter;
import com.cyvatra.app.app.view.ForgotPasswordView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.CountDownTimerUtils;

public class ForgotPasswordActivity
        extends BaseMvpActivity<ForgotPasswordView, ForgotPasswordPresenter>
        implements ForgotPasswordView {


    @BindView(R.id.userphone_cet)
    EditText userphoneCet;
    @BindView(R.id.random_hint_tv)
    TextView randomHintTv;
    @BindView(R.id.random_cet)
    EditText randomCet;
    @BindView(R.id.next_btn)
    Button nextBtn;

    @BindView(R.id.tv_find_psw_by_service)
    TextView tvFindPswByService;

    /**
     * Set only by showCaptchaDialog, so dismissCaptchaDialog relies on a dialog having been shown
     * first.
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
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initView() {
        setTitle("忘记密码");
        tvFindPswByService.setText(Html.fromHtml("<font color=\"#aaaaaa\">温馨提示: 找回密码也可以通过</font><font color=\"#f4436d\">客服找回</font>"));
    }

    @Override
    public void initData() {
        // A phone number passed by the caller pre-fills the field; with no extra, the field keeps
        // its layout text.
        String num = getIntent().getStringExtra("phone_num");
        if (num != null) {
            userphoneCet.setText(num);
        }
    }

    @Override
    public ForgotPasswordPresenter initPresenter() {
        return new ForgotPasswordPresenter();
    }

    @OnClick(R.id.random_hint_tv)
    public void onRandomHintTvClicked() {
        // Only the character count is checked: 11 or more characters of any kind pass, and fewer
        // show the toast.
        if (userphoneCet.getText().length() < 11) {
            toast("请输入正确的手机号码");
        } else {
            mPresenter.getCaptchaUrl();
        }
    }

    @OnClick(R.id.tv_find_psw_by_service)
    public void onContactServiceClicked() {
    }

    @OnClick(R.id.next_btn)
    public void onNextBtnClicked() {
        if (userphoneCet.getText().length() < 11) {
            toast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(randomCet.getText())) {
            toast("请输入您的验证码");
        } else {
            // Both values are sent as plain strings; the outcome arrives in verifyComplete.
            mPresenter.verifySmsCode(userphoneCet.getText().toString(), randomCet.getText().toString());
        }
    }

    /**
     * 请求发送验证码完成
     */
    @Override
    public void sendComplete(HttpRespond respond) {
        // The server message is shown whatever the result.
        toast(respond.message);

        if (respond.result == 1) {
            // 60 * 1000 gives a 60000 ms run that ticks every 1000 ms on randomHintTv, about 60
            // steps. It starts only on result 1.
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(randomHintTv, 60 * 1000, 1000);
            countDownTimerUtils.start();
        }
    }

    /**
     * 请求重置密码完成
     */
    @Override
    public void resetComplete(HttpRespond respond) {

        toast(respond.message);
    }

    /**
     * 请求验证短信验证码完成
     */
    @Override
    public void verifyComplete(HttpRespond<VerifyPwdBean> respond) {
        // Result 0 toasts the reason and result 1 moves on; any other result code does nothing
        // visible.
        if (respond.result == 0) {
            toast(respond.message);
        }
        if (respond.result == 1) {
            //跳转到重置密码页面
            Intent intent = new Intent(ForgotPasswordActivity.this, ResetPwdActivity.class);
            intent.putExtra("phone_num", userphoneCet.getText().toString());
            // The rand value from the verification response goes to the reset page together with
            // the phone number.
            intent.putExtra("verify_rand", respond.data.rand);
            startActivity(intent);
            // finish removes this screen, so going back from the reset page does not return here.
            finish();
        }


    }

    @Override
    public void showCaptchaDialog(HttpRespond<CaptChaBean> respond) {
        dialog = VerifyCaptchaDialog.newInstance(userphoneCet.getText().toString(),
                respond.data.captchaUrl, new VerifyCaptchaDialog.OnVerifyListener() {
                    @Override
                    public void onOkClick(String code) {
                        // The phone number is read when the user confirms the captcha, not when
                        // the dialog was built.
                        mPresenter.sendSMS(userphoneCet.getText().toString(), code);
                    }
                });
        dialog.show(getSupportFragmentManager(), "captcha");
    }

    @Override
    public void dismissCaptchaDialog() {
        dialog.dismiss();
    }


}
