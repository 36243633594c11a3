/*
 * Shows the home screen: a banner, a grid of navigation classes, three picture ads, rolling
 * headlines and a two-column grid of recommended goods, each filled from a presenter request.
 * initView sets up the views, and lazyLoad builds the lists and adapters, shows a progress dialog
 * and sends every request. The presenter answers through the show methods, which refill the shared
 * lists in place and notify their adapters. lazyLoad must run before showNavClass or
 * showRecommendGoods, which use the lists and adapters it creates. Pull-to-refresh sends the
 * requests again through requestData.
 */
package com.cyvatra.app.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyvatra.app.R;
import com.cyvatra.app.app.activity.NewsActivity;
import com.cyvatra.app.app.adapter.CommonAdapter;
import com.cyvatra.app.app.adapter.NavClassAdapter;
import com.cyvatra.app.app.model.AdBean;
import com.cyvatra.app.app.model.HeadlineBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.NavBean;
import com.cyvatra.app.app.model.PicAdsBean;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.presenter.HomePresenter;
import com.cyvatra.app.app.view.HomeView;
import com.cyvatra.app.common.base.BaseMvpFragment;
import com.cyvatra.app.common.interfaces.OnItemClickListener;
import com.cyvatra.app.common.utils.AdHandlerUtils;
import com.cyvatra.app.common.widget.LooperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView, OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_news_entry)
    LinearLayout llNewsEntry;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.rv_nav_class)
    RecyclerView rvNavClass;
    @BindView(R.id.iv_left_ad)
    ImageView ivLeftAd;
    @BindView(R.id.iv_right_top_ad)
    ImageView ivRightTopAd;
    @BindView(R.id.iv_right_bottom_ad)
    ImageView ivRightBottomAd;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.ltv_headline)
    LooperTextView ltvHeadlines;

    /**
     * Built in lazyLoad and attached to rvNavClass in showNavClass; it keeps a reference to
     * navBeanList, so the list is refilled in place rather than replaced.
     */
    private NavClassAdapter navAdapter;
    private List<NavBean> navBeanList;

    /**
     * Shared by the goods adapter and the item click handler, so a click position indexes the same
     * data the grid shows.
     */
    private List<ProductBean> bottomGoodsList;
    private CommonAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(Bundle arguments) {
        // Banner only receives image paths, so GlideImageLoader below does the actual loading of
        // each one.
        bannerHome.setImageLoader(new GlideImageLoader());

        rvGoodsList.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Both RecyclerViews opt out of nested scrolling with their parent.
        rvGoodsList.setNestedScrollingEnabled(false);
        rvNavClass.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used on this screen; there is no paging of goods.
        refreshLayout.setEnableLoadmore(false);

    }

    @Override
    protected void lazyLoad() {
        // The lists and adapters are created here rather than in initView, so the show methods
        // depend on this having run first.
        navBeanList = new ArrayList<>();
        bottomGoodsList = new ArrayList<>();

        navAdapter = new NavClassAdapter(navBeanList);
        adapter = new CommonAdapter(getActivity(), rvGoodsList,bottomGoodsList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               ProductBean bean=bottomGoodsList.get(position);
                jumpToTBModule(getActivity(), bean);
            }
        });
        rvGoodsList.setAdapter(adapter);
        // Either showNavClass or showRecommendGoods dismisses this dialog, whichever response
        // arrives first.
        showProgressDialog("");
        requestData();

        // Headlines are requested only on first load; pull-to-refresh calls requestData,
        // which does not repeat this request.
        mPresenter.requestHeadlines();
    }

    /**
     * Sends four independent requests; each response arrives separately at its own show method, in
     * no fixed order.
     */
    private void requestData() {
        mPresenter.getBannerUrl();
        mPresenter.requestNavClass();
        mPresenter.requestPicAds();
        mPresenter.requestRecommendGoods();
    }

    @OnClick(R.id.ll_news_entry)
    public void onNewsEntryClick(){
        startActivity(new Intent(getContext(), NewsActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The headline rotation runs only while the fragment is resumed and is paused again in
        // onPause.
        ltvHeadlines.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ltvHeadlines.pause();
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showBannerImg(HttpRespond<List<AdBean>> respond) {
        // The list is kept so the click listener below can map a banner position back to its
        // AdBean; positions match because imgUrls is built in the same order.
        List<AdBean> bannerBeans = respond.data;
        List<String> imgUrls = new ArrayList<>();
        for (AdBean bean : bannerBeans) {
            imgUrls.add(bean.picUrl);
        }
        // Images are set before start so the banner begins with the full set; for three AdBeans,
        // positions 0 to 2 map to the same indexes in bannerBeans.
        bannerHome.setImages(imgUrls);
        bannerHome.start();
        // The listener is replaced on each response, so clicks always refer to the latest list.
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                AdHandlerUtils.handleAdBean(bannerBeans.get(position), getContext());
            }
        });
    }

    @Override
    public void showNavClass(HttpRespond<List<NavBean>> respond) {
        dismissProgressDialog();


        // A five-column grid; for 12 NavBeans this gives three rows of 5, 5 and 2. The layout
        // manager and adapter are set again on each response.
        GridLayoutManager navManager = new GridLayoutManager(getContext(), 5);
        rvNavClass.setLayoutManager(navManager);
        rvNavClass.setAdapter(navAdapter);
        navBeanList.clear();
        navBeanList.addAll(respond.data);
        navAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPicAds(final HttpRespond<PicAdsBean> respond) {
        // Uses the first item of oneLeft and the first two of twoRight; the click handlers below
        // use the same indexes so each image opens its own ad.
        Glide.with(this).load(respond.data.oneLeft.get(0).picUrl).into(ivLeftAd);
        Glide.with(this).load(respond.data.twoRight.get(0).picUrl).into(ivRightTopAd);
        Glide.with(this).load(respond.data.twoRight.get(1).picUrl).into(ivRightBottomAd);
        // Each handler captures this response, so a later response replaces the handlers along
        // with the images.
        ivLeftAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHandlerUtils.handleAdBean(respond.data.oneLeft.get(0), getContext());
            }
        });
        ivRightTopAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHandlerUtils.handleAdBean(respond.data.twoRight.get(0), getContext());
            }
        });
        ivRightBottomAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdHandlerUtils.handleAdBean(respond.data.twoRight.get(1), getContext());
            }
        });
    }

    @Override
    public void showHeadlines(HttpRespond<List<HeadlineBean>> respond) {
        List<String> list=new ArrayList<>();
        for (HeadlineBean bean : respond.data) {
            // Each title gets a "HOT" label with its own font colour; a title of Sale becomes the
            // label's font tag followed by a second font tag wrapping Sale.
            list.add("<font color=\"#f4436d\">HOT  </font><font color=\"#000000\">"+bean.title+"</font>");
        }
        ltvHeadlines.setTipList(list);
    }

    @Override
    public void showRecommendGoods(HttpRespond<List<ProductBean>> respond) {
        dismissProgressDialog();
        // Only the goods response ends the pull-to-refresh animation; the other three refresh
        // requests do not end it.
        refreshLayout.finishRefresh();
        bottomGoodsList.clear();
        bottomGoodsList.addAll(respond.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-sends the four requests from requestData; the lists are cleared and refilled by the
        // show methods when the answers arrive.
        requestData();
    }

    /**
     * Passes each banner path straight to Glide with default request options.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }

}
