/*
 * Feeds the home screen from five independent requests: banner ads, navigation classes, picture
 * ads, headlines and recommended goods. Each method makes one call with the fixed client, package
 * and version values and passes the wrapped reply to its own HomeView callback. The methods share
 * no state, so they can be called in any order.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.AdBean;
import com.cyvatra.app.app.model.HeadlineBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.NavBean;
import com.cyvatra.app.app.model.PicAdsBean;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.view.HomeView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HomePresenter extends BasePresent<HomeView> {


    public void getBannerUrl() {
        // The two fixed integers are the only inputs besides the shared client values, so nothing
        // from the caller changes this request.
        add(RetrofitFactory.getInstance().getApiService().getBanner("android", "com.cyvatra.app", "1.0.0", 1, 4), new Consumer<HttpRespond<List<AdBean>>>() {
            @Override
            public void accept(HttpRespond<List<AdBean>> listHttpRespond) throws Exception {
                view.showBannerImg(listHttpRespond);
            }
        });


    }


    public void requestNavClass() {
        // Lists are handed to their callbacks unchecked, so an empty or failed reply must be
        // handled in HomeView.
        add(RetrofitFactory.getInstance().getApiService().
                getNavClass("android", "com.cyvatra.app", "1.0.0"), new Consumer<HttpRespond<List<NavBean>>>() {
            @Override
            public void accept(HttpRespond<List<NavBean>> listHttpRespond) throws Exception {
                view.showNavClass(listHttpRespond);
            }
        });
    }

    public void requestPicAds() {
        // The picture-ad reply is typed as a single PicAdsBean rather than a list, unlike the
        // other home sections.
        add(RetrofitFactory.getInstance().getApiService().
                getPicAds("android", "com.cyvatra.app", "1.0.0"), new Consumer<HttpRespond<PicAdsBean>>() {
            @Override
            public void accept(HttpRespond<PicAdsBean> picAdsBeanHttpRespond) throws Exception {
                view.showPicAds(picAdsBeanHttpRespond);
            }
        });
    }

    public void requestHeadlines() {
        add(RetrofitFactory.getInstance().getApiService().
                getHeadlines("android", "com.cyvatra.app", "1.0.0"), new Consumer<HttpRespond<List<HeadlineBean>>>() {
            @Override
            public void accept(HttpRespond<List<HeadlineBean>> listHttpRespond) throws Exception {
                view.showHeadlines(listHttpRespond);
            }
        });
    }

    public void requestRecommendGoods() {
        // The fixed 12 is the only argument besides the shared client values, so every call sends
        // the same request.
        add(RetrofitFactory.getInstance().getApiService().
                getRecGoods("android", "com.cyvatra.app", "1.0.0", 12), new Consumer<HttpRespond<List<ProductBean>>>() {
            @Override
            public void accept(HttpRespond<List<ProductBean>> listHttpRespond) throws Exception {
                view.showRecommendGoods(listHttpRespond);
            }
        });
    }
}
