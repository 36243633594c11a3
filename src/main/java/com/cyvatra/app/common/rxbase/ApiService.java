package com.cyvatra.app.common.rxbase;

import com.cyvatra.app.app.model.AdBean;
import com.cyvatra.app.app.model.BrandBean;
import com.cyvatra.app.app.model.BrandProductsBean;
import com.cyvatra.app.app.model.CaptChaBean;
import com.cyvatra.app.app.model.CategoryBean;
import com.cyvatra.app.app.model.ContactBean;
import com.cyvatra.app.app.model.ContactInfoBean;
import com.cyvatra.app.app.model.CreateOrderResBean;
import com.cyvatra.app.app.model.HeadlineBean;
import com.cyvatra.app.app.model.HistoryDayBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;
import com.cyvatra.app.app.model.NavBean;
import com.cyvatra.app.app.model.PageBean;
import com.cyvatra.app.app.model.PicAdsBean;
import com.cyvatra.app.app.model.PlateBean;
import com.cyvatra.app.app.model.ProblemBean;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.model.ProvinceBean;
import com.cyvatra.app.app.model.ShareBean;
import com.cyvatra.app.app.model.ThirdLoginBean;
import com.cyvatra.app.app.model.TimeGoodsBean;
import com.cyvatra.app.app.model.TimeSalesBean;
import com.cyvatra.app.app.model.TimeStampBean;
import com.cyvatra.app.app.model.TopicBean;
import com.cyvatra.app.app.model.TopicContentBean;
import com.cyvatra.app.app.model.TopicHeadBean;
import com.cyvatra.app.app.model.VerifyPwdBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's Retrofit service. Every path is "api/&lt;methodName&gt;". GET methods carry client, package
 * and ver as query parameters; POST methods take one JSON body that always holds client, package and
 * ver (written CPV below). "enc" means the value is SafeUtils ciphertext under the session's key and
 * iv: a String data of the reply is encrypted that way, a "dynamic" key in a body is an encrypted JSON
 * object with the keys given in brackets.
 */
public interface ApiService {

    // ---------------------------------------------------------------- GET, public data

    /** Query: client, package, ver. Data: {ID, Val} of a fresh login timestamp. */
    @GET("api/getTime")
    Observable<HttpRespond<TimeStampBean>> getTime(@Query("client") String client, @Query("package") String pkg,
                                                  @Query("ver") String ver);

    /** Query: CPV, type (1 = home banner), rows (at most this many). */
    @GET("api/getBanner")
    Observable<HttpRespond<List<AdBean>>> getBanner(@Query("client") String client, @Query("package") String pkg,
                                                    @Query("ver") String ver, @Query("type") int type, @Query("rows") int rows);

    /** Query: CPV. */
    @GET("api/getBrandList")
    Observable<HttpRespond<List<BrandBean>>> getBrandList(@Query("client") String client, @Query("package") String pkg,
                                                          @Query("ver") String ver);

    /** Query: CPV, id (brand id), rows, page (1-based). */
    @GET("api/getBrandProducts")
    Observable<HttpRespond<BrandProductsBean>> getBrandProducts(@Query("client") String client, @Query("package") String pkg,
                                                                @Query("ver") String ver, @Query("id") int brandId,
                                                                @Query("rows") int rows, @Query("page") int page);

    /** Query: CPV. Data: {captchaUrl}, an image whose code sendSMSCode's captcha must match. */
    @GET("api/getCaptchaUrl")
    Observable<HttpRespond<CaptChaBean>> getCaptchaUrl(@Query("client") String client, @Query("package") String pkg,
                                                       @Query("ver") String ver);

    /** Query: CPV. */
    @GET("api/getCategoryList")
    Observable<HttpRespond<List<CategoryBean>>> getCategoryList(@Query("client") String client, @Query("package") String pkg,
                                                                @Query("ver") String ver);

    /** Query: CPV. */
    @GET("api/getContactInfo")
    Observable<HttpRespond<ContactInfoBean>> getContactInfo(@Query("client") String client, @Query("package") String pkg,
                                                            @Query("ver") String ver);

