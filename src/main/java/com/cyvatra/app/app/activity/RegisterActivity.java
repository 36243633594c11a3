/*
 * Registration screen: the user enters a phone number, gets an SMS code through a captcha dialog,
 * sets a password and an optional invite code, ticks the agreement box and submits. ButterKnife
 * routes clicks to the handlers here. They check input locally, then call RegisterPresenter. The
 * presenter answers through the RegisterView callbacks showCaptchaImage, sendComplete,
 * registerComplete and dismissCaptchaDialog. The dialog field links two of these callbacks:
 * dismissCaptchaDialog closes the dialog that the latest showCaptchaImage created.
 */
package com.cyvatra.app.app.activity;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.dialog.VerifyCaptchaDialog;
import com.cyvatra.app.app.model.CaptChaBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.RegisterPresenter;
import com.cyvatra.app.app.view.RegisterView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.CountDownTimerUtils;
import com.cyvatra.app.common.utils.LogUtil;
import com.cyvatra.app.common.utils.RegUtils;

public class RegisterActivity extends BaseMvpActivity<RegisterView, RegisterPresenter>

        implements RegisterView
{
    @BindView(R.id.userphone_cet)
    EditText userphoneCet;      //用户手机号
    @BindView(R.id.random_cet)
    EditText randomCet;         //验证码
    @BindView(R.id.random_hint_tv)
    TextView randomHintTv;      //获取随机码
    @BindView(R.id.password_cet)
    EditText passwordCet;       //设置密码
    @BindView(R.id.invite_cet)
    EditText inviteCet;         //注册邀请码
    @BindView(R.id.register_btn)
    Button registerBtn;         //点击注册

    @BindView(R.id.read_agreement_tv)
    TextView readAgreementTv;   //阅读协议

    /**
     * Its selected state doubles as the show-password flag: selected means plain text, and showPsw
     * flips it.
     */
    @BindView(R.id.iv_is_show_psw)
    ImageView ivIsShowPsw; //是否显示密码
    /**
     * Its selected state records agreement consent; onRegisterBtnClicked refuses to submit while
     * it is unselected.
     */
    @BindView(R.id.iv_check_state)
    ImageView ivCheckState; //同意用户协议

    private static final String TAG = "RegisterActivity";

    /**
     * Latest captcha dialog, replaced on each showCaptchaImage call and closed by
     * dismissCaptchaDialog.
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
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setTitle("注册");
        // Both toggles start unselected, so the password is masked and consent is off until the
        // user taps them.
        ivIsShowPsw.setSelected(false);
        ivCheckState.setSelected(false);
        // The label is built from HTML so the lead-in and the agreement title show in grey and
        // pink.
        readAgreementTv.setText(Html.fromHtml("<font color=\"#aaaaaa\">我同意</font><font color=\"#f4436d\">《折美人用户协议》</font>"));
    }

    @Override
    public void initData() {
        // Contact info is requested from the presenter as soon as the screen's data is loaded.
        mPresenter.getContactInfo();
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }


    @OnClick(R.id.random_hint_tv)
    public void onRandomHintTvClicked() {
        // Only length is checked, so any text of 11 or more characters passes; the presenter's
        // answer continues the flow through showCaptchaImage.
        if (userphoneCet.getText().length() < 11) {
            toast("请输入正确的手机号码");
        } else {
            mPresenter.getCaptchaUrl();
        }
    }

    // 是否显示密码
    @OnClick(R.id.iv_is_show_psw)
    public void showPsw() {
        // Flip first, then read the new state: selected shows plain text, unselected masks it.
        ivIsShowPsw.setSelected(!ivIsShowPsw.isSelected());
        if (ivIsShowPsw.isSelected()) {
            passwordCet.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Changing the transformation method can move the cursor, so both branches put it back
            // after the last character.
            passwordCet.setSelection(passwordCet.getText().toString().length());
        } else {
            passwordCet.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordCet.setSelection(passwordCet.getText().toString().length());
        }
    }

    // 是否同意用户协议
    @OnClick(R.id.iv_check_state)
    public void changeCheckState() {
        ivCheckState.setSelected(!ivCheckState.isSelected());
        Log.e(TAG, "changeCheckState: " + ivCheckState.isSelected());
    }

    // 点击注册
    @OnClick(R.id.register_btn)
    public void onRegisterBtnClicked() {
        // Checks run in order and stop at the first failure, so one tap shows one toast: phone
        // length, password present, code present, consent, then password strength. For example, a
        // 5-character password with consent given reaches the last branch and fails its length
        // test.
        if (userphoneCet.getText().length() < 11) {
            toast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(passwordCet.getText())) {
            toast("请输入密码");
        } else if (TextUtils.isEmpty(randomCet.getText())) {
            toast("请输入您的验证码");
        }else if (!ivCheckState.isSelected()) {
            toast("请同意用户注册协议");
        }else if (passwordCet.getText().toString().length()<6 || RegUtils.isLetter(passwordCet.getText().toString()) || RegUtils.isNumber(passwordCet.getText().toString())) {
            toast("请设置由数字和字母组成且至少六位的密码");
        } else {
            // The invite code is passed as typed and may be empty; it is the only field not
            // checked.
            mPresenter.register(userphoneCet.getText().toString(), passwordCet.getText().toString(), inviteCet.getText().toString(), randomCet.getText().toString());
        }
    }

    // 阅读用户协议
    @OnClick(R.id.read_agreement_tv)
    public void onReadAgreementTvClicked() {
        startActivity(HtmlActivity.getIntent(this, 1, 2));
    }

    @Override
    public void showCaptchaImage(HttpRespond<CaptChaBean> httpRespond) {
        // The captcha URL from the response is shown in a dialog. When the user confirms, the
        // phone number is read again from the field and sent with the typed captcha text to
        // request the SMS code.
        dialog = VerifyCaptchaDialog.newInstance(userphoneCet.getText().toString(),
                httpRespond.data.captchaUrl, new VerifyCaptchaDialog.OnVerifyListener() {
                    @Override
                    public void onOkClick(String text) {
                        mPresenter.sendSMS(userphoneCet.getText().toString(), text);
                    }
                });
        dialog.show(getSupportFragmentManager(), "captcha");
    }

    @Override
    public void sendComplete(HttpRespond respond) {
        toast(respond.message);
        // The countdown on the get-code label starts only when the server reports result 1, so a
        // failed send leaves the label usable at once.
        if (respond.result == 1) {
            CountDownTimerUtils timer = new CountDownTimerUtils(randomHintTv, 60000, 1000);
            timer.start();
        }
    }

    @Override
    public void registerComplete(HttpRespond respond) {
        LogUtil.e(respond.message);
        toast(respond.message);
        // On any other result the screen stays open so the user can correct the input.
        if (respond.result == 1) {
            finish();
        }
    }

    @Override
    public void dismissCaptchaDialog() {
        dialog.dismiss();
    }


}
