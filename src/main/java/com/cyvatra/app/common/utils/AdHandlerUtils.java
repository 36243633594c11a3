/*
 * Turns a server-sent link into navigation. handleAdBean and handleNavBean both pass the type and
 * link to handle; the nav version also passes its name as a title. For a screen link, handle
 * splits it at the first colon into a page name and an argument, and a switch builds the Intent.
 * The result is then started, or replaced by a login jump for login-only pages.
 */
package com.cyvatra.app.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyvatra.app.app.activity.BrandProductActivity;
import com.cyvatra.app.app.activity.BrandsActivity;
import com.cyvatra.app.app.activity.BrowsingHistoryActivity;
import com.cyvatra.app.app.activity.CommonProblemActivity;
import com.cyvatra.app.app.activity.HtmlActivity;
import com.cyvatra.app.app.activity.IntegralInfoActivity;
import com.cyvatra.app.app.activity.IntegralStoreActivity;
import com.cyvatra.app.app.activity.LoginActivity;
import com.cyvatra.app.app.activity.MyIntegralActivity;
import com.cyvatra.app.app.activity.MyMessageActivity;
import com.cyvatra.app.app.activity.MyRebateActivity;
import com.cyvatra.app.app.activity.NewsActivity;
import com.cyvatra.app.app.activity.OrderActivity;
import com.cyvatra.app.app.activity.RankActivity;
import com.cyvatra.app.app.activity.ScreeningResultActivity;
import com.cyvatra.app.app.activity.SearchActivity;
import com.cyvatra.app.app.activity.ShareRecommendActivity;
import com.cyvatra.app.app.activity.TopicActivity;
import com.cyvatra.app.app.model.AdBean;
import com.cyvatra.app.app.model.NavBean;

/**
 * 服务器下发的链接（首页轮播、导航、图片广告）的统一分发。
 * type 为 1 时 link 是网页地址，用 HtmlActivity 打开；type 为 2 时 link 是页面名，
 * 形如 "rank" 或带参数的 "brand:3"、"goods:女装"，打开对应页面；需要登录的页面未登录时先去登录。
 * 其它 type 或不认识的页面名不做处理。
 */
public class AdHandlerUtils {

    /**
     * Values of the type field on AdBean and NavBean. Any other value makes handle return without
     * opening anything.
     */
    public static final int TYPE_URL = 1;
    public static final int TYPE_SCREEN = 2;

    private AdHandlerUtils() {
    }

    /**
     * Banner ads carry no name, so a goods page opened from here gets a null extra_title.
     */
    public static void handleAdBean(AdBean bean, Context context) {
        handle(bean.type, bean.link, null, context);
    }

    /**
     * 导航的名字作为商品列表页（goods）的标题
     */
    public static void handleNavBean(NavBean bean, Context context) {
        handle(bean.type, bean.link, bean.name, context);
    }

    private static void handle(int type, String link, String title, Context context) {
        // A null link ends handling before the type check, so even a URL-type item with no link
        // does nothing.
        if (link == null) {
            return;
        }
        if (type == TYPE_URL) {
            context.startActivity(HtmlActivity.getIntent(context, link));
            return;
        }
        if (type != TYPE_SCREEN) {
            return;
        }
        // Only the first colon splits. For example, "goods:a:b" gives the target "goods" and the
        // argument "a:b", while "rank" gives the target "rank" and an empty argument.
        int colon = link.indexOf(':');
        String target = colon < 0 ? link : link.substring(0, colon);
        String argument = colon < 0 ? "" : link.substring(colon + 1);
        Intent intent;
        // The cases below set this for login-only pages. It is checked only after a case has built
        // the Intent, so an unknown target returns without any login prompt.
        boolean needLogin = false;
        switch (target) {
            case "rank": // 排行榜
                intent = new Intent(context, RankActivity.class);
                break;
            case "topic": // 专题
                intent = new Intent(context, TopicActivity.class);
                break;
            case "news": // 快报头条
                intent = new Intent(context, NewsActivity.class);
                break;
            case "search": // 搜索
                intent = new Intent(context, SearchActivity.class);
                break;
            case "common_problem": // 常见问题
                intent = new Intent(context, CommonProblemActivity.class);
                break;
            case "brands": // 品牌列表
                intent = new Intent(context, BrandsActivity.class);
                break;
            case "brand": // 品牌商品，参数是品牌 id
                // The argument is trimmed before parsing, so "brand: 3" gives id 3. A non-numeric
                // or empty argument, as in a bare "brand", ends handling without opening a page.
                try {
                    intent = new Intent(context, BrandProductActivity.class)
                            .putExtra("brand_id", Integer.parseInt(argument.trim()));
                } catch (NumberFormatException e) {
                    return;
                }
                break;
            case "goods": // 按关键字的商品列表，参数是关键字
                // The result screen reads all its criteria from one Bundle under "data". Only the
                // keyword comes from the link; order and other are 0, and low, high and classid
                // are empty strings.
                Bundle data = new Bundle();
                data.putString("keyword", argument);
                data.putInt("order", 0);
                data.putString("low", "");
                data.putString("high", "");
                data.putInt("other", 0);
                data.putString("classid", "");
                intent = new Intent(context, ScreeningResultActivity.class)
                        .putExtra("data", data)
                        .putExtra("extra_title", title);
                break;
            case "browsing_history": // 浏览足迹
                needLogin = true;
                intent = new Intent(context, BrowsingHistoryActivity.class);
                break;
            case "integral_store": // 积分商城
                needLogin = true;
                intent = new Intent(context, IntegralStoreActivity.class);
                break;
            case "my_integral": // 我的积分
                needLogin = true;
                intent = new Intent(context, MyIntegralActivity.class);
                break;
            case "integral_info": // 积分明细
                needLogin = true;
                intent = new Intent(context, IntegralInfoActivity.class);
                break;
            case "order": // 我的订单
                needLogin = true;
                intent = new Intent(context, OrderActivity.class);
                break;
            case "my_rebate": // 我的返利
                needLogin = true;
                intent = new Intent(context, MyRebateActivity.class);
                break;
            case "my_message": // 我的消息
                needLogin = true;
                intent = new Intent(context, MyMessageActivity.class);
                break;
            case "share_recommend": // 推荐分享
                needLogin = true;
                intent = new Intent(context, ShareRecommendActivity.class);
                break;
            default:
                return;
        }
        // For a login-only page without a login, only the login jump happens and the Intent built
        // above is dropped.
        if (needLogin && !LoginActivity.isLogin(context)) {
            LoginActivity.jumpToLogin(context);
            return;
        }
        // Matching in the switch is exact and case-sensitive, since a switch on a String compares
        // with equals.
        context.startActivity(intent);
    }
}