    /** Query: CPV. */
    @GET("api/getContactService")
    Observable<HttpRespond<ContactBean>> getContactService(@Query("client") String client, @Query("package") String pkg,
                                                           @Query("ver") String ver);

    /** Query: CPV, cid (time-sale id), page, rows. */
    @GET("api/getFlashGoodsList")
    Observable<HttpRespond<List<TimeGoodsBean>>> getFlashGoodsList(@Query("client") String client, @Query("package") String pkg,
                                                                   @Query("ver") String ver, @Query("cid") String cid,
                                                                   @Query("page") int page, @Query("rows") int rows);

    /**
     * Query: CPV, classid ("" = all), page, rows, keyword, order (0 综合, 1 销量, 2 最新, 3/4 到手价 up/down),
     * low, high (price bounds, "" = none), other (0 all, 1 coupon only, else a plate id), token ("" = guest).
     */
    @GET("api/getGoodsList")
    Observable<HttpRespond<List<ProductBean>>> getGoodsList(@Query("client") String client, @Query("package") String pkg,
                                                            @Query("ver") String ver, @Query("classid") String classId,
                                                            @Query("page") int page, @Query("rows") int rows,
                                                            @Query("keyword") String keyword, @Query("order") int order,
                                                            @Query("low") String low, @Query("high") String high,
                                                            @Query("other") int other, @Query("token") String token);

    /** Query: CPV. */
    @GET("api/getHeadlines")
    Observable<HttpRespond<List<HeadlineBean>>> getHeadlines(@Query("client") String client, @Query("package") String pkg,
                                                             @Query("ver") String ver);

    /** Query: CPV, type (3 = articles), page, classid (16 = news, else a help topic id). */
    @GET("api/getInfoList")
    Observable<HttpRespond<List<InfoBean>>> getInfoList(@Query("client") String client, @Query("package") String pkg,
                                                        @Query("ver") String ver, @Query("type") int type,
                                                        @Query("page") int page, @Query("classid") int classId);

    /** Query: CPV. */
    @GET("api/getNavClass")
    Observable<HttpRespond<List<NavBean>>> getNavClass(@Query("client") String client, @Query("package") String pkg,
                                                       @Query("ver") String ver);

    /** Query: CPV, id (article id). */
    @GET("api/getNewsContent")
    Observable<HttpRespond<InfoBean>> getNewsContent(@Query("client") String client, @Query("package") String pkg,
                                                     @Query("ver") String ver, @Query("id") int id);

    /** Query: CPV, id (page id: 2 agreement, 15 share, 17 coupon search help). */
    @GET("api/getPageContent")
    Observable<HttpRespond<PageBean>> getPageContent(@Query("client") String client, @Query("package") String pkg,
                                                     @Query("ver") String ver, @Query("id") int pageId);

    /** Query: CPV. */
    @GET("api/getPicAds")
    Observable<HttpRespond<PicAdsBean>> getPicAds(@Query("client") String client, @Query("package") String pkg,
                                                  @Query("ver") String ver);

    /** Query: CPV. */
    @GET("api/getPlateList")
    Observable<HttpRespond<List<PlateBean>>> getPlateList(@Query("client") String client, @Query("package") String pkg,
                                                          @Query("ver") String ver);

    /** Query: CPV, page, rows. */
    @GET("api/getProblemList")
    Observable<HttpRespond<List<ProblemBean>>> getProblemList(@Query("client") String client, @Query("package") String pkg,
                                                              @Query("ver") String ver, @Query("page") int page,
                                                              @Query("rows") int rows);

    /** Query: CPV, rows, page, token ("" = guest). */
    @GET("api/getRankList")
    Observable<HttpRespond<List<ProductBean>>> getRankList(@Query("client") String client, @Query("package") String pkg,
                                                           @Query("ver") String ver, @Query("rows") int rows,
                                                           @Query("page") int page, @Query("token") String token);

    /** Query: CPV, rows. */
    @GET("api/getRecGoods")
    Observable<HttpRespond<List<ProductBean>>> getRecGoods(@Query("client") String client, @Query("package") String pkg,
                                                           @Query("ver") String ver, @Query("rows") int rows);

