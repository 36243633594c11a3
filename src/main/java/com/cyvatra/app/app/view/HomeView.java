/*
 * Home-screen callbacks, each receiving its own separately wrapped HttpRespond: banner ads,
 * navigation classes, recommended products, headlines and picture ads. Only the picture-ad
 * callback takes a single object rather than a list.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.AdBean;
import com.cyvatra.app.app.model.HeadlineBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.NavBean;
import com.cyvatra.app.app.model.PicAdsBean;
import com.cyvatra.app.app.model.ProductBean;

import java.util.List;

public interface HomeView{

    void showBannerImg(HttpRespond<List<AdBean>> result);
    void showNavClass(HttpRespond<List<NavBean>> result);
    void showRecommendGoods(HttpRespond<List<ProductBean>> result);
    void showHeadlines(HttpRespond<List<HeadlineBean>> result);
    void showPicAds(HttpRespond<PicAdsBean> result);
}
