/*
 * Exercises account screens under Robolectric: each test builds real activities, types into their
 * fields, taps their views and takes the activity each tap started, then checks toasts, SPUtils
 * preferences and visible text. Helpers build on one another: register uses fillRegister and
 * agreeAndRegister, fillRegister gets its SMS code through requestSms, and requestSms answers the
 * captcha dialog through answerCaptcha with codes read from ApiServer. Each tap idles the main
 * looper so click handlers and posted work finish before the next step, and login and
 * answerCaptcha reset the toast record first so their waits see a new toast.
 */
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
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The account jobs, driven through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Runs before each test; tests such as mineTabPartnerMemberAndExpiredLogin log in as
        // 13800000000 / 123456 without registering it, so that account has to exist after this
        // call.
        Ui.server();
    }

    @Test
    public void registerWithCaptchaSmsAndAgreement() {
        // setup() carries the activity through create, start and resume, so its views exist before
        // the first click.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register_tv);
        // Ui.follow is given the screen that was tapped and returns the screen it opened, typed by
        // the variable it is assigned to.
        RegisterActivity reg = Ui.follow(login);
        fillRegister(reg, "13577070001", "abc123");
        TextView resend = reg.findViewById(R.id.random_hint_tv);
        // Requesting the SMS inside fillRegister starts a 60-second countdown on the resend label.
        assertEquals("60秒后重新获取", resend.getText().toString());
        // Advancing the main looper clock by 61 seconds lets the countdown run out, so the label
        // is back to its starting text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", resend.getText().toString());

        click(reg, R.id.read_agreement_tv);
        HtmlActivity html = Ui.follow(reg);
        Ui.waitForText(html, "用户协议");
        WebView web = html.findViewById(R.id.wv_protocol_content);
        // The agreement is loaded into the WebView as HTML data, so the shadow's last
        // loadDataWithBaseURL call holds its text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意"));

        click(reg, R.id.register_btn);
        // The agreement box is not ticked yet, so registration is refused with this toast;
        // agreeAndRegister then ticks it and submits.
        assertEquals("请同意用户注册协议", ShadowToast.getTextOfLatestToast());
        agreeAndRegister(reg);
    }

    @Test
    public void loginFromMineTabReturnsToMineWithUser() {
        MainActivity main = mineOf();
        LoginActivity login = Ui.follow(main);
        // Ten digits: refused with the phone-number toast; the 11-digit number typed below passes
        // with the same password.
        type(login, R.id.userphone_cet, "1380000000");
        type(login, R.id.password_cet, "123456");
        click(login, R.id.login_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.userphone_cet, "13800000000");
        click(login, R.id.login_btn);
        // peek leaves the intent queued so Ui.follow can still take it.
        Ui.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("13800000000", SPUtils.get(login, "user_phone", ""));
        // Login stores two 16-character values besides the phone.
        assertEquals(16, ((String) SPUtils.get(login, "safe_key", "")).length());
        assertEquals(16, ((String) SPUtils.get(login, "safe_iv", "")).length());
        MainActivity back = Ui.follow(login);
        // Page 3 is the fourth tab, the one mineTab taps, so login returned to the Mine tab.
        assertEquals(3, ((ViewPager) back.findViewById(R.id.vp_home)).getCurrentItem());
        // The phone is shown masked: first three digits, four stars, last four.
        Ui.waitForText(back, "138****0000");
    }

    @Test
    public void weChatAndTaobaoLoginBindPhoneThenMain() {
        // The account the third-party sign-in hands over; wx-new has no phone yet, so login leads
        // to binding.
        weChatAccount("wx-new", "微信新号");
        thirdLoginAndBind(R.id.wx_login, "13577070021", "微信新号");
        Session tb = new Session();
        tb.openId = "tb-new";
        tb.nick = "淘宝七号";
        // The same flow for the second button with its own session, bound to a different phone.
        AlibcLogin.setTestSession(tb);
        thirdLoginAndBind(R.id.taobao_login, "13577070022", "淘宝七号");

        // the WeChat account now has a phone (Binding 0): straight back to MainActivity
        SPUtils.put(RuntimeEnvironment.getApplication(), "is_login", false);
        LoginActivity login = Ui.follow(mineOf());
        click(login, R.id.wx_login);
        Ui.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertStarted(login, "MainActivity");
    }

    /** Login gated by the Mine tab → third-party button → unbound → BindPhoneNumActivity → MainActivity's Mine tab. */
    private void thirdLoginAndBind(int button, String phone, String nick) {
        // Clears the flag left by the previous login so the Mine tab asks for login again.
        SPUtils.put(RuntimeEnvironment.getApplication(), "is_login", false);
        MainActivity main = mineOf();
        LoginActivity login = Ui.follow(main);
        click(login, button);
        Ui.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneNumActivity bind = Ui.follow(login);
        type(bind, R.id.userphone_cet, phone);
        // Without a code the commit is refused, so the SMS request below is needed.
        click(bind, R.id.btn_commit);
        assertEquals("请输入您的验证码", ShadowToast.getTextOfLatestToast());
        // requestSms reads the phone typed above, so it must come after that field is filled.
        type(bind, R.id.random_cet, requestSms(bind));
        click(bind, R.id.btn_commit);
        Ui.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        MainActivity back = Ui.follow(bind);
        // For 13577070021 this waits for 135****0021, built from substring(0, 3) and substring(7).
        Ui.waitForText(back, phone.substring(0, 3) + "****" + phone.substring(7));
        // The nickname from the third-party account shows up on the Mine tab.
        assertTrue(Ui.texts(back.getWindow().getDecorView()).contains(nick));
    }

    @Test
    public void forgotPasswordThenOnlyNewPasswordLogsIn() {
        String phone = "13577070041";
        // A fresh account, so the password change does not touch the seeded one.
        register(phone, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.userphone_cet, phone);
        click(login, R.id.resetpwd_tv);
        ForgotPasswordActivity forgot = Ui.follow(login);
        String sms = requestSms(forgot);
        // A code sure to differ from the real one: 111111 if the server sent 000000, else 000000.
        type(forgot, R.id.random_cet, "000000".equals(sms) ? "111111" : "000000");
        click(forgot, R.id.next_btn);
        Ui.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.random_cet, sms);
        click(forgot, R.id.next_btn);
        // The forgot screen finishes once the code is accepted, and the reset screen it started is
        // taken next.
        Ui.waitFor(forgot::isFinishing);
        ResetPwdActivity reset = Ui.follow(forgot);
        type(reset, R.id.cet_new_pwd, "xyz789");
        type(reset, R.id.cet_confirm_pwd, "xyz789");
        click(reset, R.id.btn_done);
        Ui.waitFor(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Both calls build a fresh LoginActivity and return the toast it shows.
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
        // screens[k] is the activity rows[k] must start, so the two arrays have to stay in the
        // same order.
        String[] screens = {"AddressActivity", "BrowsingHistoryActivity", "CommonProblemActivity"};
        int[] rows = {R.id.rl_address, R.id.rl_browsing_history, R.id.rl_common_problem};
        for (int k = 0; k < rows.length; k++) {
            click(set, rows[k]);
            // assertStarted pops the queued intent, so each row is checked against its own start.
            assertStarted(set, screens[k]);
        }

        WeChatLoginActivity weChat = linkWeChat(set, "wx-settings");
        Ui.waitFor(weChat::isFinishing);
        assertEquals("微信绑定成功", ShadowToast.getTextOfLatestToast());
        // Pause and resume make Settings refresh its binding label from 未绑定 to 已绑定.
        settings.pause().resume();
        Ui.waitForText(set, "已绑定");

        // The confirmation differs from the new password in its last character, so the mismatch
        // toast is expected.
        ModifyPswActivity modify = modifyPassword(set, "abc123", "abc456", "abc455");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_confirm_psw, "abc456");
        // With matching fields the change goes through and the app starts a logged-out
        // MainActivity.
        click(modify, R.id.btn_submit_psw);
        Ui.waitFor(() -> shadowOf(modify).peekNextStartedActivity() != null);
        assertLoggedOutMain(Ui.follow(modify));
        // This login also leaves the app logged in, which openSettings below relies on.
        assertEquals("登录成功", login(phone, "abc456"));

        SettingsActivity again = openSettings().get();
        click(again, R.id.btn_logout);
        Ui.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // Default x means a missing key would fail; the token must be stored as an empty string.
        assertEquals("", SPUtils.get(again, "user_token", "x"));
        assertLoggedOutMain(Ui.follow(again));
    }

    /** Settings → 修改密码: types the three fields and submits. */
    private static ModifyPswActivity modifyPassword(SettingsActivity set, String old, String neu, String confirm) {
        click(set, R.id.rl_modify_psw);
        ModifyPswActivity modify = Ui.follow(set);
        type(modify, R.id.et_old_psw, old);
        type(modify, R.id.et_new_psw, neu);
        type(modify, R.id.et_confirm_psw, confirm);
        // No wait here: callers check the toast or wait for the server's answer themselves.
        click(modify, R.id.btn_submit_psw);
        return modify;
    }

    /** Settings → 微信绑定 → the WeChat button, signed in as uid. */
    private static WeChatLoginActivity linkWeChat(SettingsActivity set, String uid) {
        // Set before the tap so the sign-in button hands over this uid; the name may be null.
        weChatAccount(uid, null);
        click(set, R.id.rl_wechat_bind);
        WeChatLoginActivity weChat = Ui.follow(set);
        click(weChat, R.id.wechat_login);
        return weChat;
    }

    /** The account the WeChat sign-in stand-in hands over. */
    private static void weChatAccount(String uid, String name) {
        Map<String, String> wx = new HashMap<>();
        wx.put("uid", uid);
        wx.put("name", name);
        // HashMap keeps a null name as a null value.
        UMShareAPI.setTestAccount(wx);
    }

    /** MainActivity → Mine tab (logged in) → gear. */
    private static ActivityController<SettingsActivity> openSettings() {
        MainActivity main = mineOf();
        click(main, R.id.iv_setting);
        // Takes the intent MainActivity queued for the gear tap and builds SettingsActivity from
        // it; the controller is returned so tests can pause and resume it.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** A MainActivity whose Mine tab asks for login. */
    private static void assertLoggedOutMain(MainActivity main) {
        // Default true, so a missing flag fails the check.
        assertEquals(false, SPUtils.get(main, "is_login", true));
        mineTab(main);
        assertStarted(main, "LoginActivity");
    }

    @Test
    public void personalInfoEditsNicknameSexAvatar() throws Exception {
        String phone = "13577070061";
        register(phone, "abc123");
        login(phone, "abc123");
        MainActivity main = mineOf();
        // The default nickname ends with the phone's last four digits: 13577070061 gives 用户0061.
        Ui.waitForText(main, "用户0061");
        click(main, R.id.iv_avatar);
        PersonalInfoActivity info = Ui.follow(main);
        Ui.waitForText(info, phone); // the layout already shows 保密 before the user's info arrives
        assertTrue(Ui.texts(info.getWindow().getDecorView()).contains("保密"));

        click(info, R.id.tv_nickname);
        // The edit dialog is found by its fragment tag after dialog() idles the looper.
        DialogFragment edit = dialog(info, "info_edit");
        tap(edit.getDialog().findViewById(R.id.tv_edit_ok));
        // OK on an empty field sets an error on the field and leaves the dialog open for the retry
        // below.
        assertEquals("内容不能为空", ((EditText) edit.getDialog().findViewById(R.id.et_edit_content)).getError().toString());
        ((EditText) edit.getDialog().findViewById(R.id.et_edit_content)).setText("七号用户");
        tap(edit.getDialog().findViewById(R.id.tv_edit_ok));
        click(info, R.id.tv_sex);
        // The first choice in the chooser sets the sex that the last check reads as 女.
        tap(dialog(info, "choose_dia").getDialog().findViewById(R.id.tv_choice_one));

        // A 300×200 red PNG in the cache dir becomes the next picked file, so the second avatar
        // choice returns it without a gallery.
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File picked = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RxGalleryFinal.setNextPickedFile(picked);
        click(info, R.id.iv_head);
        tap(dialog(info, "choose_dia").getDialog().findViewById(R.id.tv_choice_two));
        // The upload is done once the private head image URL contains /upload/.
        Ui.waitFor(() -> headImg(info).contains("/upload/"));
        // Cleared so the wait below cannot be satisfied by an earlier toast.
        ShadowToast.reset();
        click(info, R.id.btn_save);
        Ui.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new PersonalInfoActivity reloads what was saved; its nickname, sex and head URL must
        // match the edits.
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        Ui.waitForText(again, "七号用户");
        assertTrue(Ui.texts(again.getWindow().getDecorView()).contains("女"));
        assertEquals(headImg(info), headImg(again));
    }

    private static String headImg(PersonalInfoActivity info) throws Exception {
        // Reads the private headImgUrl field by reflection, so renaming that field breaks this
        // test; String.valueOf gives "null" when the field is null.
        Field f = PersonalInfoActivity.class.getDeclaredField("headImgUrl");
        f.setAccessible(true);
        return String.valueOf(f.get(info));
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        // Idling first commits pending fragment transactions, so a dialog shown by the last tap
        // can be found by tag; the result is null when no fragment has that tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void mineTabPartnerMemberAndExpiredLogin() throws Exception {
        // The seeded account is a partner: its Mine tab shows 我的返利 and no 申请代理.
        login("13800000000", "123456");
        MainActivity partner = mineOf();
        Ui.waitForText(partner, "138****0000");
        String screen = Ui.texts(partner.getWindow().getDecorView());
        // The whole screen text is the failure message, to show what was there.
        assertTrue(screen, screen.contains("我的返利") && !screen.contains("申请代理"));
        click(partner, R.id.rl_wallet);
        assertStarted(partner, "MyRebateActivity");

        register("13577070071", "abc123");
        login("13577070071", "abc123");
        // The controller is kept so the test can pause and resume this activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity member = controller.get();
        mineTab(member);
        Ui.waitForText(member, "用户0071");
        screen = Ui.texts(member.getWindow().getDecorView());
        // A new member starts with zero earnings and zero fans.
        assertTrue(screen, screen.contains("实际累计收益(0.00)") && screen.contains("我的粉丝(0人)"));
        assertTrue(screen.contains("申请代理") && !screen.contains("我的返利"));
        click(member, R.id.rl_wallet);
        // The wallet row refuses non-partners with a toast instead of opening a screen.
        assertEquals("您暂未成为合伙人", ShadowToast.getTextOfLatestToast());
        click(member, R.id.rl_apply_proxy);
        assertStarted(member, "BePartnerActivity");

        // the session ends elsewhere: the next refresh finds it expired and the rows ask for login again
        Ui.post("api/logout", "{\"token\":\"" + SPUtils.get(member, "user_token", "") + "\"}");
        // Resuming refreshes the Mine tab, which gets the expired-login answer.
        controller.pause().resume();
        Ui.waitFor(() -> "登录过期，请退出并重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A second resume after the toast, after which each row below is expected to start
        // LoginActivity.
        controller.pause().resume();
        for (int row : new int[]{R.id.iv_avatar, R.id.rl_my_recommend, R.id.rl_my_order, R.id.rl_my_rebate, R.id.rl_apply_proxy,
                R.id.rl_my_collect, R.id.rl_contact_service, R.id.rl_rec_share, R.id.rl_help_center}) {
            // Each assertStarted pops the started intent, so a row cannot pass on a previous row's
            // start.
            click(member, row);
            assertStarted(member, "LoginActivity");
        }
    }

    private static void assertStarted(Activity from, String screen) {
        // Pops the next started intent; the check needs a dot before the name, so LoginActivity
        // does not match a name like XLoginActivity, and a null intent prints as "null" in the
        // message.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("." + screen));
    }

    @Test
    public void loginAndRegisterRejectWrongInput() {
        // A valid phone with an empty password gets the password toast.
        assertEquals("请输入正确的密码", login("13800000000", ""));

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.userphone_cet, "13577070081");
        // A wrong captcha; the dialog stays up, and answerCaptcha reuses it on the next call.
        assertEquals("图形验证码错误", answerCaptcha(reg, "0000"));
        assertTrue(dialog(reg, "captcha").getDialog().isShowing());
        String sms = requestSms(reg);
        // 111111 if the real code is 000000, else 000000, so the typed code is wrong.
        type(reg, R.id.random_cet, "000000".equals(sms) ? "111111" : "000000");
        // Letters only: refused by the digit-and-letter rule once the agreement is ticked.
        type(reg, R.id.password_cet, "abcdef");
        click(reg, R.id.iv_check_state);
        click(reg, R.id.register_btn);
        assertEquals("请设置由数字和字母组成且至少六位的密码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.password_cet, "abc123");
        click(reg, R.id.register_btn);
        // abc123 passes the rule, so the refusal now comes from the server's code check.
        Ui.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.userphone_cet, "13800000000");
        // The seeded phone is refused as already registered, and the screen stays open.
        click(reg, R.id.register_btn);
        Ui.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!reg.isFinishing());
    }

    @Test
    public void passwordAndWeChatRules() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.userphone_cet, "13577070099");
        // An unregistered phone is refused when the captcha is answered.
        assertEquals("该手机号未注册", answerCaptcha(forgot, null));

        weChatAccount("wx-taken", "微信用户");
        LoginActivity byWeChat = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Logging in with wx-taken ties that third-party account to a user, so linking it later
        // from another account fails.
        click(byWeChat, R.id.wx_login);
        Ui.waitFor(byWeChat::isFinishing);

        String phone = "13577070091";
        register(phone, "abc123");
        login(phone, "abc123");
        SettingsActivity set = openSettings().get();
        // A wrong old password: refused by the server, and the user stays logged in.
        ModifyPswActivity modify = modifyPassword(set, "abc999", "abc456", "abc456");
        Ui.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, SPUtils.get(modify, "is_login", false));
        WeChatLoginActivity weChat = linkWeChat(set, "wx-taken");
        Ui.waitFor(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        // The sign-in screen stays open after the refusal.
        assertTrue(!weChat.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Types the code (null: the server's) into the captcha dialog, opened by 获取验证码 if none is; taps OK; answers the toast. */
    private static String answerCaptcha(FragmentActivity a, String code) {
        // Clears the toast record first so the wait below sees only this answer's toast.
        ShadowToast.reset();
        // After a wrong code the dialog may still be up; only when none is found is it opened by
        // the resend label.
        if (dialog(a, "captcha") == null) {
            click(a, R.id.random_hint_tv);
            Ui.waitFor(() -> dialog(a, "captcha") != null);
        }
        DialogFragment dialog = dialog(a, "captcha");
        ((EditText) dialog.getDialog().findViewById(R.id.et_captcha)).setText(code == null ? ApiServer.captchaCode() : code);
        tap(dialog.getDialog().findViewById(R.id.tv_captcha_ok));
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers the phone through RegisterActivity. */
    private static void register(String phone, String pwd) {
        // A fresh RegisterActivity each call, so no state carries over from earlier screens.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fillRegister(reg, phone, pwd);
        agreeAndRegister(reg);
    }

    private static void fillRegister(RegisterActivity reg, String phone, String pwd) {
        type(reg, R.id.userphone_cet, phone);
        // The phone is typed first because requestSms reads it from the field.
        type(reg, R.id.random_cet, requestSms(reg));
        type(reg, R.id.password_cet, pwd);
    }

    private static void agreeAndRegister(RegisterActivity reg) {
        click(reg, R.id.iv_check_state);
        click(reg, R.id.register_btn);
        // RegisterActivity finishes on success; the toast check then confirms it.
        Ui.waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in through LoginActivity and answers the toast it shows. */
    private static String login(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.userphone_cet, phone);
        type(login, R.id.password_cet, pwd);
        // Reset between typing and clicking so a toast from an earlier screen cannot answer the
        // wait.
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

    /** A new MainActivity, tapped onto its 我的 tab. */
    private static MainActivity mineOf() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main);
        return main;
    }

    /** Taps the tab bar's 我的. */
    private static void mineTab(MainActivity main) {
        // Child 3 of the tab bar is the fourth tab, shown as page 3 of vp_home.
        tap(((ViewGroup) main.findViewById(R.id.tb_main)).getChildAt(3));
    }

    /** A click, then the main looper's turn (ButterKnife ignores a second click before that). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the captcha with the server's code; returns the SMS code sent. */
    private static String requestSms(FragmentActivity a) {
        // Both the captcha and SMS steps must succeed; the code is then looked up by the phone
        // typed in the field.
        assertEquals("验证码已发送", answerCaptcha(a, null));
        return ApiServer.lastSmsCode(((EditText) a.findViewById(R.id.userphone_cet)).getText().toString());
    }
}