    /** Query: CPV. */
    @GET("api/getTimeSalesList")
    Observable<HttpRespond<List<TimeSalesBean>>> getTimeSalesList(@Query("client") String client, @Query("package") String pkg,
                                                                  @Query("ver") String ver);

    /** Query: CPV, id (topic id). */
    @GET("api/getTopicContent")
    Observable<HttpRespond<TopicContentBean>> getTopicContent(@Query("client") String client, @Query("package") String pkg,
                                                              @Query("ver") String ver, @Query("id") int id);

    /** Query: CPV. */
    @GET("api/getTopicHead")
    Observable<HttpRespond<TopicHeadBean>> getTopicHead(@Query("client") String client, @Query("package") String pkg,
                                                        @Query("ver") String ver);

    /** Query: CPV. */
    @GET("api/getTopicList")
    Observable<HttpRespond<List<TopicBean>>> getTopicList(@Query("client") String client, @Query("package") String pkg,
                                                          @Query("ver") String ver);

    /** Query: CPV, keyword, page, rows. */
    @GET("api/searchAll")
    Observable<HttpRespond<List<ProductBean>>> searchAll(@Query("client") String client, @Query("package") String pkg,
                                                         @Query("ver") String ver, @Query("keyword") String keyword,
                                                         @Query("page") int page, @Query("rows") int rows);

    /** Query: CPV, keyword, page, rows (coupon goods only). */
    @GET("api/searchCoupon")
    Observable<HttpRespond<List<ProductBean>>> searchCoupon(@Query("client") String client, @Query("package") String pkg,
                                                            @Query("ver") String ver, @Query("keyword") String keyword,
                                                            @Query("page") int page, @Query("rows") int rows);

    /** Query: CPV, mobile, type ("1" password reset, "2" register/bind), captcha (code of the getCaptchaUrl image). */
    @GET("api/sendSMSCode")
    Observable<HttpRespond> sendSMSCode(@Query("client") String client, @Query("package") String pkg,
                                        @Query("ver") String ver, @Query("mobile") String mobile,
                                        @Query("type") String type, @Query("captcha") String captcha);

    /** Query: CPV, province/city/district tree for the address picker. */
    @GET("api/getPcdList")
    Observable<HttpRespond<List<ProvinceBean>>> getPcdList(@Query("client") String client, @Query("package") String pkg,
                                                           @Query("ver") String ver);

    /** Query: CPV, token. Data: the share poster of the signed-in user. */
    @GET("api/getSharePic")
    Observable<HttpRespond<ShareBean>> getSharePic(@Query("client") String client, @Query("package") String pkg,
                                                   @Query("ver") String ver, @Query("token") String token);

    // ---------------------------------------------------------------- POST, accounts

    /** Body: CPV, username, token (MakeToken.getToken), ticksid, ticks, device_tokens. */
    @POST("api/doLogin")
    Observable<HttpRespond> doLogin(@Body RequestBody body);

    /** Body: CPV, username, openid, token, ticksid, ticks, device_tokens, sex, HeadImg. */
    @POST("api/doWeChatLogin")
    Observable<HttpRespond<ThirdLoginBean>> doWeChatLogin(@Body RequestBody body);

    /** Body: CPV, username, tbid, mobile, token, ticksid, ticks, device_tokens, HeadImg. */
    @POST("api/doTBLogin")
    Observable<HttpRespond<ThirdLoginBean>> doTBLogin(@Body RequestBody body);

    /** Body: CPV, Mobile, Code (SMS code), pwd (safe password), Referrals, ticksid, ticks. */
    @POST("api/registerAccount")
    Observable<HttpRespond> registerAccount(@Body RequestBody body);

    /** Body: CPV, token, mobile, code (SMS code). */
    @POST("api/bindPhone")
    Observable<HttpRespond> bindPhone(@Body RequestBody body);

    /** Body: CPV, Mobile, Code (SMS code), pwd (plain). */
    @POST("api/resetPassword")
    Observable<HttpRespond> resetPassword(@Body RequestBody body);

