/*
 * Stand-in for the app's backend server: the endpoints of com.cyvatra.app.common.rxbase.ApiService
 * (one handler per method, path api/<methodName>) over in-memory state seeded from seed.json.
 * Accounts, sessions, SMS/captcha codes, addresses, orders, points, rebates, withdrawals, messages
 * and browsing history are kept per user; lists are filtered, sorted and paged from the seed.
 * All calls run under this object's lock (ApiServer synchronizes on it).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Reply;
import apiserver.ApiServer.Req;

/** State and endpoints of the stand-in server. */
final class Backend {

    /** One endpoint: its HTTP verb, whether a failed reply carries data "" (String/raw data), the handler. */
    static final class Route {
        final String verb;
        final boolean stringData;
        final Handler handler;

        Route(String verb, boolean stringData, Handler handler) {
            this.verb = verb;
            this.stringData = stringData;
            this.handler = handler;
        }
    }

    interface Handler {
        Reply handle(Req r) throws ApiError;
    }

    /** A signed-in session: the user and the AES key/iv derived at login. */
    static final class Session {
        JsonObject user;
        final String key;
        final String iv;

        Session(JsonObject user, String key, String iv) {
            this.user = user;
            this.key = key;
            this.iv = iv;
        }
    }

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final long TICKS_VALID_MS = 5 * 60 * 1000;
    private static final int NEWS_PAGE_SIZE = 16;

    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** Last SMS code sent per phone (kept for the test hook even after use). */
    final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> usedSms = new HashSet<>();
    /** Login timestamps handed out by getTime: ID → Val. */
    private final Map<String, String> issuedTicks = new HashMap<>();
    /** verifySmsCode's rand per phone, for resetPwd. */
    private final Map<String, Integer> resetRands = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** The code of the current captcha image, null when none is open. */
    String captcha;
    private int captchaSerial;

    private final Random random = new SecureRandom();
    private int nextId = 1000;

    private final JsonObject seed;
    private final List<JsonObject> goods;
    private final Map<String, JsonObject> goodsById = new LinkedHashMap<>();
    private final Map<String, String> parentCategory = new HashMap<>();
    /** A sub-category's id → its name and its parent's name, which searches match too. */
    private final Map<String, String> categoryNames = new HashMap<>();
    private final List<JsonObject> users;
    private final List<JsonObject> integralGoods;

    Backend(JsonObject seed) {
        this.seed = seed;
        goods = objs(seed.getAsJsonArray("goods"));
        for (JsonObject g : goods) {
            goodsById.put(s(g, "num_iid"), g);
        }
        for (JsonObject c : objs(seed.getAsJsonArray("categories"))) {
            for (JsonObject child : objs(c.getAsJsonArray("children"))) {
                parentCategory.put(s(child, "ID"), s(c, "ID"));
                categoryNames.put(s(child, "ID"), s(child, "name") + " " + s(c, "name"));
            }
        }
        users = objs(seed.getAsJsonArray("users"));
        integralGoods = objs(seed.getAsJsonArray("integralGoods"));
        for (JsonObject u : users) {
            // seeded orders name an address; keep a copy of it on the order as new orders do
            for (JsonObject o : objs(u.getAsJsonArray("orders"))) {
                JsonObject a = findById(objs(u.getAsJsonArray("addresses")), "id", i(o, "addressId"));
                if (a != null) {
                    snapshotAddress(o, a);
                }
            }
        }
        registerRoutes();
    }

    // ================================================================== routes

    private void get(String name, Handler h) {
        routes.put(name, new Route("GET", false, h));
    }

    /** A POST whose reply data is String or raw (a failure still carries data ""). */
    private void post(String name, Handler h) {
        routes.put(name, new Route("POST", true, h));
    }

    /** A POST whose reply data is a bean or list (a failure carries data null). */
    private void postTyped(String name, Handler h) {
        routes.put(name, new Route("POST", false, h));
    }

    private void registerRoutes() {
        // GET, public data
        get("getTime", this::getTime);
        get("getBanner", this::getBanner);
        get("getBrandList", this::getBrandList);
        get("getBrandProducts", this::getBrandProducts);
        get("getCaptchaUrl", this::getCaptchaUrl);
        get("getCategoryList", this::getCategoryList);
        get("getContactInfo", r -> Reply.ok("获取成功", new JsonObject()));
        get("getContactService", r -> Reply.ok("获取成功", seed.getAsJsonObject("contact").deepCopy()));
        get("getFlashGoodsList", this::getFlashGoodsList);
        get("getGoodsList", this::getGoodsList);
        get("getHeadlines", r -> Reply.ok("获取成功", seed.getAsJsonArray("headlines").deepCopy()));
        get("getInfoList", this::getInfoList);
        get("getNavClass", r -> Reply.ok("获取成功", seed.getAsJsonArray("navs").deepCopy()));
        get("getNewsContent", this::getNewsContent);
        get("getPageContent", this::getPageContent);
        get("getPicAds", r -> Reply.ok("获取成功", seed.getAsJsonObject("picAds").deepCopy()));
        get("getPlateList", this::getPlateList);
        get("getProblemList", this::getProblemList);
        get("getRankList", this::getRankList);
        get("getRecGoods", this::getRecGoods);
        get("getTimeSalesList", this::getTimeSalesList);
        get("getTopicContent", this::getTopicContent);
        get("getTopicHead", this::getTopicHead);
        get("getTopicList", this::getTopicList);
        get("searchAll", r -> search(r, false));
        get("searchCoupon", r -> search(r, true));
        routes.put("sendSMSCode", new Route("GET", true, this::sendSMSCode));
        get("getPcdList", r -> Reply.ok("获取成功", seed.getAsJsonArray("pcd").deepCopy()));
        get("getSharePic", this::getSharePic);
        // POST, accounts
        post("doLogin", this::doLogin);
        postTyped("doWeChatLogin", r -> thirdLogin(r, "openid", "wxOpenid", "微信用户"));
        postTyped("doTBLogin", r -> thirdLogin(r, "tbid", "tbid", "淘宝用户"));
        post("registerAccount", this::registerAccount);
        post("bindPhone", this::bindPhone);
        post("resetPassword", this::resetPassword);
        postTyped("verifySmsCode", this::verifySmsCode);
        post("resetPwd", this::resetPwd);
        post("wechatAuthLogin", this::wechatAuthLogin);
        post("getSafeUserInfo", r -> Reply.okEnc(r, "获取成功", userInfo(user(r))));
        post("updateUserInfo", this::updateUserInfo);
        post("uploadImage", this::uploadImage);
        post("modifyPassword", this::modifyPassword);
        post("getAuthInfo", this::getAuthInfo);
        post("logout", this::logout);
        post("ApplyPartner", this::applyPartner);
        // POST, addresses
        post("getAddressList", this::getAddressList);
        post("getDefaultAddress", this::getDefaultAddress);
        post("getAddressInfo", this::getAddressInfo);
        post("saveAddress", this::saveAddress);
        post("setDefaultAddress", this::setDefaultAddress);
        post("deleteAddress", this::deleteAddress);
        // POST, history and messages
        postTyped("getHistoryList", this::getHistoryList);
        post("deleteHistory", this::deleteHistory);
        post("getMessageType", this::getMessageType);
        post("getMessageList", this::getMessageList);
        // POST, points store and orders
        post("getIntegralGoodsList", this::getIntegralGoodsList);
        post("getIntegralGoodsInfo", this::getIntegralGoodsInfo);
        post("getIntegralList", this::getIntegralList);
        post("getMyIntegral", this::getMyIntegral);
        post("getPointDetail", this::getPointDetail);
        post("getIntegralOrderList", this::getIntegralOrderList);
        postTyped("createOrder", this::createOrder);
        post("getOrderDetail", this::getOrderDetail);
        post("getOrderExpress", this::getOrderExpress);
        post("getTbOrderList", this::getTbOrderList);
        post("requestTbOrderDetail", this::requestTbOrderDetail);
        // POST, rebates, withdrawals, promotion
        post("requestRebateRecord", this::requestRebateRecord);
        post("getRebateDetail", this::getRebateDetail);
        post("getMyRebate", this::getMyRebate);
        post("getWithdrawInfo", this::getWithdrawInfo);
        post("submitWithdraw", this::submitWithdraw);
        post("getPromotionList", this::getPromotionList);
    }

    // ================================================================== goods

