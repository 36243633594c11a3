package com.cyvatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvatra.app.app.activity.HtmlActivity;
import com.cyvatra.app.app.activity.LoginActivity;
import com.cyvatra.app.app.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import java.time.Duration;

/** The account jobs (issue 7), driven through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        Ui.server();
    }

    @Test
    public void registerWithCaptchaSmsAndAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register_tv);
        RegisterActivity reg = Ui.follow(login);
        String phone = "13577070001";
        type(reg, R.id.userphone_cet, phone);
        String sms = requestSms(reg);
        TextView resend = reg.findViewById(R.id.random_hint_tv);
        assertEquals("60秒后重新获取", resend.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", resend.getText().toString());

        click(reg, R.id.read_agreement_tv);
        HtmlActivity html = Ui.follow(reg);
        Ui.waitForText(html, "用户协议");
        WebView web = html.findViewById(R.id.wv_protocol_content);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意"));

        type(reg, R.id.random_cet, sms);
        type(reg, R.id.password_cet, "abc123");
        click(reg, R.id.register_btn);
        assertEquals("请同意用户注册协议", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.iv_check_state);
        click(reg, R.id.register_btn);
        Ui.waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 获取验证码, answers the captcha dialog with the server's code and returns the SMS code sent. */
    private static String requestSms(FragmentActivity a) {
        ShadowToast.reset();
        click(a, R.id.random_hint_tv);
        Ui.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("captcha") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("captcha");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.getDialog().findViewById(R.id.et_captcha)).setText(ApiServer.captchaCode());
        dialog.getDialog().findViewById(R.id.tv_captcha_ok).performClick();
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        return ApiServer.lastSmsCode(((EditText) a.findViewById(R.id.userphone_cet)).getText().toString());
    }
}