    /** Body: CPV, mobile, code (SMS code). Data: {rand} for resetPwd. */
    @POST("api/verifySmsCode")
    Observable<HttpRespond<VerifyPwdBean>> verifySmsCode(@Body RequestBody body);

    /** Body: CPV, mobile, pwd (safe password), rand (from verifySmsCode), confirmpwd (safe password). */
    @POST("api/resetPwd")
    Observable<HttpRespond> resetPwd(@Body RequestBody body);

    /** Body: token, CPV, openid (WeChat uid to bind). */
    @POST("api/wechatAuthLogin")
    Observable<HttpRespond<String>> wechatAuthLogin(@Body RequestBody body);

    /** Body: token, CPV. Data: enc UserInfoBean. */
    @POST("api/getSafeUserInfo")
    Observable<HttpRespond> getSafeUserInfo(@Body RequestBody body);

    /** Body: token, CPV, dynamic (enc {NickName, HeadImg, Sex}). */
    @POST("api/updateUserInfo")
    Observable<HttpRespond> updateUserInfo(@Body RequestBody body);

    /** Multipart parts: token (text), file (the image, JPEG). Data: the stored image's URL. */
    @Multipart
    @POST("api/uploadImage")
    Observable<HttpRespond<String>> uploadImage(@Part("token") RequestBody token, @Part MultipartBody.Part file);

    /** Body: token, CPV, dynamic (enc {oldpsd, newpsd, confpsd}, each a safe password). */
    @POST("api/modifyPassword")
    Observable<HttpRespond> modifyPassword(@Body RequestBody body);

    /** Body: token, CPV. Data: enc UserInfoBean (settings reads hasTbAuthorized and mobileStr). */
    @POST("api/getAuthInfo")
    Observable<HttpRespond> getAuthInfo(@Body RequestBody body);

    /** Body: token, CPV. Ends the session of that token. */
    @POST("api/logout")
    Observable<HttpRespond> logout(@Body RequestBody body);

    /** Body: token, CPV, dynamic (enc {payname, paynum}). */
    @POST("api/ApplyPartner")
    Observable<HttpRespond<String>> ApplyPartner(@Body RequestBody body);

    // ---------------------------------------------------------------- POST, addresses

    /** Body: token, CPV. Data: enc List&lt;AddressBean&gt;. */
    @POST("api/getAddressList")
    Observable<HttpRespond<String>> getAddressList(@Body RequestBody body);

    /** Body: token, CPV. Data: enc List&lt;AddressBean&gt; holding only the default address, or empty. */
    @POST("api/getDefaultAddress")
    Observable<HttpRespond<String>> getDefaultAddress(@Body RequestBody body);

    /** Body: token, CPV, id. Data: enc AddressBean. */
    @POST("api/getAddressInfo")
    Observable<HttpRespond<String>> getAddressInfo(@Body RequestBody body);

    /** Body: token, CPV, dynamic (enc {FullName, Mobile, ProID, CityID, DisID, Address, PostCode, id}; id 0 = add). */
    @POST("api/saveAddress")
    Observable<HttpRespond> saveAddress(@Body RequestBody body);

    /** Body: token, CPV, id. */
    @POST("api/setDefaultAddress")
    Observable<HttpRespond> setDefaultAddress(@Body RequestBody body);

    /** Body: token, CPV, id. */
    @POST("api/deleteAddress")
    Observable<HttpRespond> deleteAddress(@Body RequestBody body);

    // ---------------------------------------------------------------- POST, history and messages

    /** Body: token, CPV. Data: List&lt;HistoryDayBean&gt; (not encrypted). */
    @POST("api/getHistoryList")
    Observable<HttpRespond<List<HistoryDayBean>>> getHistoryList(@Body RequestBody body);

    /** Body: token, CPV, ids (comma-joined goods ids, e.g. "3,7"). */
    @POST("api/deleteHistory")
    Observable<HttpRespond> deleteHistory(@Body RequestBody body);

    /** Body: token, CPV. Data: enc List&lt;MessageBean&gt;, one entry per message type. */
    @POST("api/getMessageType")
    Observable<HttpRespond<String>> getMessageType(@Body RequestBody body);

