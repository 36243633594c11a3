/*
 * Shows a paged, two-column grid of products for the filters in the "data" Bundle and lets the
 * user re-sort it. initData copies the Bundle into fields, highlights the matching sort header and
 * starts a refresh. onRefresh and onLoadmore both call the presenter with those fields and
 * currentPage, and showProductList replaces the list on page 1 or appends to it on later pages.
 * Tapping a sort header changes order and refreshes from page 1. currentPage is shared by the
 * three paging methods: load-more raises it before asking, and a failed reply lowers it again.
 */
package com.cyvatra.app.app.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.CommonAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.presenter.ScreeningResultPresent;
import com.cyvatra.app.app.view.ScreeningResultView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.interfaces.OnItemClickListener;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ScreeningResultActivity extends BaseMvpActivity<ScreeningResultView, ScreeningResultPresent> implements ScreeningResultView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page last requested; onRefresh resets it to 1.
     */
    private int currentPage = 1;
    @BindView(R.id.screening_res_zonghe)
    LinearLayout ll_zonghe;
    @BindView(R.id.screening_res_xiaoliang)
    LinearLayout ll_xiaoliang;
    @BindView(R.id.screening_res_zuixin)
    LinearLayout ll_zuixin;
    @BindView(R.id.screening_res_daoshoujia)
    LinearLayout ll_daoshoujia;

    @BindView(R.id.screening_res_zonghe_tv)
    TextView zonghe_tv;
    @BindView(R.id.screening_res_xiaoliang_tv)
    TextView xiaoliang_tv;
    @BindView(R.id.screening_res_zuixin_tv)
    TextView zuixin_tv;
    @BindView(R.id.screening_res_daoshoujia_tv)
    TextView daoshoujia_tv;
    @BindView(R.id.screening_res_rv)
    RecyclerView recyclerView;

    private String keyword;
    private String low;
    private String high;
    /**
     * Plate id from the Bundle, 0 when the extra is missing because getInt defaults to 0.
     */
    private int other;
    private String classid;
    /**
     * Sort code 0 to 4 sent with every request; codes 3 and 4 both belong to the daoshoujia
     * header.
     */
    private int order;
    /**
     * Decides which code the next tap on the daoshoujia header picks: true gives 3, false gives 4,
     * and each tap flips it.
     */
    private boolean daoshoujia = true;

    private List<ProductBean> lists;
    private CommonAdapter adapter;

    private String userToken;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_rank_title)
    LinearLayout llRankTitle;
    @BindView(R.id.tv_rank_info)
    TextView tvRankInfo;

    @Override
    public ScreeningResultPresent initPresenter() {
        return new ScreeningResultPresent();
    }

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
        return R.layout.activity_screening_result;
    }

    @Override
    public void initView() {
        setTitle("筛选结果");
        // An extra_title extra, when given, replaces the default title.
        String title = getIntent().getStringExtra("extra_title");
        if (title != null) {
            setTitle(title);
        }

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void initData() {
        // The empty string is the fallback when no token is stored, and it is sent as is.
        userToken = (String) SPUtils.get(ScreeningResultActivity.this, "user_token", "");
        Bundle bundle = getIntent().getBundleExtra("data");

        keyword = bundle.getString("keyword");
        low = bundle.getString("low");
        high = bundle.getString("high");
        other = bundle.getInt("other");
        classid = bundle.getString("classid");
        order = bundle.getInt("order");

        // channel 3 is shown with the ranking layout instead of the sort bar
        if (other == 3) {
            llSort.setVisibility(View.GONE);
            llRankTitle.setVisibility(View.VISIBLE);
            tvRankInfo.setVisibility(View.VISIBLE);
        }

        // Codes outside 0 to 4 match no case and leave every header in its layout color.
        switch (order) {
            case 0:
                changeTextColor(zonghe_tv, xiaoliang_tv, zuixin_tv, daoshoujia_tv);
                break;
            case 1:
                changeTextColor(xiaoliang_tv, zonghe_tv, zuixin_tv, daoshoujia_tv);
                break;
            case 2:
                changeTextColor(zuixin_tv, zonghe_tv, xiaoliang_tv, daoshoujia_tv);
                break;
            case 3:
            case 4:
                changeTextColor(daoshoujia_tv, zonghe_tv, xiaoliang_tv, zuixin_tv);
                break;
        }
        lists = new ArrayList<>();
        // autoRefresh triggers onRefresh; lists is created just before it because showProductList
        // adds to it.
        refreshLayout.autoRefresh();
        if (other == 3) {
            // For plate 3 the adapter gets the extra true argument, matching the ranking layout
            // chosen above.
            adapter = new CommonAdapter(this, recyclerView, lists, true);
        } else {
            adapter = new CommonAdapter(this, recyclerView, lists);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes lists, the same list the adapter holds, so a click maps to
                // the product shown.
                ProductBean productBean = lists.get(position);
                jumpToTBModule(ScreeningResultActivity.this, productBean);
            }
        });
    }


    @OnClick({R.id.screening_res_zonghe, R.id.screening_res_xiaoliang,
            R.id.screening_res_zuixin, R.id.screening_res_daoshoujia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screening_res_zonghe://综合
                order = 0;
                changeTextColor(zonghe_tv, xiaoliang_tv, zuixin_tv, daoshoujia_tv);
                break;
            case R.id.screening_res_xiaoliang://销量
                order = 1;
                changeTextColor(xiaoliang_tv, zonghe_tv, zuixin_tv, daoshoujia_tv);
                break;
            case R.id.screening_res_zuixin://最新
                changeTextColor(zuixin_tv, xiaoliang_tv, zonghe_tv, daoshoujia_tv);
                order = 2;
                break;
            case R.id.screening_res_daoshoujia://到手价
                changeTextColor(daoshoujia_tv, xiaoliang_tv, zonghe_tv, zuixin_tv);
                // Repeated taps alternate: the first tap gives order 3, the second 4, the third 3
                // again.
                if (daoshoujia) {
                    order = 3;
                    daoshoujia = false;
                } else {
                    order = 4;
                    daoshoujia = true;
                }
                break;
        }
        // Every header tap reloads from page 1 through onRefresh, even when the same header is
        // tapped again.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showProductList(HttpRespond<List<ProductBean>> respond) {
        // Both indicators are finished because this one callback serves both refresh and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (respond.result == 1) {
            // Page 1 means a refresh, so the old items are dropped; later pages are appended.
            if (currentPage == 1) {
                lists.clear();
            }
            lists.addAll(respond.data);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, respond.message);
            // A failed page is asked for again by the next load-more.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    /**
     * view[0] is highlighted and view[1] to view[3] are dimmed, so at least four views must be
     * passed; any beyond four are left alone.
     */
    public void changeTextColor(TextView... view) {
        view[0].setTextColor(getResources().getColor(R.color.colorPrimary));
        for (int i = 1; i < 4; i++) {
            view[i].setTextColor(getResources().getColor(R.color.color_8f));
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The token is read again here, so a token stored since the first load is used for later
        // pages.
        userToken = (String) SPUtils.get(ScreeningResultActivity.this, "user_token", "");
        // The page is incremented before the request; showProductList rolls it back when the
        // request fails.
        mPresenter.getProductList(userToken, ++currentPage, classid, keyword, order, low, high, other);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset to 1 so showProductList clears the old results instead of appending to them.
        currentPage = 1;
        // Uses the token held in the field from initData or the latest load-more, with no fresh
        // read.
        mPresenter.getProductList(userToken, 1, classid, keyword, order, low, high, other);
    }

}
