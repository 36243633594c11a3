/*
 * Shows a paged, pull-to-refresh list of ranked products and opens a tapped product through
 * jumpToTBModule. currentPage is shared by refresh, load-more and the response handler. Refresh
 * resets it to 1 and load-more raises it before asking. showRankProducts then replaces the list on
 * page 1, appends later pages, or rolls the number back on failure. The list field is the
 * adapter's backing list, so it is changed in place and the adapter is notified.
 */
package com.cyvatra.app.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.CommonAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.presenter.RankPresenter;
import com.cyvatra.app.app.view.RankView;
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

public class RankActivity extends BaseMvpActivity<RankView, RankPresenter> implements RankView, OnRefreshListener, OnLoadmoreListener, OnItemClickListener {

    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private String userToken;
    /**
     * Pages are numbered from 1, and page 1 is the only one that clears the list.
     */
    private int currentPage = 1;
    private List<ProductBean> list;
    private CommonAdapter adapter;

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
        return R.layout.activity_rank;
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        rvRank.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        userToken = (String) SPUtils.get(this, "user_token", "");
        // The adapter holds this same list object, so later calls must clear and fill it in place
        // rather than replace it.
        list = new ArrayList<>();
        adapter = new CommonAdapter(this, rvRank, list, true);
        adapter.setOnItemClickListener(this);
        rvRank.setAdapter(adapter);
        // The first request loads page 1.
        mPresenter.requestRankProducts(userToken, currentPage);
    }

    @Override
    public RankPresenter initPresenter() {
        return new RankPresenter();
    }

    @Override
    public void showRankProducts(HttpRespond<List<ProductBean>> respond) {
        // Both finishers are called because the response does not say whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // A result of 0 means failure; any other value is treated as success.
        if (respond.result == 0) {
            ToastUtils.showShort(this, respond.message);
            // A failed page is asked for again by the next load-more.
            if (currentPage > 1) {
                currentPage--;
            }
        } else {
            // Only page 1 replaces the content, so a refresh drops old rows while later pages
            // append.
            if (currentPage == 1) {
                list.clear();
            }
            list.addAll(respond.data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The token is read from preferences again, so a refresh uses the value stored now.
        userToken = (String) SPUtils.get(this, "user_token", "");
        currentPage = 1;
        mPresenter.requestRankProducts(userToken, currentPage);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is incremented before the request; showRankProducts rolls it back if the
        // request fails.
        mPresenter.requestRankProducts(userToken, ++currentPage);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the same list the adapter displays.
        ProductBean beanData = list.get(position);
        jumpToTBModule(this, beanData);
    }


}