    /** Body: token, CPV, type. Data: enc List&lt;MessageBean&gt;. */
    @POST("api/getMessageList")
    Observable<HttpRespond<String>> getMessageList(@Body RequestBody body);

    // ---------------------------------------------------------------- POST, points store and orders

    /** Body: token, CPV, page, rows, title, min, max, order (1..6). Data: enc List&lt;IntegralGoodsBean&gt;. */
    @POST("api/getIntegralGoodsList")
    Observable<HttpRespond<String>> getIntegralGoodsList(@Body RequestBody body);

    /** Body: token, CPV, id (goods id, String). Data: enc IntegralGoodsInfoBean. */
    @POST("api/getIntegralGoodsInfo")
    Observable<HttpRespond<String>> getIntegralGoodsInfo(@Body RequestBody body);

    /** Body: token, type (String), CPV, page, rows. Data: enc List&lt;MyIntegralBean.PointsBean&gt;. */
    @POST("api/getIntegralList")
    Observable<HttpRespond<String>> getIntegralList(@Body RequestBody body);

    /** Body: token, CPV, page, rows. Data: enc MyIntegralBean. */
    @POST("api/getMyIntegral")
    Observable<HttpRespond<String>> getMyIntegral(@Body RequestBody body);

    /** Body: token, id (String), CPV. Data: enc PointDetailBean. */
    @POST("api/getPointDetail")
    Observable<HttpRespond<String>> getPointDetail(@Body RequestBody body);

    /** Body: token, CPV, page, rows, type (0..3). Data: enc List&lt;OrderBean&gt;. */
    @POST("api/getIntegralOrderList")
    Observable<HttpRespond<String>> getIntegralOrderList(@Body RequestBody body);

    /** Body: token, CPV, dynamic (enc {ProID, Num, Address, Remark}). */
    @POST("api/createOrder")
    Observable<HttpRespond<CreateOrderResBean>> createOrder(@Body RequestBody body);

    /** Body: token, CPV, id (order id). Data: enc OrderBean. */
    @POST("api/getOrderDetail")
    Observable<HttpRespond<String>> getOrderDetail(@Body RequestBody body);

    /** Body: token, CPV, id (order id). Data: enc ExpressBean. */
    @POST("api/getOrderExpress")
    Observable<HttpRespond<String>> getOrderExpress(@Body RequestBody body);

    /** Body: token, CPV, page, rows, type (0..3). Data: enc List&lt;TbOrderBean&gt;. */
    @POST("api/getTbOrderList")
    Observable<HttpRespond<String>> getTbOrderList(@Body RequestBody body);

    /** Body: token, CPV, id (int). Data: enc TbOrderBean. */
    @POST("api/requestTbOrderDetail")
    Observable<HttpRespond<String>> requestTbOrderDetail(@Body RequestBody body);

    // ---------------------------------------------------------------- POST, rebates, withdrawals, promotion

    /** Body: token, CPV, type (1 未到账, 2 已到账). Data: enc List&lt;RebateBean&gt;. */
    @POST("api/requestRebateRecord")
    Observable<HttpRespond<String>> requestRebateRecord(@Body RequestBody body);

    /** Body: token, CPV, id (rebate id). Data: enc RebateBean. */
    @POST("api/getRebateDetail")
    Observable<HttpRespond<String>> getRebateDetail(@Body RequestBody body);

    /** Body: token, CPV. Data: enc MyRebateBean. */
    @POST("api/getMyRebate")
    Observable<HttpRespond<String>> getMyRebate(@Body RequestBody body);

    /** Body: token, CPV. Data: enc WithdrawBean. */
    @POST("api/getWithdrawInfo")
    Observable<HttpRespond<String>> getWithdrawInfo(@Body RequestBody body);

    /** Body: token, CPV, dynamic (enc {price}). */
    @POST("api/submitWithdraw")
    Observable<HttpRespond> submitWithdraw(@Body RequestBody body);

    /** Body: token, CPV, type (1 全部, 2 推荐好友, 3 推荐代理). Data: enc List&lt;PromotionBean&gt;. */
    @POST("api/getPromotionList")
    Observable<HttpRespond<String>> getPromotionList(@Body RequestBody body);
}
