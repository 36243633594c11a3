/*
 * Exercises home, category, search, screening and content screens under Robolectric, asserting on
 * visible text, list sizes, which activity each tap starts, and the last page or share recorded by
 * AlibcTrade and ShareAction. Views are located by their text through find and tap, which walk the
 * view tree depth-first and climb to the nearest clickable ancestor; click lets the main looper
 * run through Ui.waitFor so handlers finish before the next step. main() waits for home content,
 * and home() and category() dig the fragments out of their managers. started() pops each started
 * intent, so every check sees only the start it caused.
 */
package com.cyvatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.cyvatra.app.app.activity.LoginActivity;
import com.cyvatra.app.app.activity.NewsContentActivity;
import com.cyvatra.app.app.activity.ScreeningActivity;
import com.cyvatra.app.app.activity.SearchActivity;
import com.cyvatra.app.app.activity.SearchAllActivity;
import com.cyvatra.app.app.activity.ShareRecommendActivity;
import com.cyvatra.app.app.adapter.CategoryPageAdapter;
import com.cyvatra.app.app.model.NavBean;
import com.cyvatra.app.common.utils.AdHandlerUtils;
import com.cyvatra.app.common.widget.CustomDialog;
import com.umeng.socialize.ShareAction;

import com.cyvatra.app.app.activity.MainActivity;
import com.cyvatra.app.app.fragment.FirstTabFrag;
import com.cyvatra.app.app.fragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Home, goods, search and content jobs, driven through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void server() {
        // Runs before each test; main() then waits for seeded home content such as 手撕面包整箱早餐.
        Ui.server();
    }

    /** Home tab from the server; banner, nav and ad entries open their targets; pull to refresh reloads. */
    @Test
    public void homeTabShowsServerContentAndOpensTargets() {
        MainActivity main = main();
        View home = home(main);
        String screen = Ui.texts(home);
        // The screen text is the assertion message, to show what the home tab held.
        assertTrue(screen, screen.contains("排行榜") && screen.contains("618大促预热开启") && screen.contains("手撕面包整箱早餐"));
        // The banner's pager is its first child; clickPage taps one of its pages by position.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_home)).getChildAt(0);
        clickPage(banner, 0); // goods:防晒衣
        // The started screen must list the linked product.
        Ui.waitForText(Ui.follow(main), "防晒衣女夏季冰丝");
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        // Ui.pull drags the refresh layout; it must report refreshing, then stop once the reload
        // is done.
        Ui.pull(refresh, 600);
        assertTrue(refresh.isRefreshing());
        Ui.waitFor(() -> !refresh.isRefreshing());
    }

    /** Every seeded nav, banner and ad link reaches its screen; login-only screens ask for login first; bad links do nothing. */
    @Test
    public void serverLinksMapToScreens() {
        MainActivity main = main();
        View home = home(main);
        // Eleven names, tapped in order; before sign-in the login-only entries start
        // LoginActivity.
        String[] navs = {"排行榜", "专题", "积分商城", "品牌特卖", "连衣裙", "我的积分", "积分明细", "我的订单", "浏览足迹", "常见问题", "搜索"};
        assertEquals("[RankActivity, TopicActivity, LoginActivity, BrandsActivity, ScreeningResultActivity, LoginActivity,"
                + " LoginActivity, LoginActivity, LoginActivity, CommonProblemActivity, SearchActivity]", opened(main, home, navs));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_home)).getChildAt(0);
        StringBuilder banners = new StringBuilder();
        for (int i = 0; i < 4; i++) { // the home asks for four banners
            clickPage(banner, i);
            Intent intent = shadowOf(main).getNextStartedActivity();
            banners.append(name(intent)).append(' ');
            // The third banner opens HtmlActivity; its URL extra must end in /page/20.
            if (i == 2) {
                assertTrue(intent.getStringExtra("extra_url"), intent.getStringExtra("extra_url").endsWith("/page/20"));
            }
        }
        assertEquals("ScreeningResultActivity BrandProductActivity HtmlActivity TopicActivity ", banners.toString());
        // After sign-in the five login-only entries open their real screens.
        signIn(Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get());
        assertEquals("[IntegralStoreActivity, MyIntegralActivity, IntegralInfoActivity, OrderActivity, BrowsingHistoryActivity]",
                opened(main, home, "积分商城", "我的积分", "积分明细", "我的订单", "浏览足迹"));
        // The two corner ads start their screens; started() pops each intent.
        click(home.findViewById(R.id.iv_right_top_ad));
        assertEquals("MyRebateActivity", started(main));
        click(home.findViewById(R.id.iv_right_bottom_ad));
        assertEquals("ShareRecommendActivity", started(main));
        // a wrong brand id, an unknown screen name and an unknown type start nothing
        for (String[] bad : new String[][]{{"2", "brand:x"}, {"2", "nowhere"}, {"3", "rank"}}) {
            NavBean bean = new NavBean();
            // Type comes from the first string and link from the second, e.g. type 2 with brand:x.
            bean.type = Integer.parseInt(bad[0]);
            bean.link = bad[1];
            AdHandlerUtils.handleNavBean(bean, main);
            // started() gives null when no activity was queued, so a bad bean must start nothing.
            assertNull(bad[1], started(main));
        }
    }

    /** Category tabs from the server, the "more" popup, sort bar, second-level filter, load more, filter button. */
    @Test
    public void categoryTabsListTheirGoods() {
        MainActivity main = main();
        FirstTabFrag first = frag(main.getSupportFragmentManager(), FirstTabFrag.class);
        View tabs = first.getView().findViewById(R.id.tl_type);
        // Tab titles come from the server; the expected text lists them one per line.
        assertTrue(Ui.texts(tabs), Ui.texts(tabs).startsWith("精选\n女装\n男装\n美食\n数码\n居家"));
        tap(tabs, "女装");
        // 女装 is tab 1, so its page is index 1.
        View women = category(first, 1);
        Ui.waitForText(main, "法式碎花连衣裙夏季新款");
        RecyclerView list = women.findViewById(R.id.common_frag_rv);
        // The first page holds 20 goods; one load-more adds 6, for 26.
        assertEquals(20, list.getAdapter().getItemCount());
        Ui.loadMore(women.findViewById(R.id.refresh_layout), list);
        assertEquals(26, list.getAdapter().getItemCount());
        click(women.findViewById(R.id.tv_sell_sort));
        // A sort reloads from the first page, so the count goes back to 20 with a new leader.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 20 && "防晒衣女夏季冰丝".equals(firstTitle(list)));
        tap(women.findViewById(R.id.ll_two_level), "T恤");
        // The T恤 second-level filter narrows the list to 5 goods.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 5 && "纯棉短袖T恤女宽松".equals(firstTitle(list)));
        tap(tabs, "女装"); // reselecting the tab drops the second-level filter
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 20);
        click(women.findViewById(R.id.tv_price_sort)); // price: high to low, then low to high
        Ui.waitFor(() -> "风衣女中长款".equals(firstTitle(list)));
        click(women.findViewById(R.id.tv_price_sort));
        Ui.waitFor(() -> "印花圆领T恤百搭".equals(firstTitle(list)));
        click(women.findViewById(R.id.rl_filter));
        assertEquals("ScreeningActivity", started(main));
        click(first.getView().findViewById(R.id.ll_more));
        // The more button shows a popup; the tap finds 数码 inside the application's latest popup
        // window.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "数码");
        // 数码 is fifth in the tab order checked above; counting 精选 as 0, it is index 4.
        assertEquals(4, ((ViewPager) first.getView().findViewById(R.id.vp_type)).getCurrentItem());
        RecyclerView digital = category(first, 4).findViewById(R.id.common_frag_rv);
        Ui.waitFor(() -> "快充数据线三合一".equals(firstTitle(digital)));
    }

    /** A product asks for login when logged out, then opens its Taobao page (unpaid) and shares its link. */
    @Test
    public void productNeedsLoginThenOpensTaobaoAndShares() {
        MainActivity main = main();
        View home = home(main);
        // Logged out, a product tap opens LoginActivity.
        tap(home, "手撕面包整箱早餐");
        LoginActivity login = Ui.follow(main);
        ((EditText) login.findViewById(R.id.userphone_cet)).setText("1380000");
        click(login.findViewById(R.id.login_btn));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        signIn(login);
        // Signed in, the same tap opens the coupon page, read back from AlibcTrade's last page.
        tap(home, "手撕面包整箱早餐");
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=3002", AlibcTrade.getLastPage().genOpenUrl());
        // item() climbs from the title to its list row, so that row's own share button is used.
        click(item(home, "手撕面包整箱早餐").findViewById(R.id.rl_share));
        assertEquals("https://item.taobao.com/item.htm?id=3002", ShareAction.getLastShare().getWeb().toUrl());
        assertEquals("手撕面包整箱早餐", ShareAction.getLastShare().getWeb().getTitle());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** SearchAllActivity from the home box in both modes with paging; an empty keyword is refused. */
    @Test
    public void searchAllFromHomeBoxInBothModes() {
        MainActivity main = main();
        tap(frag(main.getSupportFragmentManager(), FirstTabFrag.class).getView(), "搜索商品，领券省钱");
        SearchAllActivity search = Ui.follow(main);
        click(search.findViewById(R.id.tv_search));
        // An empty keyword is refused with a toast.
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search_key)).setText("裙");
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = search.findViewById(R.id.rv_search);
        // 裙 yields 8 rows led by 百褶中长半身裙.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 8 && "百褶中长半身裙".equals(firstTitle(list)));
        Ui.loadMore(search.findViewById(R.id.refresh_layout), list); // page 2 is empty: nothing added twice
        assertEquals(8, list.getAdapter().getItemCount());
        // The type label opens the mode choice; the second click picks the all-goods mode, which
        // returns 11 rows.
        click(search.findViewById(R.id.tv_search_type));
        click(search.findViewById(R.id.tv_search_all));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 11);
        ((EditText) search.findViewById(R.id.et_search_key)).setText("辣条");
        click(search.findViewById(R.id.tv_search));
        Ui.waitFor(() -> "辣条小零食大礼包".equals(firstTitle(list)));
        signIn(Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get());
        tap(list, "辣条小零食大礼包"); // no coupon: the item's own page
        assertEquals("https://item.taobao.com/item.htm?id=3003", AlibcTrade.getLastPage().genOpenUrl());
        ((EditText) search.findViewById(R.id.et_search_key)).setText("裙"); // coupon rows in the row that showed no coupon
        click(search.findViewById(R.id.tv_search));
        // childCount > 1 makes sure rows have been laid out before they are inspected.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 11 && list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // In each row the origin-price label and value must be shown or hidden together, even
            // in rows reused from the 辣条 result.
            assertEquals(row.findViewById(R.id.tv_origin_price).getVisibility(), row.findViewById(R.id.origin_price).getVisibility());
        }
        ((EditText) search.findViewById(R.id.et_search_key)).setText("手表"); // nothing found: the no-result picture
        click(search.findViewById(R.id.tv_search));
        // An empty result shows the no-result picture and leaves the list empty.
        Ui.waitFor(() -> search.findViewById(R.id.iv_no_result).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The clipboard prompt and the coupon-search tab's buttons lead to SearchAllActivity. */
    @Test
    public void clipboardPromptAndCouponTabOpenSearch() {
        // The clipboard is filled before MainActivity is created, so on start it finds 连衣裙 and
        // shows its prompt dialog.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", "连衣裙"));
        MainActivity main = main();
        // Confirms each shown CustomDialog; the confirm starts the search screen that Ui.follow
        // picks up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomDialog) {
                click(d.findViewById(R.id.btn_custom_dialog_confirm));
            }
        }
        Activity search = Ui.follow(main);
        Ui.waitForText(search, "法式碎花连衣裙夏季新款");
        // Tab 1 holds the coupon-search page and its three buttons.
        click(((ViewGroup) main.findViewById(R.id.tb_main)).getChildAt(1));
        for (int id : new int[]{R.id.btn_search_jd, R.id.btn_search_pdd, R.id.btn_search_1688}) {
            click(main.findViewById(id));
            assertEquals("SearchAllActivity", started(main));
        }
    }

    /** SearchActivity's hot words and history open SearchResultActivity; an empty search is refused. */
    @Test
    public void searchPageHotWordsAndHistory() {
        MainActivity main = main();
        View home = home(main);
        // 搜索 in the nav grid opens SearchActivity.
        tap(home, "搜索");
        SearchActivity search = Ui.follow(main);
        click(search.findViewById(R.id.tv_search_edit_search));
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        // A hot word runs a search, opens the result screen and is added to history.
        tap(search.findViewById(R.id.hot_list), "生活用品"); // a category's name
        Ui.waitForText(Ui.follow(search), "桌面收纳盒抽屉式");
        tap(home, "搜索");
        SearchActivity again = Ui.follow(main);
        // The history entry is passed on as the search_key extra.
        tap(again.findViewById(R.id.history_list), "生活用品");
        Intent result = shadowOf(again).getNextStartedActivity();
        assertEquals("生活用品", result.getStringExtra("search_key"));
        click(again.findViewById(R.id.clear_history));
        // Clearing history empties the list's text.
        Ui.waitFor(() -> Ui.texts(again.findViewById(R.id.history_list)).isEmpty());
    }

    /** ScreeningActivity from the category filter button, all criteria, then re-sorting the result. */
    @Test
    public void screeningCriteriaAndResort() {
        MainActivity main = main();
        FirstTabFrag first = frag(main.getSupportFragmentManager(), FirstTabFrag.class);
        tap(first.getView().findViewById(R.id.tl_type), "女装");
        click(category(first, 1).findViewById(R.id.rl_filter));
        ScreeningActivity screening = Ui.follow(main);
        // The channel and category options both load from the server, so both are awaited before
        // picking.
        Ui.waitForText(screening, "领券优惠");
        Ui.waitForText(screening, "居家");
        ((EditText) screening.findViewById(R.id.edt_keywords)).setText("裙");
        // Criteria: keyword 裙, ascending price, price 50 to 200, the 领券优惠 channel and the 女装
        // category.
        tap(screening.findViewById(R.id.id_flowlayout), "到手价从低到高");
        ((EditText) screening.findViewById(R.id.edt_low_price)).setText("50");
        ((EditText) screening.findViewById(R.id.edt_high_price)).setText("200");
        tap(screening.findViewById(R.id.screening_rv_pindao), "领券优惠");
        tap(screening.findViewById(R.id.screening_rv_classify), "女装");
        click(screening.findViewById(R.id.btn_ok));
        Activity result = Ui.follow(screening);
        RecyclerView list = result.findViewById(R.id.screening_res_rv);
        // These criteria give 8 results, cheapest first.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 8 && "网纱蓬蓬半身裙".equals(firstTitle(list)));
        click(result.findViewById(R.id.screening_res_daoshoujia)); // price high to low
        Ui.waitFor(() -> "法式碎花连衣裙夏季新款".equals(firstTitle(list)));
        click(result.findViewById(R.id.screening_res_daoshoujia)); // and back
        Ui.waitFor(() -> "网纱蓬蓬半身裙".equals(firstTitle(list)));
    }

    /** With nothing chosen all goods come in pages; a price range upside down gets the server's refusal. */
    @Test
    public void screeningPagesAndRefusesUpsideDownPrices() {
        // Built with an empty intent, so no category is preset.
        ScreeningActivity screening = Robolectric.buildActivity(ScreeningActivity.class, new Intent()).setup().get();
        click(screening.findViewById(R.id.btn_ok));
        Activity result = Ui.follow(screening);
        RecyclerView list = result.findViewById(R.id.screening_res_rv);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 20);
        Ui.loadMore(result.findViewById(R.id.refresh_layout), list);
        Ui.loadMore(result.findViewById(R.id.refresh_layout), list);
        // 20 on the first page; two load-mores reach 44.
        assertEquals(44, list.getAdapter().getItemCount());
        click(result.findViewById(R.id.screening_res_xiaoliang));
        // The sales sort reloads page one: 20 rows, 手撕面包整箱早餐 first.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 20 && "手撕面包整箱早餐".equals(firstTitle(list)));
        ((EditText) screening.findViewById(R.id.edt_low_price)).setText("100");
        ((EditText) screening.findViewById(R.id.edt_high_price)).setText("10");
        // Low 100 above high 10; a result screen still opens, and it shows the server's refusal.
        click(screening.findViewById(R.id.btn_ok));
        Ui.follow(screening);
        Ui.waitFor(() -> "最低价不能高于最高价".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Rank list (paged), topics and a topic, news and a news item, from the home page. */
    @Test
    public void rankBrandTopicAndNewsFromHome() {
        MainActivity main = main();
        View home = home(main);
        tap(home, "排行榜");
        Activity rank = Ui.follow(main);
        RecyclerView ranked = rank.findViewById(R.id.rv_rank);
        // The rank list pages in 20s: 20 at first, 40 after one load-more.
        Ui.waitFor(() -> ranked.getAdapter().getItemCount() == 20 && "手撕面包整箱早餐".equals(firstTitle(ranked)));
        Ui.loadMore(rank.findViewById(R.id.refresh_layout), ranked);
        assertEquals(40, ranked.getAdapter().getItemCount());
        tap(home, "专题");
        Activity topics = Ui.follow(main);
        Ui.waitForText(topics, "通勤衬衫怎么选");
        tap(topics.findViewById(R.id.tv_best_main), "夏日清凉穿搭指南");
        Activity topic = Ui.follow(topics);
        Ui.waitForText(topic, "雪纺吊带长裙度假风");
        assertTrue(Ui.texts(topic.getWindow().getDecorView()).contains("夏日清凉穿搭指南"));
        click(home.findViewById(R.id.ll_news_entry));
        Activity news = Ui.follow(main);
        Ui.waitForText(news, "新人专享：注册即送100积分");
        tap(news.findViewById(R.id.rv_news), "新人专享：注册即送100积分");
        Activity item = Ui.follow(news);
        // contentEquals compares the TextView's CharSequence without converting it.
        Ui.waitFor(() -> "新人专享：注册即送100积分".contentEquals(((TextView) item.findViewById(R.id.tv_news_title)).getText()));
        // an unknown article shows the server's word
        Robolectric.buildActivity(NewsContentActivity.class, new Intent().putExtra("id", 999)).setup();
        Ui.waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Brand list from the home nav grid: the server's brands; a brand opens its products. */
    @Test
    public void brandListOpensABrandsProducts() {
        MainActivity main = main();
        tap(home(main), "品牌特卖");
        Activity brands = Ui.follow(main);
        Ui.waitForText(brands, "原创女装设计品牌");
        RecyclerView list = brands.findViewById(R.id.fragment_brands); // the fragment's list takes the id of its tag
        // Five seeded brands.
        assertEquals(5, list.getAdapter().getItemCount());
        tap(list, "花间集");
        Activity brand = Ui.follow(brands);
        Ui.waitForText(brand, "原创女装设计品牌");
        // The brand's product list holds 8 goods.
        assertEquals(8, ((RecyclerView) brand.findViewById(R.id.rv_goods_list)).getAdapter().getItemCount());
    }

    /** Browsing history grouped by day, newest first; a product in it opens Taobao. */
    @Test
    public void browsingHistoryGroupedByDay() {
        MainActivity main = main();
        View home = home(main);
        signIn(Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get());
        tap(home, "浏览足迹");
        Activity history = Ui.follow(main);
        Ui.waitForText(history, "法式碎花连衣裙夏季新款");
        String screen = Ui.texts(history.findViewById(R.id.rv_history));
        // Day headers are matched by LocalDate's ISO text, so both days are computed at run time.
        LocalDate today = LocalDate.now();
        int d0 = screen.indexOf(today.toString());
        int d1 = screen.indexOf(today.minusDays(1).toString());
        // Order must be today's header, 泡泡袖方领连衣裙, yesterday's header, 手撕面包整箱早餐; a -1 from a
        // missing header breaks the chain.
        assertTrue(screen, d0 >= 0 && d0 < screen.indexOf("泡泡袖方领连衣裙") && screen.indexOf("泡泡袖方领连衣裙") < d1
                && d1 < screen.indexOf("手撕面包整箱早餐"));
        tap(history.findViewById(R.id.rv_history), "手撕面包整箱早餐");
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=3002", AlibcTrade.getLastPage().genOpenUrl());
    }

    /** The coupon-search and share tabs show the server's pages; ShareRecommendActivity shows and shares the picture. */
    @Test
    public void couponShareTabsAndSharePicture() {
        MainActivity main = main();
        ViewGroup tabBar = main.findViewById(R.id.tb_main);
        // Tabs 1 and 2 load their pages as HTML data into WebViews, so the shadow's last
        // loadDataWithBaseURL holds the text.
        click(tabBar.getChildAt(1));
        WebView coupon = main.findViewById(R.id.wv_coupon);
        Ui.waitFor(() -> shadowOf(coupon).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(coupon).getLastLoadDataWithBaseURL().data.contains("复制淘宝商品标题"));
        click(tabBar.getChildAt(2));
        WebView share = main.findViewById(R.id.wv_share);
        Ui.waitFor(() -> shadowOf(share).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(share).getLastLoadDataWithBaseURL().data.contains("分享商品给好友"));
        // logged out the server refuses the picture and the share button waits for it
        ShareRecommendActivity guest = Robolectric.buildActivity(ShareRecommendActivity.class, new Intent()).setup().get();
        // Waits for the refusal toast before tapping share.
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        click(guest.findViewById(R.id.btn_share_pic));
        assertEquals("分享海报还未加载", ShadowToast.getTextOfLatestToast());
        // Sign in, back to the home tab, and the lower-right ad opens ShareRecommendActivity with
        // the poster.
        signIn(Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get());
        click(tabBar.getChildAt(0));
        click(home(main).findViewById(R.id.iv_right_bottom_ad));
        Activity picture = Ui.follow(main);
        Ui.waitFor(() -> ((ImageView) picture.findViewById(R.id.iv_share_pic)).getDrawable() != null);
        click(picture.findViewById(R.id.btn_share_pic));
        // The shared link must be an invite link.
        assertTrue(ShareAction.getLastShare().getWeb().toUrl(), ShareAction.getLastShare().getWeb().toUrl().contains("/invite/"));
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Waits for a seeded product title so home content has loaded before a test starts.
        Ui.waitForText(main, "手撕面包整箱早餐");
        return main;
    }

    private static View home(MainActivity main) {
        // FirstTabFrag sits in the activity's fragment manager and HomeFragment in its child
        // manager.
        return frag(frag(main.getSupportFragmentManager(), FirstTabFrag.class).getChildFragmentManager(), HomeFragment.class).getView();
    }

    /** The page of category tab i once it has become visible. */
    private static View category(FirstTabFrag first, int i) {
        ViewPager pager = first.getView().findViewById(R.id.vp_type);
        // Waits until the pager has reached page i, since tab selection may move it later.
        Ui.waitFor(() -> pager.getCurrentItem() == i);
        // Reads the fragment from CategoryPageAdapter.getItem(i) and returns its root view.
        return ((CategoryPageAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Logs in the demo account on a login screen, as a user types it. */
    private static void signIn(LoginActivity login) {
        ((EditText) login.findViewById(R.id.userphone_cet)).setText("13800000000");
        ((EditText) login.findViewById(R.id.password_cet)).setText("123456");
        click(login.findViewById(R.id.login_btn));
        // Waits until the login screen finishes, which happens on a successful login.
        Ui.waitFor(login::isFinishing);
    }

    /** Taps each entry and names the screen it started. */
    private static String opened(Activity from, View root, String... texts) {
        List<String> names = new ArrayList<>();
        for (String text : texts) {
            tap(root, text);
            // Each tap's started intent is popped right away, so the names line up with the texts.
            names.add(started(from));
        }
        return names.toString();
    }

    /** The title of the list's first row (scrolled into view). */
    private static String firstTitle(RecyclerView list) {
        // Scrolls first so row 0 gets a view; before layout it can still be null, and firstTitle
        // then returns null so waits retry.
        list.scrollToPosition(0);
        View first = list.getLayoutManager().findViewByPosition(0);
        return first == null ? null : ((TextView) first.findViewById(R.id.item_goods_title)).getText().toString();
    }

    /** The list row around the text. */
    private static View item(View root, String text) {
        View v = find(root, text);
        // Climbs parents until the view is a direct child of the RecyclerView, i.e. the row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T frag(FragmentManager fm, Class<T> type) {
        // Returns the first fragment of the type; with none, the test fails naming the type.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Simple name of the activity that was started last. */
    private static String started(Activity from) {
        // getNextStartedActivity pops the intent, so a second call sees the next one or null.
        return name(shadowOf(from).getNextStartedActivity());
    }

    private static String name(Intent intent) {
        // The greedy .* strips through the last dot: .app.activity.RankActivity becomes
        // RankActivity.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Swipes the pager to the page and taps it. */
    private static void clickPage(ViewPager pager, int position) {
        // Moves the pager, waits until the page's view sits at its offset, then clicks it.
        pager.setCurrentItem(position);
        Ui.waitFor(() -> page(pager, position) != null);
        click(page(pager, position));
    }

    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is found by its left edge: with width 480, page 2 sits at 960; width 0 means
            // not laid out, and null is returned.
            if (pager.getWidth() > 0 && pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    private static void click(View v) {
        v.performClick();
        // A wait whose condition holds at once, used to let the main looper run queued work.
        Ui.waitFor(() -> true);
    }

    /** Taps the text as a user would: the nearest clickable view around it. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            // The failure message lists the texts under root.
            throw new AssertionError("no " + text + " in\n" + Ui.texts(root));
        }
        // Climbs to the nearest clickable ancestor, as a finger on the text would hit.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View find(View view, String text) {
        // Hidden or gone views and their children are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first, children in order; the first TextView whose text equals the string wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
