package com.cyvatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvatra.app.app.activity.AddressActivity;
import com.cyvatra.app.app.activity.AddressEditActivity;
import com.cyvatra.app.app.activity.ExpressActivity;
import com.cyvatra.app.app.activity.GuideActivity;
import com.cyvatra.app.app.activity.IntegralInfoActivity;
import com.cyvatra.app.app.activity.IntegralStoreActivity;
import com.cyvatra.app.app.activity.IntegralStoreInfoActivity;
import com.cyvatra.app.app.activity.JFScreeningResultActivity;
import com.cyvatra.app.app.activity.LoginActivity;
import com.cyvatra.app.app.activity.MainActivity;
import com.cyvatra.app.app.activity.MyIntegralActivity;
import com.cyvatra.app.app.activity.OrderActivity;
import com.cyvatra.app.app.activity.OrderConfirmActivity;
import com.cyvatra.app.app.activity.OrderDetailActivity;
import com.cyvatra.app.app.activity.PayModeActivity;
import com.cyvatra.app.app.activity.ScoreDetailActivity;
import com.cyvatra.app.app.activity.ScreeningActivity;
import com.cyvatra.app.app.activity.SettingsActivity;
import com.cyvatra.app.app.activity.TbOrderDetailActivity;
import com.cyvatra.app.app.dialog.TipDialog;
import com.cyvatra.app.app.model.IntegralGoodsInfoBean;
import com.cyvatra.app.common.utils.SPUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Points, orders and address jobs, driven from the launcher through the real screens against the
 * stand-in server. The exchange test spends the demo account's points, so the tests run in name
 * order and read only records that it does not change.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PointsJobsTest {

    /**
     * Account shared by most tests. Job 3 spends 4500 of its 5200 points, so tests named after
     * job3 see 700 and one more points order.
     */
    private static final String DEMO = "13800000000";

    @Before
    public void setUp() {
        // Runs before every test, including the rules tests that sign in on their own.
        Ui.server();
    }

    @Test
    public void job1MyPointsShowsBalanceAndRecordsAndOpensStore() {
        MyIntegralActivity mine = fromHome(DEMO, "我的积分", "签到奖励");
        assertEquals("5200", text(mine, R.id.tv_current_integral));
        assertTrue(Ui.texts(mine.getWindow().getDecorView()).contains("+2800"));
        click(mine.findViewById(R.id.btn_go_shop));
        assertEquals(IntegralStoreActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // Opening the store also finishes the points screen, so back does not return to it.
        assertTrue(mine.isFinishing());
    }

    /** Store from the nav grid: sort popup, hot tab, points-mode filter → results → goods page. */
    @Test
    public void job2StoreSortsFiltersAndOpensGoods() {
        // Low to high puts the cheapest goods first, which only holds once the popup's choice has
        // reloaded the list.
        IntegralStoreActivity store = sortedStore("积分从低到高", "收纳盒三件套");
        assertEquals("积分从低到高", text(store, R.id.store_zonghe));
        click(store.findViewById(R.id.store_duihuanrd));
        waitFirstGoods(store, R.id.rv_goods_list, "10元话费充值");

        click(store.findViewById(R.id.store_shaixuan));
        ScreeningActivity filter = Ui.follow(store);
        // Opened from the points store, the filter hides this row.
        assertEquals(View.GONE, filter.findViewById(R.id.ll_jf_gone).getVisibility());
        tap(filter, "当前可兑换");
        click(filter.findViewById(R.id.btn_ok));
        JFScreeningResultActivity result = Ui.follow(filter);
        // 当前可兑换: 蓝牙耳机 (6000 > 5200 points) and 坚果礼盒 (out of stock) are left out, highest first.
        waitFirstGoods(result, R.id.screening_res_rv, "电动牙刷");
        assertFalse(Ui.texts(result.getWindow().getDecorView()).contains("蓝牙耳机"));
        tap(result, "电动牙刷");
        IntegralStoreInfoActivity info = Ui.follow(result);
        // The goods page fills after its reply, so wait for the stock line before reading the
        // price.
        Ui.waitForText(info, "库存剩余 30");
        assertEquals("¥19+4500积分", text(info, R.id.tv_jifen));
        // Back from the innermost screen outwards, and each one must finish.
        for (Activity screen : new Activity[]{info, result, store}) {
            click(screen.findViewById(R.id.iv_back));
            assertTrue(screen.isFinishing());
        }
    }

    /**
     * Goods with a cash part: default address, quantity (too many for the points, then below 1),
     * another address picked on the address list, submit → order made, points taken, pay screen.
     */
    @Test
    public void job3ExchangeTakesPointsAndOpensPayMode() {
        // High to low puts 蓝牙耳机 (6000 points) first.
        IntegralStoreActivity store = sortedStore("积分从高到低", "蓝牙耳机");
        tap(store, "电动牙刷");
        IntegralStoreInfoActivity info = Ui.follow(store);
        Ui.waitForText(info, "库存剩余 30");
        click(info.findViewById(R.id.info_exchange));
        OrderConfirmActivity confirm = Ui.follow(info);
        Ui.waitForText(confirm, "建国路88号1单元101");
        // Quantity 2 doubles both parts: 19 × 2 = ¥38 and 4500 × 2 = 9000 points. That is more
        // than the 5200 balance, so submitting is refused.
        click(confirm.findViewById(R.id.oc_iv_jia));
        assertEquals("¥38+9000积分", text(confirm, R.id.oc_tv_price));
        click(confirm.findViewById(R.id.oc_tv_submit));
        waitToast("积分不足");
        // The first minus goes from 2 to 1. The second would reach 0, so it is refused with a
        // toast and the price stays at one unit.
        click(confirm.findViewById(R.id.oc_iv_jian));
        click(confirm.findViewById(R.id.oc_iv_jian));
        assertEquals("数量不能小于1", ShadowToast.getTextOfLatestToast());
        assertEquals("¥19+4500积分", text(confirm, R.id.oc_tv_price));

        click(confirm.findViewById(R.id.oc_ll_address));
        // The picker is started for a result. The test builds it from that intent and hands its
        // result back through receiveResult.
        Intent choose = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, choose).setup().get();
        Ui.waitForText(addresses, "李四    13900000000");
        tap(addresses, "李四    13900000000");
        assertTrue(addresses.isFinishing());
        shadowOf(confirm).receiveResult(choose, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("天河路385号", text(confirm, R.id.oc_tv_address));
        // getNextStartedActivity removes entries. Draining the queue leaves the peek below to see
        // only what submit starts.
        while (shadowOf(confirm).getNextStartedActivity() != null) {
            // the address list, already handled above
        }
        click(confirm.findViewById(R.id.oc_tv_submit));
        // peek leaves the entry in place for Ui.follow.
        Ui.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayModeActivity pay = Ui.follow(confirm);
        // The pay screen shows only the cash part of one unit.
        assertEquals("¥19", text(pay, R.id.pm_tv_price));
        // Both pay options only show a toast, so the count rises by exactly two.
        int toasts = ShadowToast.shownToastCount();
        click(pay.findViewById(R.id.pm_rl_ali));
        click(pay.findViewById(R.id.pm_rl_wechat));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("暂未开发", ShadowToast.getTextOfLatestToast());

        MyIntegralActivity mine = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        Ui.waitForText(mine, "-4500");
        // 5200 - 4500 = 700 after the exchange.
        assertEquals("700", text(mine, R.id.tv_current_integral));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The new order is listed under the points orders, not the first tab.
        click(orders.findViewById(R.id.tv_integral_order));
        Ui.waitForText(orders, "电动牙刷");
    }

    /**
     * Settings → 收货地址 for a member with none: add two (first with empty fields, then a short
     * phone), edit one (its region comes back in the picker), make the other default, delete one.
     */
    @Test
    public void job4AddressesAddEditSetDefaultDelete() {
        // This member has no addresses, so the list starts empty.
        login("13800000003");
        MainActivity main = home();
        tap(main, "我的");
        click(main.findViewById(R.id.iv_setting));
        SettingsActivity settings = Ui.follow(main);
        click(settings.findViewById(R.id.rl_address));
        // Kept as a controller so pause/resume can make the list reload after each save.
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        AddressActivity addresses = list.get();
        Ui.waitForText(addresses, "暂无收货地址");

        tap(addresses, "添加新地址");
        AddressEditActivity edit = Ui.follow(addresses);
        // Saving with every field empty is refused.
        click(edit.findViewById(R.id.btn_handle_address));
        assertEquals("信息不全，无法添加地址", ShadowToast.getTextOfLatestToast());
        // the region row tapped twice before the regions arrive: the later reply does not list the
        // provinces twice (fillAndSave counts them)
        click(edit.findViewById(R.id.ll_pcd));
        click(edit.findViewById(R.id.ll_pcd));
        // Waits 500 ms so both region replies have arrived before fillAndSave opens the picker and
        // counts the provinces.
        long settled = System.currentTimeMillis() + 500;
        Ui.waitFor(() -> System.currentTimeMillis() > settled);
        // A 7-digit phone is refused, and the screen stays open for the corrected one.
        fillAndSave(edit, "王五", "1370000", "科技园1号", "广东省", "深圳市", "南山区");
        waitToast("请输入正确的手机号");
        ((EditText) edit.findViewById(R.id.cet_phone_num)).setText("13700000000");
        click(edit.findViewById(R.id.btn_handle_address));
        waitToast("保存成功");
        assertTrue(edit.isFinishing());
        // Back at the front, the list reloads and shows the saved address.
        list.pause().resume();
        tap(addresses, "添加新地址");
        fillAndSave(Ui.follow(addresses), "赵六", "13600000000", "南京路2号", "上海市", "上海市", "黄浦区");
        waitToast("保存成功");
        list.pause().resume();
        Ui.waitForText(addresses, "赵六    13600000000");

        click(row(addresses, "王五    13700000000").findViewById(R.id.ll_edit_address));
        edit = Ui.follow(addresses);
        // Editing brings back the saved region as one joined text.
        Ui.waitForText(edit, "广东省深圳市南山区");
        ((EditText) edit.findViewById(R.id.cet_name)).setText("王五五");
        click(edit.findViewById(R.id.btn_handle_address));
        waitToast("保存成功");
        list.pause().resume();
        Ui.waitForText(addresses, "王五五    13700000000");

        click(row(addresses, "赵六    13600000000").findViewById(R.id.ll_set_default));
        waitToast("设置成功");
        RecyclerView rows = addresses.findViewById(R.id.rv_address_list);
        // The new default moves to the top row.
        Ui.waitFor(() -> find(rows.getChildAt(0), "赵六    13600000000") != null);
        click(row(addresses, "王五五    13700000000").findViewById(R.id.ll_delete_address));
        // Deleting asks first through a dialog with the tag "delete".
        TipDialog tip = (TipDialog) addresses.getSupportFragmentManager().findFragmentByTag("delete");
        assertEquals("确认删除当前地址", ((TextView) tip.getView().findViewById(R.id.tv_tip_content)).getText());
        click(tip.getView().findViewById(R.id.tv_tip_ok));
        waitToast("删除成功");
        // One of the two addresses is left.
        Ui.waitFor(() -> rows.getChildCount() == 1);
    }

    /**
     * Orders from the nav grid: a Taobao state tab and its order's detail; the points list's
     * 待发货 tab (no tracking) and 待收货 tab with tracking steps and the order's detail.
     */
    @Test
    public void job5OrdersTabsDetailsAndTracking() throws Exception {
        OrderActivity orders = fromHome(DEMO, "我的订单", "订单号：TB2024060101");
        // The 无效订单 tab shows only its own order, not the one on the first tab.
        showTab(orders, "无效订单", "订单号：TB2024051504", "TB2024060101");
        tap(page(orders), "订单号：TB2024051504");
        TbOrderDetailActivity tbDetail = Ui.follow(orders);
        Ui.waitForText(tbDetail, "¥119.0");
        assertEquals("无效订单", text(tbDetail, R.id.tv_order_state));
        assertEquals("¥119.0", text(tbDetail, R.id.tv_price));

        click(orders.findViewById(R.id.tv_integral_order));
        // Pending shipment has no 查看物流 link. Pending receipt has one, and its order differs from
        // this one.
        showTab(orders, "待发货", "订单号：JF20240001", "查看物流");
        showTab(orders, "待收货", "订单号：JF20240002", "JF20240001");
        tap(page(orders), "查看物流");
        ExpressActivity express = Ui.follow(orders);
        Ui.waitForText(express, "快件已到达【北京朝阳集散中心】");
        assertEquals("运单编号：SF1234567890", text(express, R.id.tv_express_no));
        tap(page(orders), "订单号：JF20240002");
        OrderDetailActivity detail = Ui.follow(orders);
        Ui.waitForText(detail, "请尽快发货");
        assertEquals("收件人：张三   13800000000", text(detail, R.id.tv_name_and_phone));
        assertEquals("已发货", text(detail, R.id.tv_order_state));

        // the session ends elsewhere: each list says so, where it used to stop silently
        Ui.post("api/logout", "{\"token\":\"" + SPUtils.get(orders, "user_token", "") + "\"}");
        // waitToast reads only the latest toast, so clear it. A toast from before the logout would
        // otherwise pass at once.
        ShadowToast.reset();
        // Loading more on a list that is already shown.
        Ui.loadMore(page(orders).findViewById(R.id.refresh_layout), page(orders).findViewById(R.id.rv_order));
        waitToast("登录已过期，请重新登录");
        ShadowToast.reset();
        // A new screen's first load.
        OrderActivity again = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitToast("登录已过期，请重新登录");
        ShadowToast.reset();
        // Loading more on the new screen.
        Ui.loadMore(page(again).findViewById(R.id.refresh_layout), page(again).findViewById(R.id.rv_order));
        waitToast("登录已过期，请重新登录");
    }

    /**
     * Points records from the nav grid, after the login it asks for: the 全部, 收入 and 支出 tabs,
     * and a record's detail with the balance right after it.
     */
    @Test
    public void job6PointsRecordsByTypeAndDetail() {
        MainActivity main = home();
        tap(main, "积分明细");
        // Logged out, the records entry opens the login screen instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        IntegralInfoActivity records = fromHome(DEMO, "积分明细", "+6400");
        ViewPager pager = records.findViewById(R.id.vp_record);
        assertTrue(Ui.texts(records.findViewById(R.id.tl_record)).startsWith("全部\n收入\n支出"));
        assertTrue(Ui.texts(pagerPage(pager)).contains("-1600"));
        tap(records, "收入");
        // The tab's page view may not exist yet right after the switch, hence the null check.
        Ui.waitFor(() -> pagerPage(pager) != null && Ui.texts(pagerPage(pager)).contains("+2800"));
        assertFalse(Ui.texts(pagerPage(pager)).contains("-1600"));
        tap(records, "支出");
        Ui.waitFor(() -> pagerPage(pager) != null && Ui.texts(pagerPage(pager)).contains("-1600"));
        // No "+" anywhere means no income record leaked into the expense tab.
        assertFalse(Ui.texts(pagerPage(pager)).contains("+"));
        tap(pagerPage(pager), "-1600");
        ScoreDetailActivity detail = Ui.follow(records);
        Ui.waitForText(detail, "P20240004");
        assertEquals("支出", text(detail, R.id.tv_score_direction));
        assertEquals("3900", text(detail, R.id.tv_score_overage)); // 5200 - 2800 + 1500 (+ 4500 once job 3 has spent it)
    }

    /** Logged out, the home entry to the points store asks for a login first. */
    @Test
    public void rulesLoggedOutStoreEntryOpensLogin() {
        MainActivity main = home();
        tap(main, "积分商城");
        // Same rule for the store entry: no login, no store.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A member without addresses gets no default address, and submitting is refused. */
    @Test
    public void rulesExchangeWithoutAddressIsRefused() {
        login("13800000002");
        IntegralStoreInfoActivity info = Robolectric.buildActivity(IntegralStoreInfoActivity.class,
                new Intent().putExtra("id", "7")).setup().get();
        Ui.waitForText(info, "10元话费充值");
        click(info.findViewById(R.id.info_exchange));
        OrderConfirmActivity confirm = Ui.follow(info);
        Ui.waitFor(() -> confirm.findViewById(R.id.oc_no_address).getVisibility() == View.VISIBLE);
        click(confirm.findViewById(R.id.oc_tv_submit));
        // With no default address, submitting is refused before any request.
        assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    /** A cash part with a fraction is shown and multiplied as it is. */
    @Test
    public void rulesCashPriceWithAFraction() {
        IntegralGoodsInfoBean bean = new Gson().fromJson("{\"ID\":\"3\",\"name\":\"蓝牙耳机\",\"price\":\"9.9\",\"point\":\"100\"}",
                IntegralGoodsInfoBean.class);
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        // The fraction is kept as it is.
        assertEquals("¥9.9+100积分", text(confirm, R.id.oc_tv_price));
        click(confirm.findViewById(R.id.oc_iv_jia));
        // 9.9 × 2 = 19.8 and 100 × 2 = 200.
        assertEquals("¥19.8+200积分", text(confirm, R.id.oc_tv_price));
    }

    /** On the points filter result, the 积分 tab sorts low to high, then high to low. */
    @Test
    public void rulesPointsSortTabToggles() {
        login(DEMO);
        Bundle data = new Bundle();
        data.putString("keyword", "");
        data.putInt("order", 0);
        JFScreeningResultActivity result = Robolectric.buildActivity(JFScreeningResultActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        Ui.waitForText(result, "20000mAh充电宝");
        // The first tap sorts low to high, and the second reverses it.
        click(result.findViewById(R.id.screening_res_daoshoujia));
        waitFirstGoods(result, R.id.screening_res_rv, "收纳盒三件套");
        click(result.findViewById(R.id.screening_res_daoshoujia));
        waitFirstGoods(result, R.id.screening_res_rv, "蓝牙耳机");
    }

    // ------------------------------------------------------------------ helpers

    /** The shown page of the order screen's pager (the OrderFragment of the current tab). */
    private static View page(OrderActivity orders) {
        return pagerPage(orders.findViewById(R.id.vp_order));
    }

    /** The shown page of a pager of fragments. */
    private static View pagerPage(ViewPager pager) {
        // getView() is null until the fragment has a view, so the waits check for null first.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Taps the order tab; its page shows the one text and not the other. */
    private static void showTab(OrderActivity orders, String tab, String shown, String absent) {
        tap(orders, tab);
        // Waits for the page to exist and hold the text; only then checks the other text is
        // absent.
        Ui.waitFor(() -> page(orders) != null && Ui.texts(page(orders)).contains(shown));
        assertFalse(Ui.texts(page(orders)).contains(absent));
    }

    /** Types an address, picks its region in the province/city/area picker and taps save. */
    private static void fillAndSave(AddressEditActivity edit, String name, String phone, String street, String... region) {
        ((EditText) edit.findViewById(R.id.cet_name)).setText(name);
        ((EditText) edit.findViewById(R.id.cet_phone_num)).setText(phone);
        ((EditText) edit.findViewById(R.id.cet_address)).setText(street);
        ((EditText) edit.findViewById(R.id.cet_zip_code)).setText("518000");
        click(edit.findViewById(R.id.ll_pcd));
        // The picker shows only once the regions have loaded, so wait for its 确定 button.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The province list must hold exactly three entries. A second load appended to it would
        // fail here.
        assertEquals(3, ((AdapterView<?>) find(picker, "北京市").getParent()).getCount());
        // region takes three names in order: province, city, area. They are joined for the check
        // below.
        for (String name0 : region) {
            tap(picker, name0);
        }
        tap(picker, "确定");
        assertEquals(region[0] + region[1] + region[2], text(edit, R.id.tv_pcd));
        click(edit.findViewById(R.id.btn_handle_address));
    }

    /** The address list row that shows the text. */
    private static View row(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // The text must be shown; the walk climbs to the row's root layout.
        while (v.getId() != R.id.item_address_ll) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void waitToast(String text) {
        // Only the latest toast counts. An earlier toast with the same text passes at once unless
        // toasts were reset.
        Ui.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The store from the home nav grid, sorted through its 综合排序 popup. */
    private static IntegralStoreActivity sortedStore(String order, String first) {
        IntegralStoreActivity store = fromHome(DEMO, "积分商城", "20000mAh充电宝");
        click(store.findViewById(R.id.store_zonghe));
        // The sort options sit in a popup window, not in the activity's window.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), order);
        waitFirstGoods(store, R.id.rv_goods_list, first);
        return store;
    }

    private static void waitFirstGoods(Activity a, int listId, String name) {
        RecyclerView list = a.findViewById(listId);
        // The first row only matches once the list has reloaded in the expected order.
        Ui.waitFor(() -> list.getChildCount() > 0
                && name.contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.item_goods_title)).getText()));
    }

    /** Signs in on the login screen as a user would. */
    private static void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userphone_cet)).setText(phone);
        ((EditText) login.findViewById(R.id.password_cet)).setText("123456");
        click(login.findViewById(R.id.login_btn));
        // A successful login finishes the screen; a failed one would leave this wait hanging.
        Ui.waitFor(login::isFinishing);
    }

    /** Signs in, then opens the home nav entry and waits for the text on the screen it opens. */
    private static <T extends Activity> T fromHome(String phone, String nav, String shown) {
        login(phone);
        MainActivity main = home();
        tap(main, nav);
        T screen = Ui.follow(main);
        Ui.waitForText(screen, shown);
        return screen;
    }

    /** Launcher → guide's finish button → main screen with the home nav grid loaded. */
    private static MainActivity home() {
        // ACTION_MAIN starts the guide as the launcher does.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        click(guide.findViewById(R.id.finish_btn));
        MainActivity main = Ui.follow(guide);
        Ui.waitForText(main, "我的积分");
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A click, then the main looper runs (ButterKnife drops a second click until it has). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the shown text: its clickable ancestor, or its row of a list. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            // Lists every shown text so a failing tap shows what was on screen.
            throw new AssertionError("no \"" + text + "\" on\n" + Ui.texts(root));
        }
        // Climbs to a clickable ancestor. It stops early at a list row, because rows answer
        // through the list's item listener.
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            // The position is passed as the id as well.
            list.performItemClick(v, pos, pos);
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            click(v);
        }
    }

    private static View find(View v, String text) {
        // Hidden and gone views are skipped with their whole subtree, so they never match.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact match of the whole text, not a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth-first in child order; the first match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
