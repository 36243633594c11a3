package com.cyvatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.cyvatra.app.app.activity.BindPhoneNumActivity;
import com.cyvatra.app.app.activity.ForgotPasswordActivity;
import com.cyvatra.app.app.activity.HtmlActivity;
import com.cyvatra.app.app.activity.LoginActivity;
import com.cyvatra.app.app.activity.MainActivity;
import com.cyvatra.app.app.activity.ModifyPswActivity;
import com.cyvatra.app.app.activity.PersonalInfoActivity;
import com.cyvatra.app.app.activity.RegisterActivity;
import com.cyvatra.app.app.activity.ResetPwdActivity;
import com.cyvatra.app.app.activity.SettingsActivity;
import com.cyvatra.app.app.activity.WeChatLoginActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import cn.finalteam.rxgalleryfinal.RxGalleryFinal;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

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
        fillRegister(reg, "13577070001", "abc123");
        TextView resend = reg.findViewById(R.id.random_hint_tv);
        assertEquals("60秒后重新获取", resend.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", resend.getText().toString());

        click(reg, R.id.read_agreement_tv);
        HtmlActivity html = Ui.follow(reg);
        Ui.waitForText(html, "用户协议");
        WebView web = html.findViewById(R.id.wv_protocol_content);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意"));

        click(reg, R.id.register_btn);
        assertEquals("请同意用户注册协议", ShadowToast.getTextOfLatestToast());
        agreeAndRegister(reg);
    }

    @Test
    public void loginFromMineTabReturnsToMineWithUser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main);
        LoginActivity login = Ui.follow(main);
        type(login, R.id.userphone_cet, "13800000000");
        type(login, R.id.password_cet, "123456");
        click(login, R.id.login_btn);
        Ui.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("13800000000", SPUtils.get(login, "user_phone", ""));
        assertEquals(16, ((String) SPUtils.get(login, "safe_key", "")).length());
        assertEquals(16, ((String) SPUtils.get(login, "safe_iv", "")).length());
        MainActivity back = Ui.follow(login);
        assertEquals(3, ((ViewPager) back.findViewById(R.id.vp_home)).getCurrentItem());
        Ui.waitForText(back, "138****0000");
        assertTrue(Ui.texts(back.getWindow().getDecorView()).contains("演示用户"));
    }

    @Test
    public void weChatAndTaobaoLoginBindPhoneThenMain() {
        Map<String, String> wx = new HashMap<>();
        wx.put("uid", "wx-issue7");
        wx.put("name", "微信七号");
        UMShareAPI.setTestAccount(wx);
        thirdLoginAndBind(R.id.wx_login, "13577070021", "微信七号");
        Session tb = new Session();
        tb.openId = "tb-issue7";
        tb.nick = "淘宝七号";
        AlibcLogin.setTestSession(tb);
        thirdLoginAndBind(R.id.taobao_login, "13577070022", "淘宝七号");
    }

    /** Login gated by the Mine tab → third-party button → unbound → BindPhoneNumActivity → MainActivity's Mine tab. */
    private void thirdLoginAndBind(int button, String phone, String nick) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "is_login", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main);
        LoginActivity login = Ui.follow(main);
        click(login, button);
        Ui.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneNumActivity bind = Ui.follow(login);
        type(bind, R.id.userphone_cet, phone);
        type(bind, R.id.random_cet, requestSms(bind));
        click(bind, R.id.btn_commit);
        Ui.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        MainActivity back = Ui.follow(bind);
        Ui.waitForText(back, phone.substring(0, 3) + "****" + phone.substring(7));
        assertTrue(Ui.texts(back.getWindow().getDecorView()).contains(nick));
    }

    @Test
    public void forgotPasswordThenOnlyNewPasswordLogsIn() {
        String phone = "13577070041";
        register(phone, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.userphone_cet, phone);
        click(login, R.id.resetpwd_tv);
        ForgotPasswordActivity forgot = Ui.follow(login);
        String sms = requestSms(forgot);
        type(forgot, R.id.random_cet, "000000".equals(sms) ? "111111" : "000000");
        click(forgot, R.id.next_btn);
        Ui.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.random_cet, sms);
        click(forgot, R.id.next_btn);
        Ui.waitFor(forgot::isFinishing);
        ResetPwdActivity reset = Ui.follow(forgot);
        type(reset, R.id.cet_new_pwd, "xyz789");
        type(reset, R.id.cet_confirm_pwd, "xyz789");
        click(reset, R.id.btn_done);
        Ui.waitFor(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("账号或密码错误", login(phone, "abc123"));
        assertEquals("登录成功", login(phone, "xyz789"));
    }

    @Test
    public void settingsModifyPasswordWeChatEntriesAndLogout() {
        String phone = "13577070051";
        register(phone, "abc123");
        login(phone, "abc123");
        ActivityController<SettingsActivity> settings = openSettings();
        SettingsActivity set = settings.get();
        Ui.waitForText(set, "未绑定");
        String[] screens = {"AddressActivity", "BrowsingHistoryActivity", "CommonProblemActivity"};
        int[] rows = {R.id.rl_address, R.id.rl_browsing_history, R.id.rl_common_problem};
        for (int k = 0; k < rows.length; k++) {
            click(set, rows[k]);
            assertTrue(shadowOf(set).getNextStartedActivity().getComponent().getClassName().endsWith(screens[k]));
        }

        Map<String, String> wx = new HashMap<>();
        wx.put("uid", "wx-issue7-settings");
        UMShareAPI.setTestAccount(wx);
        click(set, R.id.rl_wechat_bind);
        WeChatLoginActivity weChat = Ui.follow(set);
        click(weChat, R.id.wechat_login);
        Ui.waitFor(weChat::isFinishing);
        assertEquals("微信绑定成功", ShadowToast.getTextOfLatestToast());
        settings.pause().resume();
        Ui.waitForText(set, "已绑定");

        click(set, R.id.rl_modify_psw);
        ModifyPswActivity modify = Ui.follow(set);
        type(modify, R.id.et_old_psw, "abc123");
        type(modify, R.id.et_new_psw, "abc456");
        type(modify, R.id.et_confirm_psw, "abc455");
        click(modify, R.id.btn_submit_psw);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_confirm_psw, "abc456");
        click(modify, R.id.btn_submit_psw);
        Ui.waitFor(() -> shadowOf(modify).peekNextStartedActivity() != null);
        assertLoggedOutMain(Ui.follow(modify));
        assertEquals("账号或密码错误", login(phone, "abc123"));
        assertEquals("登录成功", login(phone, "abc456"));

        SettingsActivity again = openSettings().get();
        click(again, R.id.btn_logout);
        Ui.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("", SPUtils.get(again, "user_token", "x"));
        assertLoggedOutMain(Ui.follow(again));
    }

    /** MainActivity → Mine tab (logged in) → gear. */
    private static ActivityController<SettingsActivity> openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main);
        click(main, R.id.iv_setting);
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** A MainActivity whose Mine tab asks for login. */
    private static void assertLoggedOutMain(MainActivity main) {
        assertEquals(false, SPUtils.get(main, "is_login", true));
        mineTab(main);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalInfoEditsNicknameSexAvatar() throws Exception {
        String phone = "13577070061";
        register(phone, "abc123");
        login(phone, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main);
        Ui.waitForText(main, "用户0061");
        click(main, R.id.iv_avatar);
        PersonalInfoActivity info = Ui.follow(main);
        Ui.waitForText(info, "保密");
        assertTrue(Ui.texts(info.getWindow().getDecorView()).contains(phone));

        click(info, R.id.tv_nickname);
        DialogFragment edit = dialog(info, "info_edit");
        tap(edit.getDialog().findViewById(R.id.tv_edit_ok));
        assertEquals("内容不能为空", ((EditText) edit.getDialog().findViewById(R.id.et_edit_content)).getError().toString());
        ((EditText) edit.getDialog().findViewById(R.id.et_edit_content)).setText("七号用户");
        tap(edit.getDialog().findViewById(R.id.tv_edit_ok));
        click(info, R.id.tv_sex);
        tap(dialog(info, "choose_dia").getDialog().findViewById(R.id.tv_choice_one));

        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File picked = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RxGalleryFinal.setNextPickedFile(picked);
        click(info, R.id.iv_head);
        tap(dialog(info, "choose_dia").getDialog().findViewById(R.id.tv_choice_two));
        Ui.waitFor(() -> headImg(info).contains("/upload/"));
        ShadowToast.reset();
        click(info, R.id.btn_save);
        Ui.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        Ui.waitForText(again, "七号用户");
        assertTrue(Ui.texts(again.getWindow().getDecorView()).contains("女"));
        assertEquals(headImg(info), headImg(again));
    }

    private static String headImg(PersonalInfoActivity info) throws Exception {
        Field f = PersonalInfoActivity.class.getDeclaredField("headImgUrl");
        f.setAccessible(true);
        return String.valueOf(f.get(info));
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    // ------------------------------------------------------------------ helpers

    /** Registers the phone through RegisterActivity. */
    private static void register(String phone, String pwd) {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fillRegister(reg, phone, pwd);
        agreeAndRegister(reg);
    }

    private static void fillRegister(RegisterActivity reg, String phone, String pwd) {
        type(reg, R.id.userphone_cet, phone);
        type(reg, R.id.random_cet, requestSms(reg));
        type(reg, R.id.password_cet, pwd);
    }

    private static void agreeAndRegister(RegisterActivity reg) {
        click(reg, R.id.iv_check_state);
        click(reg, R.id.register_btn);
        Ui.waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in through LoginActivity and answers the toast it shows. */
    private static String login(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.userphone_cet, phone);
        type(login, R.id.password_cet, pwd);
        ShadowToast.reset();
        click(login, R.id.login_btn);
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps the tab bar's 我的. */
    private static void mineTab(MainActivity main) {
        tap(((ViewGroup) main.findViewById(R.id.tb_main)).getChildAt(3));
    }

    /** A click, then the main looper's turn (ButterKnife ignores a second click before that). */
    private static void tap(View v) {
        v.performClick();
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
        tap(dialog.getDialog().findViewById(R.id.tv_captcha_ok));
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        return ApiServer.lastSmsCode(((EditText) a.findViewById(R.id.userphone_cet)).getText().toString());
    }
}