    /** ProductBean of a seeded product. */
    private JsonObject product(JsonObject g) {
        String id = s(g, "num_iid");
        boolean coupon = i(g, "ishui") == 1;
        JsonObject p = new JsonObject();
        p.addProperty("num_iid", id);
        p.addProperty("pict_url", "/img/goods_" + id + ".png");
        p.addProperty("title", s(g, "title"));
        p.addProperty("volume", i(g, "volume"));
        p.addProperty("ishui", i(g, "ishui"));
        p.addProperty("zk_final_price", s(g, "zk_final_price"));
        p.addProperty("zk_final_price_wap", s(g, "zk_final_price"));
        p.addProperty("youhui", money(finalPrice(g)));
        p.addProperty("quan", coupon ? i(g, "quan") : 0);
        p.addProperty("click_url", "https://item.taobao.com/item.htm?id=" + id);
        p.addProperty("coupon_click_url", coupon ? "https://uland.taobao.com/coupon/edetail?itemId=" + id : "");
        p.addProperty("jifen", d(g, "jifen"));
        return p;
    }

    /** 到手价: the price after the coupon. */
    private static double finalPrice(JsonObject g) {
        double price = Double.parseDouble(s(g, "zk_final_price"));
        return i(g, "ishui") == 1 ? price - i(g, "quan") : price;
    }

