/*
 * Shows one brand's header and a two-column, paged grid of its products. initData reads the brand
 * id, creates a list shared with the adapter and requests page 1. Pull-to-refresh resets the page
 * to 1, and load-more increments it; both request that page from the presenter. Each response
 * comes back through showBrandProducts. It ends both loading indicators, redraws the brand header,
 * and appends the products, replacing the list when the current page is 1. Tapping an item opens
 * it through the base activity's jumpToTBModule.
 */
package com.cyvatra.app.app.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.CommonAdapter;
import com.cyvatra.app.app.model.BrandBean;
import com.cyvatra.app.app.model.BrandProductsBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.presenter.BrandProductPresenter;
import com.cyvatra.app.app.view.BrandProductView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.interfaces.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BrandProductActivity extends BaseMvpActivity<BrandProductView, BrandProductPresenter> implements BrandProductView, OnRefreshListener, OnLoadmoreListener, OnItemClickListener {
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_brand_info)
    TextView tvBrandInfo;
    @BindView(R.id.view_border)
    View borderLine;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CommonAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it is only changed in place and followed
     * by notifyDataSetChanged; replacing the reference would leave the adapter showing the old
     * list.
     */
    private List<ProductBean> list;
    /**
     * Starts at 1, which is the page that makes showBrandProducts clear the list instead of
     * appending.
     */
    private int currentPage = 1;
    /**
     * Set from the launching intent; -1 when the extra is missing, and that value is still sent to
     * the presenter.
     */
    private int brandId;

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_product;
    }

    @Override
    public void initView() {
        // The border line is hidden when the view is set up.
        borderLine.setVisibility(View.GONE);
        rvGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public BrandProductPresenter initPresenter() {
        return new BrandProductPresenter();
    }

    @Override
    public void initData() {
        brandId = getIntent().getIntExtra("brand_id", -1);
        list = new ArrayList<>();
        adapter = new CommonAdapter(this, rvGoodsList, list);
        adapter.setOnItemClickListener(this);
        rvGoodsList.setAdapter(adapter);
        mPresenter.getBrandProducts(brandId, currentPage);
    }

    @Override
    public void showBrandProducts(HttpRespond<BrandProductsBean> respond) {
        // Both indicators are stopped on every response because the response does not say whether
        // a refresh or a load-more asked for it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // The brand header is redrawn from each page's response, including load-more pages, not
        // just the first.
        BrandBean brand = respond.data.brand;
        // Empty options, so Glide loads the icon with its default settings.
        RequestOptions options = new RequestOptions();
        Glide.with(this).load(brand.iconUrl).apply(options).into(ivBrand);
        tvBrand.setText(brand.name);
        tvBrandInfo.setText(brand.remark);
        // Only the clear depends on the page check. Example: page 1 replaces 20 items with the new
        // 20; page 2 appends, giving 40.
        if (currentPage == 1)
            list.clear();
        list.addAll(respond.data.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Example: after two load-mores currentPage is 3; refreshing sets it back to 1, so the
        // next response clears the list.
        currentPage = 1;
        mPresenter.getBrandProducts(brandId, currentPage);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        currentPage++;
        mPresenter.getBrandProducts(brandId, currentPage);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes straight into the shared list, since the adapter shows that list in the
        // same order.
        ProductBean bean = list.get(position);
        jumpToTBModule(this, bean);
    }
}
