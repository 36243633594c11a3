/*
 * Each test logs in with mine, walks from screen to screen with tap and Ui.follow, and checks the
 * result by reading visible texts (screen, page, text) or the latest toast (submit). mine starts
 * the local API server, opens MainActivity, taps the Mine tab, fills the login form and rebuilds
 * MainActivity from the intent that login started. Ui.follow builds whichever activity the given
 * one last started, so every step that opens a screen must be followed before that screen exists.
 * submit clears the toast record first, so a wait can only pass on the answer to that tap.
 */
package com.cyvatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatra.app.app.activity.ApplyPartnerActivity;
import com.cyvatra.app.app.activity.LoginActivity;
import com.cyvatra.app.app.activity.MainActivity;
import com.cyvatra.app.app.activity.MyMessageActivity;
import com.cyvatra.app.app.activity.RebateDetailActivity;
import com.cyvatra.app.app.activity.WithDrawActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Rebate, withdraw, promotion, partner, message and help jobs, driven through the real screens
 * against the stand-in server, then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RebateJobsTest {

    /**
     * Account used by six of the eight tests; mine logs every account in with the same password.
     */
    private static final String DEMO = "13800000000";

    /** 我的返利 shows the amounts Mine shows; 明细's two tabs; a record opens its detail. */
    @Test
    public void myRebateRecordsAndDetails() throws Exception {
        MainActivity main = mine(DEMO).get();
        // Both Mine amounts are read before leaving Mine, so the rebate screen can be compared
        // with them.
        String earned = text(main, R.id.tv_withdrawal);
        String unissued = text(main, R.id.tv_unissued_money);
        tap(main, R.id.rl_my_rebate);
        Activity rebate = Ui.follow(main);
        Ui.waitForText(rebate, "好友下单返利");
        // Mine wraps the rebate screen's amount in a label, so if the rebate screen shows X, Mine
        // must show 实际累计收益(X).
        assertEquals(earned, "实际累计收益(" + text(rebate, R.id.tv_current_money) + ")");
        assertEquals(unissued, text(rebate, R.id.tv_not_arrived));
        tap(rebate, R.id.tv_score_record);
        Activity record = Ui.follow(rebate);
        ViewPager pager = record.findViewById(R.id.vp_record);
        // page returns "" until the fragment's view exists, so this wait also covers the pager
        // creating page 0.
        Ui.waitFor(() -> page(pager, 0).contains("未到账"));
        assertFalse(page(pager, 0).contains("已到账"));
        ((TabLayout) record.findViewById(R.id.tl_record)).getTabAt(1).select();
        // Selecting tab 1 above is what lets the pager build page 1; until then page(pager, 1)
        // stays empty.
        Ui.waitFor(() -> page(pager, 1).contains("推荐代理奖励"));
        assertFalse(page(pager, 1).contains("未到账"));
        // row climbs from the matching text to its RecyclerView item, so the click reaches the
        // item's handler; the record screen stays open, and each click is followed on its own.
        row(record, "推荐代理奖励").performClick();
        Activity encouragement = Ui.follow(record);
        Ui.waitForText(encouragement, "鼓励金：50.0元");
        // The settled time must be a full timestamp in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(text(encouragement, R.id.tv_settled_time).matches("到账时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        row(record, "自购返利").performClick();
        Activity detail = Ui.follow(record);
        Ui.waitForText(detail, "每日坚果混合装");
        // Ui.texts puts each view on its own line, so this checks that the amount view is directly
        // followed by the time view.
        assertTrue(screen(detail).contains("¥2.75\n到账时间："));

        // the session ends elsewhere: 我的返利 says so
        Ui.post("api/logout", "{\"token\":\"" + SPUtils.get(main, "user_token", "") + "\"}");
        // The token was revoked on the server but is still saved in the app, so the rebate
        // screen's request is made with a dead token.
        tap(main, R.id.rl_my_rebate);
        // Following is needed only to create the screen that makes the request; the activity
        // itself is not used.
        Ui.follow(main);
        Ui.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Too much is refused; 10 goes through to the success screen and off the balance. */
    @Test
    public void withdrawLowersTheBalance() {
        MainActivity main = mine(DEMO).get();
        tap(main, R.id.rl_wallet);
        Activity rebate = Ui.follow(main);
        tap(rebate, R.id.tv_withdraw);
        Activity form = Ui.follow(rebate);
        Ui.waitForText(form, "demo@alipay.com");
        assertEquals("张三", text(form, R.id.et_name));
        // The balance view shows a currency sign before the number; substring(1) drops it, so
        // "¥123.45" gives 123.45.
        double balance = Double.parseDouble(text(form, R.id.tv_cash).substring(1));
        ((EditText) form.findViewById(R.id.et_cash)).setText("300");
        assertEquals("可提现余额不足", submit(form, R.id.btn_submit));
        // A refused amount must not open the success screen.
        assertNull(shadowOf(form).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.et_cash)).setText("10");
        assertEquals("提现申请已提交", submit(form, R.id.btn_submit));
        Activity done = Ui.follow(form);
        // The success screen shows the name, the account and the amount in three separate views.
        assertEquals("张三 demo@alipay.com 10", text(done, R.id.tv_name) + " " + text(done, R.id.tv_user_phone)
                + " " + text(done, R.id.tv_money));
        // The rebate screen is still alive; opening the form again reads the balance afresh, e.g.
        // 123.45 before gives ¥113.45 after.
        tap(rebate, R.id.tv_withdraw);
        Ui.waitForText(Ui.follow(rebate), String.format("¥%.2f", balance - 10));
    }

    /** 我的粉丝 → all referred users, the members, the partners. */
    @Test
    public void myPromotionTabs() {
        MainActivity main = mine(DEMO).get();
        tap(main, R.id.rl_my_recommend);
        Activity promotion = Ui.follow(main);
        ViewPager pager = promotion.findViewById(R.id.vp_promotion_type);
        // Names expected per tab, in tab order: all referred users, then members, then partners.
        String[] expected = {"小明 小红 阿杰", "小明 阿杰", "小红"};
        for (int i = 0; i < 3; i++) {
            ((TabLayout) promotion.findViewById(R.id.tl_promotion_type)).getTabAt(i).select();
            final int tab = i;
            // Every tab lists masked phone numbers, so their prefix showing means that page's list
            // has loaded.
            Ui.waitFor(() -> page(pager, tab).contains("138****"));
            for (String name : new String[]{"小明", "小红", "阿杰"}) {
                // The message starts with the tab index and name; each name must show exactly when
                // the expected string for that tab contains it.
                assertEquals(tab + name, expected[i].contains(name), page(pager, i).contains(name));
            }
        }
    }

    /** A member applies (an empty form is refused first); Mine then shows the review. */
    @Test
    public void partnerApplicationUnderReview() {
        // An account that is not yet a partner: Mine hides the rebate row, and the wallet row
        // answers with a toast.
        ActivityController<MainActivity> controller = mine("13800000003");
        MainActivity main = controller.get();
        assertEquals(View.GONE, main.findViewById(R.id.rl_my_rebate).getVisibility());
        assertEquals("您暂未成为合伙人", submit(main, R.id.rl_wallet));
        tap(main, R.id.rl_apply_proxy);
        Activity intro = Ui.follow(main);
        tap(intro, R.id.join);
        Activity form = Ui.follow(intro);
        // Both fields are still empty here.
        assertEquals("请输入信息", submit(form, R.id.ap_btn_commit));
        ((EditText) form.findViewById(R.id.ap_edt_name)).setText("阿杰");
        ((EditText) form.findViewById(R.id.ap_edt_number)).setText("ajie@alipay.com");
        assertEquals("申请已提交，请等待审核", submit(form, R.id.ap_btn_commit));
        Activity review = Ui.follow(form);
        tap(review, R.id.btn_done);
        // The done button finishes the review screen.
        assertTrue(review.isFinishing());
        ((TextView) main.findViewById(R.id.tv_nickname)).setText("");
        controller.pause().resume();
        Ui.waitFor(() -> text(main, R.id.tv_nickname).equals("阿杰"));
        // While the review is open, the apply row answers with a toast and starts no screen.
        assertEquals("申请代理正在审核中", submit(main, R.id.rl_apply_proxy));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The home tab's message button → the message types → the messages of one type. */
    @Test
    public void messagesByType() {
        MainActivity main = mine(DEMO).get();
        ((ViewGroup) main.findViewById(R.id.tb_main)).getChildAt(0).performClick();
        tap(main, R.id.msg_fragment);
        Activity types = Ui.follow(main);
        Ui.waitForText(types, "订单消息");
        // The types must appear in this order, each followed by its arrow text.
        assertTrue(screen(types).contains("系统消息\n>\n订单消息\n>\n收益消息"));
        row(types, "订单消息").performClick();
        Activity list = Ui.follow(types);
        Ui.waitForText(list, "订单已发货");
        assertTrue(screen(list).contains("兑换成功"));
        // Only messages of the chosen type are listed.
        assertFalse(screen(list).contains("欢迎使用"));
    }

    /** Mine's help center → an article; contact service with the WeChat account and its QR code. */
    @Test
    public void helpCenterAndContactService() throws Exception {
        MainActivity main = mine(DEMO).get();
        tap(main, R.id.rl_help_center);
        Activity help = Ui.follow(main);
        Ui.waitForText(help, "如何提现");
        row(help, "如何提现").performClick();
        Activity article = Ui.follow(help);
        // The article is given to the WebView with loadDataWithBaseURL rather than as a URL, so
        // the wait is for that call.
        Ui.waitFor(() -> web(article).getLastLoadDataWithBaseURL() != null);
        assertTrue(web(article).getLastLoadDataWithBaseURL().data.contains("手续费2元每笔"));
        assertTrue(screen(article).contains("帮助中心"));
        tap(main, R.id.rl_contact_service);
        Activity contact = Ui.follow(main);
        Ui.waitForText(contact, "微信号：cyvatra_kefu");
        // The QR image is read back from the ImageView as a bitmap so its content can be decoded.
        Bitmap qr = ((BitmapDrawable) ((ImageView) contact.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // getPixels fills a row-major ARGB array of width times height.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into black and white for QRCodeReader; decode throws if
        // it finds no code, which fails the test.
        assertEquals("https://weixin.qq.com/r/cyvatra_kefu", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // The copy button must put the account name, without its label, on the clipboard.
        tap(contact, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cyvatra_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** From home without login: the nav grid's 常见问题, and the banner's web page. */
    @Test
    public void homeOpensCommonProblemsAndBannerPage() {
        // No login here: only the server is started before MainActivity.
        Ui.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.waitFor(() -> screen(main).contains("常见问题"));
        row(main, "常见问题").performClick();
        Activity problems = Ui.follow(main);
        Ui.waitForText(problems, "问：提现多久到账？");
        assertTrue(screen(problems).contains("答：确认收货后7至15天到账，可在我的返利中查看。"));
        // The banner view's first child is its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home)).getChildAt(0);
        banner.setCurrentItem(1);
        // After moving to item 1, the pager holds three children, and the third of them is
        // clicked.
        Ui.waitFor(() -> banner.getChildCount() == 3);
        banner.getChildAt(2).performClick();
        Activity page = Ui.follow(main);
        assertTrue(screen(page).contains("广告"));
        // The page must load from the local server's page/20 path, whatever port the server got.
        assertTrue(web(page).getLastLoadedUrl().matches("http://127\\.0\\.0\\.1:\\d+/page/20"));
    }

    /** The rules behind the jobs: withdraw limits, a wrong record id or message type, a partner applying again. */
    @Test
    public void wrongInputGetsTheServersMessage() {
        // Logging in stores the session, so the activities built directly below act for that
        // account; the controller is not needed.
        mine(DEMO);
        Activity form = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        Ui.waitForText(form, "demo@alipay.com");
        // Empty input, an amount under the minimum and one over the per-request maximum, each with
        // the toast it must bring.
        String[][] cases = {{"", "请输入正确的提现金额"}, {"5", "最低提现金额10元"}, {"9999", "单笔最高提现5000元"}};
        for (String[] c : cases) {
            ((EditText) form.findViewById(R.id.et_cash)).setText(c[0]);
            assertEquals(c[1], submit(form, R.id.btn_submit));
        }
        // No case may reach the success screen.
        assertNull(shadowOf(form).getNextStartedActivity());
        // Cleared so a leftover toast cannot satisfy the next wait.
        ShadowToast.reset();
        // The record id and the message type below are ones the server does not know.
        Robolectric.buildActivity(RebateDetailActivity.class, new Intent().putExtra("rebate_id", 99)).setup();
        Ui.waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        Robolectric.buildActivity(MyMessageActivity.class, new Intent().putExtra("message_type", 9)).setup();
        Ui.waitFor(() -> "消息类型不存在".equals(ShadowToast.getTextOfLatestToast()));
        Activity apply = Robolectric.buildActivity(ApplyPartnerActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.ap_edt_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.ap_edt_number)).setText("demo@alipay.com");
        // The demo account is already a partner, so a second application is refused.
        assertEquals("您已经是合伙人", submit(apply, R.id.ap_btn_commit));
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    /** From the app's start: the Mine tab asks to log in, and the login lands on Mine. */
    private static ActivityController<MainActivity> mine(String phone) {
        Ui.server();
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) start.findViewById(R.id.tb_main)).getChildAt(3).performClick();
        LoginActivity login = Ui.follow(start);
        ((EditText) login.findViewById(R.id.userphone_cet)).setText(phone);
        ((EditText) login.findViewById(R.id.password_cet)).setText("123456");
        tap(login, R.id.login_btn);
        // The login answer arrives later; peek leaves the intent in place so it can be taken
        // below.
        Ui.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // MainActivity is rebuilt from the intent that login started, as the system would launch
        // it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        // The loading placeholder disappears once Mine has its data.
        Ui.waitFor(() -> !screen(main.get()).contains("正在获取"));
        return main;
    }

    /** Taps a view and lets the main looper run (ButterKnife drops a tap that follows another unhandled). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps and waits for the toast that answers. */
    private static String submit(Activity a, int id) {
        // Cleared first, so the toast returned is the one that answers this tap; if none appears
        // within 30 s, waitFor fails.
        ShadowToast.reset();
        tap(a, id);
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * All visible texts of the window, one per line.
     */
    private static String screen(Activity a) {
        return Ui.texts(a.getWindow().getDecorView());
    }

    private static String page(ViewPager pager, int i) {
        // Empty until the fragment's view exists, so callers inside waitFor keep looping instead
        // of failing.
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        return view == null ? "" : Ui.texts(view);
    }

    private static ShadowWebView web(Activity a) {
        // The help article and the banner page both show their content in this WebView.
        return shadowOf((WebView) a.findViewById(R.id.wv_protocol_content));
    }

    /** The list row that shows exactly this text. */
    private static View row(Activity a, String text) {
        // If no view shows the text, find returns null and the loop throws NullPointerException.
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Depth-first search that returns the first match; the whole text must match, and unlike
     * Ui.texts it also searches hidden views.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