    private JsonArray products(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject g : list) {
            a.add(product(g));
        }
        return a;
    }

    private boolean matchesKeyword(JsonObject g, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String text = (s(g, "title") + " " + categoryNames.getOrDefault(s(g, "cid"), "")).toLowerCase(Locale.ROOT);
        for (String word : keyword.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static final Comparator<JsonObject> BY_VOLUME = Comparator.comparingInt((JsonObject g) -> i(g, "volume")).reversed();

    private Reply getGoodsList(Req r) throws ApiError {
        String classId = nz(r.query("classid")).trim();
        String keyword = r.query("keyword");
        int order = r.queryInt("order", 0);
        int other = r.queryInt("other", 0);
        double low = price(r.query("low"), 0);
        double high = price(r.query("high"), Double.MAX_VALUE);
        if (low > high) {
            throw new ApiError("最低价不能高于最高价");
        }
        if (!classId.isEmpty() && !parentCategory.containsKey(classId) && !parentCategory.containsValue(classId)) {
            throw new ApiError("分类不存在");
        }
        JsonObject plate = null;
        if (other > 1) {
            plate = findById(objs(seed.getAsJsonArray("plates")), "id", other);
            if (plate == null) {
                throw new ApiError("频道不存在");
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            String cid = s(g, "cid");
            if (!classId.isEmpty() && !cid.equals(classId) && !classId.equals(parentCategory.get(cid))) {
                continue;
            }
            if (!matchesKeyword(g, keyword)) {
                continue;
            }
            double fp = finalPrice(g);
            if (fp < low || fp > high) {
                continue;
            }
            if (other == 1 && i(g, "ishui") != 1) {
                continue;
            }
            if (plate != null && !plateAccepts(plate, g)) {
                continue;
            }
            list.add(g);
        }
        if (plate != null && plate.has("rank")) {
            order = 1;
        }
        switch (order) {
            case 0: // 综合: seed order
                break;
            case 1: // 销量
                list.sort(BY_VOLUME);
                break;
            case 2: // 最新
                list.sort(Comparator.comparing((JsonObject g) -> s(g, "added")).reversed());
                break;
            case 3: // 到手价从高到低
                list.sort(Comparator.comparingDouble(Backend::finalPrice).reversed());
                break;
            case 4: // 到手价从低到高
                list.sort(Comparator.comparingDouble(Backend::finalPrice));
                break;
            default:
                throw new ApiError("排序方式错误");
        }
        return Reply.ok("获取成功", products(page(list, r.queryInt("page", 1), r.queryInt("rows", 20))));
    }

    private static boolean plateAccepts(JsonObject plate, JsonObject g) {
        if (plate.has("coupon") && i(g, "ishui") != 1) {
            return false;
        }
        if (plate.has("maxPrice") && finalPrice(g) > d(plate, "maxPrice")) {
            return false;
        }
        return !plate.has("minJifen") || d(g, "jifen") >= d(plate, "minJifen");
    }

    private Reply getPlateList(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject p : objs(seed.getAsJsonArray("plates"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i(p, "id"));
            o.addProperty("name", s(p, "name"));
            a.add(o);
        }
        return Reply.ok("获取成功", a);
    }

    private Reply getRankList(Req r) {
        List<JsonObject> list = new ArrayList<>(goods);
        list.sort(BY_VOLUME);
        return Reply.ok("获取成功", products(page(list, r.queryInt("page", 1), r.queryInt("rows", 20))));
    }

    /** Recommended: the best-selling coupon goods. */
    private Reply getRecGoods(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (i(g, "ishui") == 1) {
                list.add(g);
            }
        }
        list.sort(BY_VOLUME);
        return Reply.ok("获取成功", products(page(list, 1, r.queryInt("rows", 12))));
    }

    private Reply search(Req r, boolean couponOnly) throws ApiError {
        String keyword = r.query("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new ApiError("请输入搜索内容");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (matchesKeyword(g, keyword) && (!couponOnly || i(g, "ishui") == 1)) {
                list.add(g);
            }
        }
        int page = r.queryInt("page", 1);
        if (list.isEmpty() && page == 1) {
            throw new ApiError("未搜索到相关商品");
        }
        list.sort(BY_VOLUME);
        return Reply.ok("获取成功", products(page(list, page, r.queryInt("rows", 20))));
    }

    private Reply getCategoryList(Req r) {
        JsonArray a = seed.getAsJsonArray("categories").deepCopy();
        for (JsonObject c : objs(a)) {
            for (JsonObject child : objs(c.getAsJsonArray("children"))) {
                child.addProperty("iconUrl", "/img/cat_" + s(child, "ID") + ".png");
            }
        }
        return Reply.ok("获取成功", a);
    }

    private JsonObject brand(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(b, "id"));
        o.addProperty("iconUrl", "/img/brand_" + i(b, "id") + ".png");
        o.addProperty("name", s(b, "name"));
        o.addProperty("remark", s(b, "remark"));
        return o;
    }

    private Reply getBrandList(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject b : objs(seed.getAsJsonArray("brands"))) {
            a.add(brand(b));
        }
        return Reply.ok("获取成功", a);
    }

    private Reply getBrandProducts(Req r) throws ApiError {
        int id = r.queryInt("id", -1);
        JsonObject b = findById(objs(seed.getAsJsonArray("brands")), "id", id);
        if (b == null) {
            throw new ApiError("品牌不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (i(g, "brand") == id) {
                list.add(g);
            }
        }
        list.sort(BY_VOLUME);
        JsonObject o = new JsonObject();
        o.add("brand", brand(b));
        o.add("list", products(page(list, r.queryInt("page", 1), r.queryInt("rows", 20))));
        return Reply.ok("获取成功", o);
    }

    private Reply getBanner(Req r) {
        int type = r.queryInt("type", 1);
        int rows = r.queryInt("rows", 4);
        JsonArray a = new JsonArray();
        for (JsonObject b : objs(seed.getAsJsonArray("banners"))) {
            if (i(b, "position") == type && a.size() < rows) {
                JsonObject o = new JsonObject();
                o.addProperty("picUrl", s(b, "picUrl"));
                o.addProperty("type", i(b, "type"));
                o.addProperty("link", s(b, "link"));
                a.add(o);
            }
        }
        return Reply.ok("获取成功", a);
    }

    /** Time slots of today; isover "1" once the slot's four hours have passed. */
    private Reply getTimeSalesList(Req r) {
        int hour = LocalDateTime.now().getHour();
        JsonArray a = new JsonArray();
        for (JsonObject t : objs(seed.getAsJsonArray("timeSales"))) {
            JsonObject o = new JsonObject();
            o.addProperty("cid", s(t, "cid"));
            o.addProperty("time", s(t, "time"));
            o.addProperty("isover", hour >= i(t, "start") + 4 ? "1" : "0");
            a.add(o);
        }
        return Reply.ok("获取成功", a);
    }

    private Reply getFlashGoodsList(Req r) throws ApiError {
        JsonObject slot = null;
        for (JsonObject t : objs(seed.getAsJsonArray("timeSales"))) {
            if (s(t, "cid").equals(r.query("cid"))) {
                slot = t;
            }
        }
        if (slot == null) {
            throw new ApiError("场次不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : slot.getAsJsonArray("goods")) {
            JsonArray pair = e.getAsJsonArray();
            JsonObject g = goodsById.get(pair.get(0).getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("pic_url", "/img/goods_" + s(g, "num_iid") + ".png");
            o.addProperty("title", s(g, "title"));
            o.addProperty("reserve_price", s(g, "zk_final_price"));
            o.addProperty("zk_final_price", pair.get(1).getAsString());
            list.add(o);
        }
        JsonArray a = new JsonArray();
        page(list, r.queryInt("page", 1), r.queryInt("rows", 20)).forEach(a::add);
        return Reply.ok("获取成功", a);
    }

    // ================================================================== articles, pages, topics

    private static JsonObject info(JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(n, "id"));
        o.addProperty("title", s(n, "title"));
        o.addProperty("time", s(n, "time"));
        o.addProperty("reading", s(n, "reading"));
        o.addProperty("content", s(n, "content"));
        return o;
    }

    private Reply getInfoList(Req r) throws ApiError {
        if (r.queryInt("type", 3) != 3) {
            throw new ApiError("栏目不存在");
        }
        int classId = r.queryInt("classid", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : objs(seed.getAsJsonArray("infos"))) {
            if (i(n, "classid") == classId) {
                list.add(n);
            }
        }
        if (list.isEmpty()) {
            throw new ApiError("栏目不存在");
        }
        list.sort(Comparator.comparing((JsonObject n) -> s(n, "time")).reversed());
        JsonArray a = new JsonArray();
        for (JsonObject n : page(list, r.queryInt("page", 1), NEWS_PAGE_SIZE)) {
            a.add(info(n));
        }
        return Reply.ok("获取成功", a);
    }

    /** One article; each read counts. */
    private Reply getNewsContent(Req r) throws ApiError {
        JsonObject n = findById(objs(seed.getAsJsonArray("infos")), "id", r.queryInt("id", -1));
        if (n == null) {
            throw new ApiError("文章不存在");
        }
        n.addProperty("reading", String.valueOf(ApiServer.toInt(s(n, "reading"), 0) + 1));
        return Reply.ok("获取成功", info(n));
    }

    private Reply getPageContent(Req r) throws ApiError {
        JsonObject p = findById(objs(seed.getAsJsonArray("pages")), "id", r.queryInt("id", -1));
        if (p == null) {
            throw new ApiError("页面不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", s(p, "title"));
        o.addProperty("content", s(p, "content"));
        return Reply.ok("获取成功", o);
    }

    /** The HTML of a seeded page, for links of type URL (/page/&lt;id&gt;); null if there is none. */
    String pageHtml(int id, String base) {
        JsonObject p = findById(objs(seed.getAsJsonArray("pages")), "id", id);
        if (p == null) {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + s(p, "title") + "</title></head><body>"
                + s(p, "content").replace("=\"/img/", "=\"" + base + "/img/") + "</body></html>";
    }

    private Reply getProblemList(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject p : page(objs(seed.getAsJsonArray("problems")), r.queryInt("page", 1), r.queryInt("rows", 20))) {
            a.add(p.deepCopy());
        }
        return Reply.ok("获取成功", a);
    }

    private static JsonObject topic(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(t, "id"));
        o.addProperty("imgUrl", "/img/topic_" + i(t, "id") + ".png");
        o.addProperty("title", s(t, "title"));
        o.addProperty("time", s(t, "time"));
        return o;
    }

    private Reply getTopicList(Req r) {
        List<JsonObject> list = objs(seed.getAsJsonArray("topics"));
        list.sort(Comparator.comparing((JsonObject t) -> s(t, "time")).reversed());
        JsonArray a = new JsonArray();
        list.forEach(t -> a.add(topic(t)));
        return Reply.ok("获取成功", a);
    }

    /** best: the topics marked best; hot: the three most viewed. */
    private Reply getTopicHead(Req r) {
        List<JsonObject> list = objs(seed.getAsJsonArray("topics"));
        JsonArray best = new JsonArray();
        for (JsonObject t : list) {
            if (t.get("best").getAsBoolean()) {
                best.add(topic(t));
            }
        }
        list.sort(Comparator.comparingInt((JsonObject t) -> i(t, "views")).reversed());
        JsonArray hot = new JsonArray();
        page(list, 1, 3).forEach(t -> hot.add(topic(t)));
        JsonObject o = new JsonObject();
        o.add("best", best);
        o.add("hot", hot);
        return Reply.ok("获取成功", o);
    }

    private Reply getTopicContent(Req r) throws ApiError {
        JsonObject t = findById(objs(seed.getAsJsonArray("topics")), "id", r.queryInt("id", -1));
        if (t == null) {
            throw new ApiError("专题不存在");
        }
        t.addProperty("views", i(t, "views") + 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : t.getAsJsonArray("goods")) {
            list.add(goodsById.get(id.getAsString()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", s(t, "title"));
        o.addProperty("content", s(t, "content"));
        o.addProperty("date", s(t, "time"));
        o.add("list", products(list));
        return Reply.ok("获取成功", o);
    }

    // ================================================================== login, captcha, SMS

    private Reply getTime(Req r) {
        long now = System.currentTimeMillis();
        issuedTicks.values().removeIf(v -> now - Long.parseLong(v) > TICKS_VALID_MS);
        String id = md5(now + ":" + random.nextLong()).substring(0, 16);
        String val = String.valueOf(now);
        issuedTicks.put(id, val);
        JsonObject o = new JsonObject();
        o.addProperty("ID", id);
        o.addProperty("Val", val);
        return Reply.ok("获取成功", o);
    }

    /** Checks and uses up a getTime pair (ticksid, ticks). */
    private void useTicks(Req r) throws ApiError {
        String id = r.str("ticksid");
        String val = r.str("ticks");
        String issued = id == null ? null : issuedTicks.remove(id);
        if (issued == null || !issued.equals(val) || System.currentTimeMillis() - Long.parseLong(issued) > TICKS_VALID_MS) {
            throw new ApiError("请求已过期，请重试");
        }
    }

    private Reply getCaptchaUrl(Req r) {
        StringBuilder code = new StringBuilder();
        for (int k = 0; k < 4; k++) {
            code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        captcha = code.toString();
        JsonObject o = new JsonObject();
        o.addProperty("captchaUrl", "/captcha.png?v=" + (++captchaSerial));
        return Reply.ok("获取成功", o);
    }

    private Reply sendSMSCode(Req r) throws ApiError {
        String mobile = nz(r.query("mobile")).trim();
        String type = nz(r.query("type"));
        String code = nz(r.query("captcha")).trim();
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiError("请输入正确的手机号");
        }
        if (!type.equals("1") && !type.equals("2")) {
            throw new ApiError("短信类型错误");
        }
        if (code.isEmpty()) {
            throw new ApiError("请输入图形验证码");
        }
        if (captcha == null || !captcha.equalsIgnoreCase(code)) {
            throw new ApiError("图形验证码错误");
        }
        if (type.equals("1") && byMobile(mobile) == null) {
            throw new ApiError("该手机号未注册");
        }
        captcha = null;
        String sms = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, sms);
        usedSms.remove(mobile);
        System.out.println("apiserver: SMS code for " + mobile + " (type " + type + "): " + sms);
        return Reply.ok("验证码已发送", null);
    }

    /** Checks and uses up the last SMS code of the phone. */
    private void useSms(String mobile, String code) throws ApiError {
        String sent = smsCodes.get(mobile);
        if (code == null || code.trim().isEmpty()) {
            throw new ApiError("请输入短信验证码");
        }
        if (sent == null || usedSms.contains(mobile) || !sent.equals(code.trim())) {
            throw new ApiError("短信验证码错误");
        }
        usedSms.add(mobile);
    }

    private Reply doLogin(Req r) throws ApiError {
        String name = nz(r.str("username")).trim();
        if (name.isEmpty()) {
            throw new ApiError("请输入手机号");
        }
        JsonObject u = byMobile(name);
        if (u == null) {
            throw new ApiError("该手机号未注册");
        }
        useTicks(r);
        String id = r.str("ticksid");
        String val = r.str("ticks");
        String pwd = s(u, "pwd");
        if (pwd.isEmpty()) {
            throw new ApiError("该账号未设置密码，请用忘记密码设置");
        }
        String token = nz(r.str("token"));
        if (!token.equals(md5(name + pwd + id + val))) {
            throw new ApiError("账号或密码错误");
        }
        sessions.put(token, new Session(u, md5(name + val).substring(0, 16), md5(pwd + id).substring(0, 16)));
        return Reply.ok("登录成功", null);
    }

    /** WeChat (openid) or Taobao (tbid) login; Binding 0 = a phone is bound, 1 = not yet. */
    private Reply thirdLogin(Req r, String idKey, String userKey, String defaultName) throws ApiError {
        String openId = nz(r.str(idKey)).trim();
        if (openId.isEmpty()) {
            throw new ApiError("授权失败，请重试");
        }
        useTicks(r);
        String id = r.str("ticksid");
        String val = r.str("ticks");
        String token = nz(r.str("token"));
        if (!token.equals(md5(openId + openId + id + val))) {
            throw new ApiError("登录校验失败");
        }
        JsonObject u = null;
        for (JsonObject x : users) {
            if (s(x, userKey).equals(openId)) {
                u = x;
            }
        }
        if (u == null) {
            String nick = nz(r.str("username")).trim();
            u = newUser("", "", nick.isEmpty() ? defaultName : nick, "");
            u.addProperty(userKey, openId);
            u.addProperty("headImg", nz(r.str("HeadImg")));
        }
        sessions.put(token, new Session(u, md5(openId + val).substring(0, 16), md5(md5(openId) + id).substring(0, 16)));
        JsonObject o = new JsonObject();
        o.addProperty("Binding", s(u, "mobile").isEmpty() ? 1 : 0);
        return Reply.ok("登录成功", o);
    }

    private Reply registerAccount(Req r) throws ApiError {
        String mobile = nz(r.str("Mobile")).trim();
        String pwd = nz(r.str("pwd"));
        String referrals = nz(r.str("Referrals")).trim();
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiError("请输入正确的手机号");
        }
        if (!pwd.matches("[0-9a-f]{32}")) {
            throw new ApiError("密码格式错误");
        }
        useTicks(r);
        if (byMobile(mobile) != null) {
            throw new ApiError("该手机号已注册");
        }
        if (!referrals.isEmpty() && byCode(referrals) == null) {
            throw new ApiError("邀请码不存在");
        }
        useSms(mobile, r.str("Code"));
        newUser(mobile, pwd, "用户" + mobile.substring(7), referrals.isEmpty() ? "" : s(byCode(referrals), "code"));
        return Reply.ok("注册成功", null);
    }

    /** A new account with the registration bonus of 100 points and a welcome message. */
    private JsonObject newUser(String mobile, String pwd, String nick, String referrer) {
        int id = ++nextId;
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("pwd", pwd);
        u.addProperty("nickName", nick);
        u.addProperty("sex", 0);
        u.addProperty("headImg", "");
        u.addProperty("code", "U" + id);
        u.addProperty("referrer", referrer);
        u.addProperty("auditStateVal", 0);
        u.addProperty("pointBalance", 0);
        u.addProperty("balance", 0);
        u.addProperty("payName", "");
        u.addProperty("payNo", "");
        u.addProperty("wxOpenid", "");
        u.addProperty("tbid", "");
        u.addProperty("created", now());
        for (String list : Arrays.asList("addresses", "orders", "tbOrders", "points", "rebates", "messages", "history", "withdrawals")) {
            u.add(list, new JsonArray());
        }
        users.add(u);
        seed.getAsJsonArray("users").add(u);
        addPoints(u, "注册奖励", 100);
        addMessage(u, 1, "欢迎使用", "感谢注册，已赠送100积分。");
        return u;
    }

    /**
     * Binds a phone to the signed-in (WeChat/Taobao) account. If the phone already has an account,
     * the third-party id moves to it and the session now belongs to that account.
     */
    private Reply bindPhone(Req r) throws ApiError {
        Session session = r.session();
        JsonObject u = session.user;
        String mobile = nz(r.str("mobile")).trim();
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiError("请输入正确的手机号");
        }
        if (mobile.equals(s(u, "mobile"))) {
            throw new ApiError("已绑定该手机号");
        }
        if (!s(u, "mobile").isEmpty()) {
            throw new ApiError("该账号已绑定手机号");
        }
        JsonObject owner = byMobile(mobile);
        if (owner != null) {
            for (String key : Arrays.asList("wxOpenid", "tbid")) {
                if (!s(u, key).isEmpty() && !s(owner, key).isEmpty()) {
                    throw new ApiError("该手机号已绑定其他账号");
                }
            }
        }
        useSms(mobile, r.str("code"));
        if (owner == null) {
            u.addProperty("mobile", mobile);
        } else {
            for (String key : Arrays.asList("wxOpenid", "tbid")) {
                if (!s(u, key).isEmpty()) {
                    owner.addProperty(key, s(u, key));
                    u.addProperty(key, "");
                }
            }
            for (Session other : sessions.values()) {
                if (other.user == u) {
                    other.user = owner;
                }
            }
            // the third-party account was only a shell for the login; the phone's account replaces it
            users.remove(u);
            seed.getAsJsonArray("users").remove(u);
        }
        return Reply.ok("绑定成功", null);
    }

    private Reply resetPassword(Req r) throws ApiError {
        String mobile = nz(r.str("Mobile")).trim();
        String pwd = nz(r.str("pwd"));
        JsonObject u = byMobile(mobile);
        if (u == null) {
            throw new ApiError("该手机号未注册");
        }
        if (pwd.length() < 6) {
            throw new ApiError("密码至少六位");
        }
        useSms(mobile, r.str("Code"));
        setPassword(u, md5(pwd));
        return Reply.ok("密码重置成功", null);
    }

    private Reply verifySmsCode(Req r) throws ApiError {
        String mobile = nz(r.str("mobile")).trim();
        if (byMobile(mobile) == null) {
            throw new ApiError("该手机号未注册");
        }
        useSms(mobile, r.str("code"));
        int rand = 100000 + random.nextInt(900000);
        resetRands.put(mobile, rand);
        JsonObject o = new JsonObject();
        o.addProperty("rand", rand);
        return Reply.ok("验证成功", o);
    }

    private Reply resetPwd(Req r) throws ApiError {
        String mobile = nz(r.str("mobile")).trim();
        JsonObject u = byMobile(mobile);
        Integer rand = resetRands.get(mobile);
        if (u == null || rand == null || rand != r.bodyInt("rand", -1)) {
            throw new ApiError("验证已失效，请重新获取验证码");
        }
        String pwd = nz(r.str("pwd"));
        if (pwd.isEmpty() || pwd.equals(md5(""))) {
            throw new ApiError("请输入新密码");
        }
        if (!pwd.equals(r.str("confirmpwd"))) {
            throw new ApiError("两次输入的密码不一致");
        }
        resetRands.remove(mobile);
        setPassword(u, pwd);
        return Reply.ok("密码修改成功", null);
    }

    /** Sets the safe password and ends every session of the account. */
    private void setPassword(JsonObject u, String safePwd) {
        u.addProperty("pwd", safePwd);
        sessions.values().removeIf(x -> x.user == u);
    }

    /** Binds a WeChat uid to the signed-in account. */
    private Reply wechatAuthLogin(Req r) throws ApiError {
        JsonObject u = user(r);
        String openId = nz(r.str("openid")).trim();
        if (openId.isEmpty()) {
            throw new ApiError("微信授权失败");
        }
        if (openId.equals(s(u, "wxOpenid"))) {
            throw new ApiError("已绑定该微信");
        }
        for (JsonObject x : users) {
            if (x != u && s(x, "wxOpenid").equals(openId)) {
                throw new ApiError("该微信已绑定其他账号");
            }
        }
        u.addProperty("wxOpenid", openId);
        return Reply.ok("绑定成功", null);
    }

    private Reply logout(Req r) throws ApiError {
        r.session();
        sessions.remove(r.token());
        return Reply.ok("已退出登录", null);
    }

    private Reply getAuthInfo(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject o = new JsonObject();
        o.addProperty("hasTbAuthorized", s(u, "tbid").isEmpty() ? 0 : 1);
        o.addProperty("hasWxAuthorized", s(u, "wxOpenid").isEmpty() ? 0 : 1);
        return Reply.okEnc(r, "获取成功", o);
    }

    // ================================================================== profile

    private JsonObject user(Req r) throws ApiError {
        return r.session().user;
    }

    private JsonObject userInfo(JsonObject u) {
        String today = LocalDate.now().toString();
        String month = today.substring(0, 7);
        double day = 0;
        double monthSum = 0;
        double notArrived = 0;
        for (JsonObject b : objs(u.getAsJsonArray("rebates"))) {
            String time = s(b, "time");
            if (time.startsWith(today)) {
                day += d(b, "amount");
            }
            if (time.startsWith(month)) {
                monthSum += d(b, "amount");
            }
            if (i(b, "arrived") == 0) {
                notArrived += d(b, "amount");
            }
        }
        JsonObject o = new JsonObject();
        String mobile = s(u, "mobile");
        o.addProperty("userName", mobile.isEmpty() ? s(u, "nickName") : mobile);
        o.addProperty("headImgUrl", s(u, "headImg").isEmpty() ? "/img/avatar_default.png" : s(u, "headImg"));
        o.addProperty("headImg", s(u, "headImg"));
        o.addProperty("nickName", s(u, "nickName"));
        o.addProperty("sex", i(u, "sex"));
        o.addProperty("mobileStr", mobile.isEmpty() ? "未绑定手机号" : mask(mobile));
        o.addProperty("code", s(u, "code"));
        o.addProperty("dayRebate", money(day));
        o.addProperty("monthRebate", money(monthSum));
        o.addProperty("unbalance", money(notArrived));
        o.addProperty("balance", money(d(u, "balance")));
        o.addProperty("referralsNum", referrals(u).size());
        o.addProperty("auditStateVal", i(u, "auditStateVal"));
        o.addProperty("hasTbAuthorized", s(u, "tbid").isEmpty() ? 0 : 1);
        return o;
    }

    private Reply updateUserInfo(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject in = r.dynamic();
        String nick = nz(s(in, "NickName")).trim();
        if (nick.isEmpty()) {
            throw new ApiError("昵称不能为空");
        }
        if (nick.length() > 20) {
            throw new ApiError("昵称不能超过20个字");
        }
        int sex = ApiServer.toInt(s(in, "Sex"), -1);
        if (sex < 0 || sex > 2) {
            throw new ApiError("性别错误");
        }
        String head = s(in, "HeadImg");
        if (head.startsWith(r.base() + "/")) {
            head = head.substring(r.base().length());
        }
        u.addProperty("nickName", nick);
        u.addProperty("sex", sex);
        if (!head.isEmpty()) {
            u.addProperty("headImg", head);
        }
        return Reply.ok("保存成功", null);
    }

    /** Multipart: token and the image; stores it and answers its URL. */
    private Reply uploadImage(Req r) throws ApiError {
        JsonObject u = user(r);
        byte[] file = null;
        for (Map.Entry<String, byte[]> e : r.parts.entrySet()) {
            if (!e.getKey().equals("token")) {
                file = e.getValue();
            }
        }
        if (file == null || file.length == 0) {
            throw new ApiError("请选择图片");
        }
        boolean jpeg = file.length > 2 && (file[0] & 0xff) == 0xFF && (file[1] & 0xff) == 0xD8;
        boolean png = file.length > 4 && file[0] == (byte) 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
        if (!jpeg && !png) {
            throw new ApiError("图片格式错误");
        }
        String name = "head_" + i(u, "id") + "_" + (++nextId) + (png ? ".png" : ".jpg");
        uploads.put(name, file);
        return Reply.ok("上传成功", new JsonPrimitive("/upload/" + name));
    }

    private Reply modifyPassword(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject in = r.dynamic();
        String old = s(in, "oldpsd");
        String neu = s(in, "newpsd");
        if (s(u, "pwd").isEmpty()) {
            throw new ApiError("该账号未设置密码，请用忘记密码设置");
        }
        if (!old.equals(s(u, "pwd"))) {
            throw new ApiError("原密码错误");
        }
        if (neu.isEmpty() || neu.equals(md5(""))) {
            throw new ApiError("请输入新密码");
        }
        if (!neu.equals(s(in, "confpsd"))) {
            throw new ApiError("两次输入的新密码不一致");
        }
        if (neu.equals(old)) {
            throw new ApiError("新密码不能与原密码相同");
        }
        setPassword(u, neu);
        return Reply.ok("密码修改成功，请重新登录", null);
    }

    /** Partner application: keeps the payout account and puts the account under review (3). */
    private Reply applyPartner(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject in = r.dynamic();
        int state = i(u, "auditStateVal");
        if (state == 1) {
            throw new ApiError("您已经是合伙人");
        }
        if (state == 3 || state == 4) {
            throw new ApiError("申请正在审核中，请耐心等待");
        }
        String name = nz(s(in, "payname")).trim();
        String no = nz(s(in, "paynum")).trim();
        if (name.isEmpty() || no.isEmpty()) {
            throw new ApiError("请输入信息");
        }
        u.addProperty("payName", name);
        u.addProperty("payNo", no);
        u.addProperty("auditStateVal", 3);
        addMessage(u, 1, "合伙人申请已提交", "您的合伙人申请已提交，审核结果将通过消息通知您。");
        return Reply.ok("申请已提交，请等待审核", null);
    }

    // ================================================================== addresses

    private List<JsonObject> addresses(JsonObject u) {
        return objs(u.getAsJsonArray("addresses"));
    }

    private JsonObject address(JsonObject u, int id) throws ApiError {
        JsonObject a = findById(addresses(u), "id", id);
        if (a == null) {
            throw new ApiError("地址不存在");
        }
        return a;
    }

    private Reply getAddressList(Req r) throws ApiError {
        List<JsonObject> list = addresses(user(r));
        list.sort(Comparator.comparingInt((JsonObject a) -> i(a, "isDefault")).reversed());
        JsonArray out = new JsonArray();
        list.forEach(a -> out.add(a.deepCopy()));
        return Reply.okEnc(r, "获取成功", out);
    }

    private Reply getDefaultAddress(Req r) throws ApiError {
        JsonArray out = new JsonArray();
        for (JsonObject a : addresses(user(r))) {
            if (i(a, "isDefault") == 1) {
                out.add(a.deepCopy());
            }
        }
        return Reply.okEnc(r, "获取成功", out);
    }

    private Reply getAddressInfo(Req r) throws ApiError {
        return Reply.okEnc(r, "获取成功", address(user(r), r.bodyInt("id", -1)).deepCopy());
    }

    /** Names of province, city and area, or null if the three ids do not belong together. */
    private String regionName(int pro, int city, int area) {
        for (JsonObject p : objs(seed.getAsJsonArray("pcd"))) {
            if (i(p, "id") != pro) {
                continue;
            }
            for (JsonObject c : objs(p.getAsJsonArray("cityBeans"))) {
                if (i(c, "id") != city) {
                    continue;
                }
                for (JsonObject a : objs(c.getAsJsonArray("areaBeans"))) {
                    if (i(a, "id") == area) {
                        return s(p, "name") + s(c, "name") + s(a, "name");
                    }
                }
            }
        }
        return null;
    }

    private Reply saveAddress(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject in = r.dynamic();
        String name = nz(s(in, "FullName")).trim();
        String mobile = nz(s(in, "Mobile")).trim();
        int pro = ApiServer.toInt(s(in, "ProID"), 0);
        int city = ApiServer.toInt(s(in, "CityID"), 0);
        int area = ApiServer.toInt(s(in, "DisID"), 0);
        String detail = nz(s(in, "Address")).trim();
        String zip = nz(s(in, "PostCode")).trim();
        int id = ApiServer.toInt(s(in, "id"), 0);
        if (name.isEmpty()) {
            throw new ApiError("请输入收货人姓名");
        }
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiError("请输入正确的手机号");
        }
        JsonObject old = id == 0 ? null : address(u, id);
        if (regionName(pro, city, area) == null) {
            throw new ApiError("请选择所在地区");
        }
        if (detail.isEmpty()) {
            throw new ApiError("请输入详细地址");
        }
        if (!zip.isEmpty() && !zip.matches("\\d{6}")) {
            throw new ApiError("邮政编码格式错误");
        }
        JsonObject a;
        if (id == 0) {
            a = new JsonObject();
            a.addProperty("id", ++nextId);
            a.addProperty("isDefault", addresses(u).isEmpty() ? 1 : 0);
            u.getAsJsonArray("addresses").add(a);
        } else {
            a = old;
        }
        a.addProperty("name", name);
        a.addProperty("phoneNum", mobile);
        a.addProperty("addressText", detail);
        a.addProperty("zipCode", zip);
        a.addProperty("provinceId", pro);
        a.addProperty("cityId", city);
        a.addProperty("areaId", area);
        return Reply.ok("保存成功", null);
    }

    private Reply setDefaultAddress(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject target = address(u, r.bodyInt("id", -1));
        for (JsonObject a : addresses(u)) {
            a.addProperty("isDefault", a == target ? 1 : 0);
        }
        return Reply.ok("设置成功", null);
    }

    private Reply deleteAddress(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject target = address(u, r.bodyInt("id", -1));
        JsonArray list = u.getAsJsonArray("addresses");
        list.remove(target);
        if (i(target, "isDefault") == 1 && list.size() > 0) {
            list.get(0).getAsJsonObject().addProperty("isDefault", 1);
        }
        return Reply.ok("删除成功", null);
    }

    // ================================================================== history and messages

    /** The user's viewed goods, one HistoryDayBean per day, newest first. */
    private Reply getHistoryList(Req r) throws ApiError {
        List<JsonObject> list = objs(user(r).getAsJsonArray("history"));
        list.sort(Comparator.comparing((JsonObject h) -> s(h, "time")).reversed());
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject h : list) {
            JsonObject g = goodsById.get(s(h, "num_iid"));
            if (g != null) {
                days.computeIfAbsent(s(h, "time").substring(0, 10), k -> new JsonArray()).add(product(g));
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("date", e.getKey());
            day.add("list", e.getValue());
            out.add(day);
        }
        return Reply.ok("获取成功", out);
    }

    private Reply deleteHistory(Req r) throws ApiError {
        JsonObject u = user(r);
        Set<String> ids = new HashSet<>();
        for (String id : nz(r.str("ids")).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            throw new ApiError("请选择要删除的记录");
        }
        int removed = 0;
        for (Iterator<JsonElement> it = u.getAsJsonArray("history").iterator(); it.hasNext(); ) {
            if (ids.contains(s(it.next().getAsJsonObject(), "num_iid"))) {
                it.remove();
                removed++;
            }
        }
        if (removed == 0) {
            throw new ApiError("记录不存在");
        }
        return Reply.ok("删除成功", null);
    }

    private void addMessage(JsonObject u, int type, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("time", now());
        u.getAsJsonArray("messages").add(m);
    }

    private String messageTypeName(int type) {
        for (JsonObject t : objs(seed.getAsJsonArray("messageTypes"))) {
            if (i(t, "type") == type) {
                return s(t, "name");
            }
        }
        return null;
    }

    private List<JsonObject> messages(JsonObject u, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : objs(u.getAsJsonArray("messages"))) {
            if (i(m, "type") == type) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> s(m, "time")).reversed());
        return list;
    }

    /** One entry per message type with its newest message. */
    private Reply getMessageType(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonArray out = new JsonArray();
        for (JsonObject t : objs(seed.getAsJsonArray("messageTypes"))) {
            List<JsonObject> list = messages(u, i(t, "type"));
            JsonObject o = new JsonObject();
            o.addProperty("type", i(t, "type"));
            o.addProperty("name", s(t, "name"));
            o.addProperty("title", list.isEmpty() ? "暂无消息" : s(list.get(0), "title"));
            o.addProperty("content", list.isEmpty() ? "" : s(list.get(0), "content"));
            o.addProperty("time", list.isEmpty() ? "" : s(list.get(0), "time"));
            out.add(o);
        }
        return Reply.okEnc(r, "获取成功", out);
    }

    private Reply getMessageList(Req r) throws ApiError {
        JsonObject u = user(r);
        int type = r.bodyInt("type", -1);
        String name = messageTypeName(type);
        if (name == null) {
            throw new ApiError("消息类型不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : messages(u, type)) {
            JsonObject o = m.deepCopy();
            o.addProperty("name", name);
            out.add(o);
        }
        return Reply.okEnc(r, "获取成功", out);
    }

    // ================================================================== points store, points, orders

    private JsonObject integralGoods(String id) throws ApiError {
        for (JsonObject g : integralGoods) {
            if (s(g, "ID").equals(id)) {
                return g;
            }
        }
        throw new ApiError("商品不存在");
    }

    private Reply getIntegralGoodsList(Req r) throws ApiError {
        JsonObject u = user(r);
        String title = nz(r.str("title")).trim();
        double min;
        double max;
        try {
            min = price(r.str("min"), 0);
            max = price(r.str("max"), Double.MAX_VALUE);
        } catch (ApiError e) {
            throw new ApiError("积分区间格式错误");
        }
        int order = r.bodyInt("order", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : integralGoods) {
            int point = i(g, "point");
            if (!s(g, "name").contains(title) || point < min || point > max) {
                continue;
            }
            if (order == 6 && (point > i(u, "pointBalance") || i(g, "goodsNumber") <= 0)) {
                continue;
            }
            list.add(g);
        }
        switch (order) {
            case 0: // no order picked on the filter screen
            case 1: // 综合
                break;
            case 2: // 兑换热度
                list.sort(Comparator.comparingInt((JsonObject g) -> i(g, "orders")).reversed());
                break;
            case 3: // 最新
                list.sort(Comparator.comparing((JsonObject g) -> s(g, "added")).reversed());
                break;
            case 4: // 积分从低到高
                list.sort(Comparator.comparingInt((JsonObject g) -> i(g, "point")));
                break;
            case 5: // 积分从高到低
            case 6: // 当前可兑换
                list.sort(Comparator.comparingInt((JsonObject g) -> i(g, "point")).reversed());
                break;
            default:
                throw new ApiError("排序方式错误");
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : page(list, r.bodyInt("page", 1), r.bodyInt("rows", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", s(g, "ID"));
            o.addProperty("pic", "/img/jf_" + s(g, "ID") + ".png");
            o.addProperty("name", s(g, "name"));
            o.addProperty("orders", i(g, "orders"));
            o.addProperty("price", s(g, "price"));
            o.addProperty("point", s(g, "point"));
            out.add(o);
        }
        return Reply.okEnc(r, "获取成功", out);
    }

    private Reply getIntegralGoodsInfo(Req r) throws ApiError {
        user(r);
        JsonObject g = integralGoods(nz(r.str("id")));
        String id = s(g, "ID");
        JsonObject o = new JsonObject();
        o.addProperty("ID", id);
        o.addProperty("name", s(g, "name"));
        o.addProperty("price", s(g, "price"));
        o.addProperty("point", s(g, "point"));
        o.addProperty("goodsNumber", i(g, "goodsNumber"));
        o.addProperty("times", i(g, "times"));
        o.addProperty("orders", i(g, "orders"));
        JsonArray pics = new JsonArray();
        pics.add("/img/jf_" + id + ".png");
        pics.add("/img/jf_" + id + "_2.png");
        pics.add("/img/jf_" + id + "_3.png");
        o.add("multiPic", pics);
        o.addProperty("mainPic", "/img/jf_" + id + ".png");
        o.addProperty("content", s(g, "content"));
        return Reply.okEnc(r, "获取成功", o);
    }

    private void addPoints(JsonObject u, String typeVal, int score) {
        JsonArray list = u.getAsJsonArray("points");
        JsonObject p = new JsonObject();
        p.addProperty("ID", String.valueOf(++nextId));
        p.addProperty("tradeCode", "P" + LocalDateTime.now().format(STAMP) + nextId);
        p.addProperty("typeVal", typeVal);
        p.addProperty("score", String.valueOf(score));
        p.addProperty("updateTime", now());
        list.add(p);
        u.addProperty("pointBalance", i(u, "pointBalance") + score);
    }

    /** Points records, newest first. */
    private List<JsonObject> pointRecords(JsonObject u) {
        List<JsonObject> list = objs(u.getAsJsonArray("points"));
        list.sort(Comparator.comparing((JsonObject p) -> s(p, "updateTime"))
                .thenComparingInt(p -> ApiServer.toInt(s(p, "ID"), 0)).reversed());
        return list;
    }

    private static String signed(String score) {
        return score.startsWith("-") ? score : "+" + score;
    }

    private static JsonObject pointsBean(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", s(p, "ID"));
        o.addProperty("typeVal", s(p, "typeVal"));
        o.addProperty("score", signed(s(p, "score")));
        o.addProperty("updateTime", s(p, "updateTime"));
        return o;
    }

    /** type "0" (or "") all, "1" income, "2" spending. */
    private Reply getIntegralList(Req r) throws ApiError {
        JsonObject u = user(r);
        String type = nz(r.str("type"));
        Predicate<JsonObject> keep;
        switch (type) {
            case "":
            case "0":
                keep = p -> true;
                break;
            case "1":
                keep = p -> !s(p, "score").startsWith("-");
                break;
            case "2":
                keep = p -> s(p, "score").startsWith("-");
                break;
            default:
                throw new ApiError("类型错误");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : pointRecords(u)) {
            if (keep.test(p)) {
                list.add(p);
            }
        }
        JsonArray out = new JsonArray();
        page(list, r.bodyInt("page", 1), r.bodyInt("rows", 20)).forEach(p -> out.add(pointsBean(p)));
        return Reply.okEnc(r, "获取成功", out);
    }

    private Reply getMyIntegral(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonArray points = new JsonArray();
        page(pointRecords(u), r.bodyInt("page", 1), r.bodyInt("rows", 20)).forEach(p -> points.add(pointsBean(p)));
        JsonObject o = new JsonObject();
        o.addProperty("curpoint", String.valueOf(i(u, "pointBalance")));
        o.add("points", points);
        return Reply.okEnc(r, "获取成功", o);
    }

    /** One record with the balance right after it (currentScore). */
    private Reply getPointDetail(Req r) throws ApiError {
        JsonObject u = user(r);
        List<JsonObject> list = pointRecords(u);
        String id = nz(r.str("id"));
        int balance = i(u, "pointBalance");
        for (JsonObject p : list) {
            if (s(p, "ID").equals(id)) {
                JsonObject o = new JsonObject();
                o.addProperty("tradeCode", s(p, "tradeCode"));
                o.addProperty("typeVal", s(p, "typeVal"));
                o.addProperty("typeFal", s(p, "score").startsWith("-") ? "支出" : "收入");
                o.addProperty("score", signed(s(p, "score")));
                o.addProperty("updateTime", s(p, "updateTime"));
                o.addProperty("currentScore", String.valueOf(balance));
                return Reply.okEnc(r, "获取成功", o);
            }
            balance -= ApiServer.toInt(s(p, "score"), 0);
        }
        throw new ApiError("记录不存在");
    }

    private void snapshotAddress(JsonObject order, JsonObject a) {
        order.addProperty("userName", s(a, "name"));
        order.addProperty("phoneNum", s(a, "phoneNum"));
        String region = regionName(i(a, "provinceId"), i(a, "cityId"), i(a, "areaId"));
        order.addProperty("address", (region == null ? "" : region) + s(a, "addressText"));
        order.addProperty("zipCode", s(a, "zipCode"));
    }

    private JsonObject orderBean(JsonObject o) {
        JsonObject g;
        try {
            g = integralGoods(s(o, "goodsId"));
        } catch (ApiError e) {
            g = new JsonObject();
        }
        int num = i(o, "num");
        int price = ApiServer.toInt(s(g, "price"), 0);
        JsonObject b = new JsonObject();
        b.addProperty("id", i(o, "id"));
        b.addProperty("orderNo", s(o, "orderNo"));
        b.addProperty("state", i(o, "state"));
        b.addProperty("userName", s(o, "userName"));
        b.addProperty("phoneNum", s(o, "phoneNum"));
        b.addProperty("address", s(o, "address"));
        b.addProperty("zipCode", s(o, "zipCode"));
        b.addProperty("picUrl", "/img/jf_" + s(o, "goodsId") + ".png");
        b.addProperty("title", s(g, "name"));
        b.addProperty("time", s(o, "time"));
        b.addProperty("remark", s(o, "remark"));
        b.addProperty("integral", String.valueOf(ApiServer.toInt(s(g, "point"), 0) * num));
        b.addProperty("num", num);
        if (price > 0) {
            b.addProperty("price", String.valueOf(price * num));
        }
        return b;
    }

    private JsonObject order(JsonObject u, int id) throws ApiError {
        JsonObject o = findById(objs(u.getAsJsonArray("orders")), "id", id);
        if (o == null) {
            throw new ApiError("订单不存在");
        }
        return o;
    }

    /** type 0 全部, 1 待发货 (state 0), 2 待收货 (state 1), 3 已完成 (state 2). */
    private Reply getIntegralOrderList(Req r) throws ApiError {
        JsonObject u = user(r);
        int type = r.bodyInt("type", 0);
        if (type < 0 || type > 3) {
            throw new ApiError("订单类型错误");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objs(u.getAsJsonArray("orders"))) {
            if (type == 0 || i(o, "state") == type - 1) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "time")).reversed());
        JsonArray out = new JsonArray();
        page(list, r.bodyInt("page", 1), r.bodyInt("rows", 20)).forEach(o -> out.add(orderBean(o)));
        return Reply.okEnc(r, "获取成功", out);
    }

    /**
     * Exchanges Num pieces for points (deducted now). child 1 = there is a cash part left to pay.
     */
    private Reply createOrder(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject in = r.dynamic();
        JsonObject g = integralGoods(nz(s(in, "ProID")));
        int num = ApiServer.toInt(s(in, "Num"), 0);
        if (num < 1) {
            throw new ApiError("兑换数量错误");
        }
        JsonObject a = findById(addresses(u), "id", ApiServer.toInt(s(in, "Address"), -1));
        if (a == null) {
            throw new ApiError("请选择收货地址");
        }
        if (i(g, "goodsNumber") < num) {
            throw new ApiError("库存不足");
        }
        int done = 0;
        for (JsonObject o : objs(u.getAsJsonArray("orders"))) {
            if (s(o, "goodsId").equals(s(g, "ID"))) {
                done++;
            }
        }
        if (done >= i(g, "times")) {
            throw new ApiError("每人限兑" + i(g, "times") + "次");
        }
        int cost = ApiServer.toInt(s(g, "point"), 0) * num;
        if (i(u, "pointBalance") < cost) {
            throw new ApiError("积分不足");
        }
        int price = ApiServer.toInt(s(g, "price"), 0);
        addPoints(u, "积分兑换", -cost);
        g.addProperty("goodsNumber", i(g, "goodsNumber") - num);
        g.addProperty("orders", i(g, "orders") + 1);
        JsonObject o = new JsonObject();
        int id = ++nextId;
        String orderNo = "JF" + LocalDateTime.now().format(STAMP) + id;
        o.addProperty("id", id);
        o.addProperty("orderNo", orderNo);
        o.addProperty("goodsId", s(g, "ID"));
        o.addProperty("num", num);
        o.addProperty("state", 0);
        o.addProperty("addressId", i(a, "id"));
        o.addProperty("remark", nz(s(in, "Remark")));
        o.addProperty("time", now());
        snapshotAddress(o, a);
        u.getAsJsonArray("orders").add(o);
        addMessage(u, 2, "兑换成功", "您兑换的" + s(g, "name") + "已下单，订单号" + orderNo + "，等待发货。");
        JsonObject res = new JsonObject();
        res.addProperty("child", price > 0 ? 1 : 0);
        res.addProperty("id", String.valueOf(id));
        res.addProperty("orderno", orderNo);
        return Reply.ok(price > 0 ? "订单已创建，请支付" : "兑换成功", res);
    }

    private Reply getOrderDetail(Req r) throws ApiError {
        return Reply.okEnc(r, "获取成功", orderBean(order(user(r), r.bodyInt("id", -1))));
    }

    private Reply getOrderExpress(Req r) throws ApiError {
        JsonObject o = order(user(r), r.bodyInt("id", -1));
        JsonObject e = o.getAsJsonObject("express");
        if (i(o, "state") == 0 || e == null) {
            throw new ApiError("订单尚未发货");
        }
        JsonObject b = e.deepCopy();
        b.addProperty("expressPic", "/img/express_" + s(e, "expressNo").substring(0, 2).toLowerCase(Locale.ROOT) + ".png");
        return Reply.okEnc(r, "获取成功", b);
    }

    private static final String[] TB_STATES = {"", "待返", "已返", "无效订单"};

    private JsonObject tbOrderBean(JsonObject o) {
        JsonObject g = goodsById.get(s(o, "goodsId"));
        JsonObject b = new JsonObject();
        b.addProperty("id", i(o, "id"));
        b.addProperty("orderNo", s(o, "orderNo"));
        b.addProperty("stateText", TB_STATES[i(o, "state")]);
        b.addProperty("userIntegral", i(o, "userIntegral"));
        b.addProperty("payment", d(o, "payment"));
        b.addProperty("productName", g == null ? "" : s(g, "title"));
        b.addProperty("price", d(o, "price"));
        b.addProperty("picUrl", "/img/goods_" + s(o, "goodsId") + ".png");
        return b;
    }

    /** type 0 全部, 1 待返, 2 已返, 3 无效订单. */
    private Reply getTbOrderList(Req r) throws ApiError {
        JsonObject u = user(r);
        int type = r.bodyInt("type", 0);
        if (type < 0 || type > 3) {
            throw new ApiError("订单类型错误");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objs(u.getAsJsonArray("tbOrders"))) {
            if (type == 0 || i(o, "state") == type) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "time")).reversed());
        JsonArray out = new JsonArray();
        page(list, r.bodyInt("page", 1), r.bodyInt("rows", 20)).forEach(o -> out.add(tbOrderBean(o)));
        return Reply.okEnc(r, "获取成功", out);
    }

    private Reply requestTbOrderDetail(Req r) throws ApiError {
        JsonObject o = findById(objs(user(r).getAsJsonArray("tbOrders")), "id", r.bodyInt("id", -1));
        if (o == null) {
            throw new ApiError("订单不存在");
        }
        return Reply.okEnc(r, "获取成功", tbOrderBean(o));
    }

    // ================================================================== rebates, withdrawals, promotion

    private JsonObject rebateBean(JsonObject b) {
        JsonObject buyer = findById(users, "id", i(b, "buyer"));
        JsonObject g = goodsById.get(s(b, "goodsId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", i(b, "id"));
        o.addProperty("type", i(b, "type"));
        o.addProperty("state", i(b, "arrived") == 1 ? "已到账" : "未到账");
        o.addProperty("amount", d(b, "amount"));
        o.addProperty("time", s(b, "time"));
        o.addProperty("nickname", buyer == null ? "" : s(buyer, "nickName"));
        o.addProperty("phoneNum", buyer == null || s(buyer, "mobile").isEmpty() ? "" : mask(s(buyer, "mobile")));
        o.addProperty("orderName", g == null ? s(b, "des") : s(g, "title"));
        o.addProperty("picUrl", g == null ? "/img/avatar_" + i(b, "buyer") + ".png" : "/img/goods_" + s(g, "num_iid") + ".png");
        o.addProperty("price", d(b, "price"));
        o.addProperty("des", s(b, "des"));
        return o;
    }

    private List<JsonObject> rebates(JsonObject u) {
        List<JsonObject> list = objs(u.getAsJsonArray("rebates"));
        list.sort(Comparator.comparing((JsonObject b) -> s(b, "time")).reversed());
        return list;
    }

    /** type 1 未到账, 2 已到账. */
    private Reply requestRebateRecord(Req r) throws ApiError {
        JsonObject u = user(r);
        int type = r.bodyInt("type", -1);
        if (type != 1 && type != 2) {
            throw new ApiError("类型错误");
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : rebates(u)) {
            if (i(b, "arrived") == type - 1) {
                out.add(rebateBean(b));
            }
        }
        return Reply.okEnc(r, "获取成功", out);
    }

    private Reply getRebateDetail(Req r) throws ApiError {
        JsonObject b = findById(objs(user(r).getAsJsonArray("rebates")), "id", r.bodyInt("id", -1));
        if (b == null) {
            throw new ApiError("记录不存在");
        }
        return Reply.okEnc(r, "获取成功", rebateBean(b));
    }

    private Reply getMyRebate(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonArray list = new JsonArray();
        double notArrived = 0;
        for (JsonObject b : rebates(u)) {
            list.add(rebateBean(b));
            if (i(b, "arrived") == 0) {
                notArrived += d(b, "amount");
            }
        }
        JsonObject o = new JsonObject();
        o.add("rebateBeans", list);
        o.addProperty("notArrivedMoney", money(notArrived));
        o.addProperty("currentMoney", money(d(u, "balance")));
        return Reply.okEnc(r, "获取成功", o);
    }

    private Reply getWithdrawInfo(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject rule = seed.getAsJsonObject("withdrawRule");
        JsonObject o = new JsonObject();
        o.addProperty("withdrawCash", money(d(u, "balance")));
        o.addProperty("withdrawCost", d(rule, "withdrawCost"));
        o.addProperty("lowestCash", d(rule, "lowestCash"));
        o.addProperty("highestCash", d(rule, "highestCash"));
        o.addProperty("payName", s(u, "payName"));
        o.addProperty("payNo", s(u, "payNo"));
        return Reply.okEnc(r, "获取成功", o);
    }

    private Reply submitWithdraw(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject in = r.dynamic();
        JsonObject rule = seed.getAsJsonObject("withdrawRule");
        if (i(u, "auditStateVal") != 1) {
            throw new ApiError("成为合伙人后才能提现");
        }
        if (s(u, "payNo").isEmpty()) {
            throw new ApiError("请先填写支付宝账号");
        }
        double amount;
        try {
            amount = Double.parseDouble(nz(s(in, "price")).trim());
        } catch (NumberFormatException e) {
            throw new ApiError("请输入正确的提现金额");
        }
        if (amount <= 0 || Double.isNaN(amount)) {
            throw new ApiError("请输入正确的提现金额");
        }
        if (amount < d(rule, "lowestCash")) {
            throw new ApiError("最低提现金额" + (int) d(rule, "lowestCash") + "元");
        }
        if (amount > d(rule, "highestCash")) {
            throw new ApiError("单笔最高提现" + (int) d(rule, "highestCash") + "元");
        }
        double balance = d(u, "balance");
        if (amount > balance + 1e-9) {
            throw new ApiError("可提现余额不足");
        }
        u.addProperty("balance", Math.round((balance - amount) * 100) / 100.0);
        JsonObject w = new JsonObject();
        w.addProperty("id", ++nextId);
        w.addProperty("amount", amount);
        w.addProperty("cost", d(rule, "withdrawCost"));
        w.addProperty("payName", s(u, "payName"));
        w.addProperty("payNo", s(u, "payNo"));
        w.addProperty("time", now());
        u.getAsJsonArray("withdrawals").add(w);
        addMessage(u, 3, "提现申请已提交", "您申请提现" + money(amount) + "元，扣除手续费"
                + money(d(rule, "withdrawCost")) + "元后转入支付宝" + s(u, "payNo") + "。");
        return Reply.ok("提现申请已提交", null);
    }

    private List<JsonObject> referrals(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : users) {
            if (!s(u, "code").isEmpty() && s(x, "referrer").equalsIgnoreCase(s(u, "code"))) {
                list.add(x);
            }
        }
        return list;
    }

    /** The users this one referred: type 1 全部, 2 推荐好友 (members), 3 推荐代理 (partners). */
    private Reply getPromotionList(Req r) throws ApiError {
        JsonObject u = user(r);
        int type = r.bodyInt("type", -1);
        if (type < 1 || type > 3) {
            throw new ApiError("类型错误");
        }
        List<JsonObject> list = referrals(u);
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "created")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject x : list) {
            boolean partner = i(x, "auditStateVal") == 1;
            if (type == 1 || (type == 3) == partner) {
                JsonObject o = new JsonObject();
                o.addProperty("nickname", s(x, "nickName"));
                o.addProperty("phoneNum", s(x, "mobile").isEmpty() ? "" : mask(s(x, "mobile")));
                o.addProperty("headImgUrl", s(x, "headImg").isEmpty() ? "/img/avatar_default.png" : s(x, "headImg"));
                o.addProperty("time", s(x, "created"));
                out.add(o);
            }
        }
        return Reply.okEnc(r, "获取成功", out);
    }

    private Reply getSharePic(Req r) throws ApiError {
        JsonObject u = user(r);
        JsonObject o = new JsonObject();
        o.addProperty("picUrl", "/img/share_" + s(u, "code") + ".png");
        o.addProperty("title", s(u, "nickName") + "邀请你一起省钱购物");
        o.addProperty("shareUrl", "/invite/" + s(u, "code"));
        return Reply.ok("获取成功", o);
    }

    // ================================================================== helpers

    private JsonObject byMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return null;
        }
        for (JsonObject u : users) {
            if (s(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject byCode(String code) {
        for (JsonObject u : users) {
            if (s(u, "code").equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** A price bound: "" or null gives def, anything else must be a number. */
    private static double price(String s, double def) throws ApiError {
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        try {
            double v = Double.parseDouble(s.trim());
            if (v < 0 || Double.isNaN(v)) {
                throw new NumberFormatException();
            }
            return v;
        } catch (NumberFormatException e) {
            throw new ApiError("价格区间格式错误");
        }
    }

    private static <T> List<T> page(List<T> list, int page, int rows) {
        if (page < 1) {
            page = 1;
        }
        if (rows < 1) {
            rows = 20;
        }
        int from = (page - 1) * rows;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + rows)));
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject findById(List<JsonObject> list, String key, int id) {
        for (JsonObject o : list) {
            if (o.has(key) && ApiServer.toInt(s(o, key), Integer.MIN_VALUE) == id) {
                return o;
            }
        }
        return null;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        return ApiServer.toInt(s(o, key), 0);
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
