/*
 * Shows a two-column grid of products found for a search key, loaded in pages, and hands a tapped
 * product to jumpToTBModule. initData reads the key from the intent, adds it to the stored search
 * history, wires a CommonAdapter to the shared list and calls autoRefresh. onRefresh and
 * onLoadmore then ask the presenter for a page, and showResultList merges each reply into the
 * list.
 */
package com.cyvatra.app.app.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.CommonAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.presenter.SearchResultPresenter;
import com.cyvatra.app.app.view.SearchResultView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.interfaces.OnItemClickListener;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 搜索结果：按 SearchActivity 传入的关键字分页显示商品，点击商品打开淘宝
 */
public class SearchResultActivity extends BaseMvpActivity<SearchResultView, SearchResultPresenter> implements SearchResultView, OnRefreshListener, OnLoadmoreListener, OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    /**
     * Set once in initData from the "search_key" extra and sent unchanged with every page request.
     */
    private String searchKey;
    private int currentPage = 1;
    private List<ProductBean> list = new ArrayList<>();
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
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        setTitle("搜索结果");
        // The layout manager is set before the adapter: CommonAdapter picks its item layout from it.
        rvSearchResult.setLayoutManager(new GridLayoutManager(this, 2));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public SearchResultPresenter initPresenter() {
        return new SearchResultPresenter();
    }

    @Override
    public void initData() {
        searchKey = getIntent().getStringExtra("search_key");
        // 记入搜索历史，SearchActivity 从同一个键读取
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The stored set is copied before adding, because the set that SharedPreferences returns
        // must not be modified in place.
        Set<String> history = new HashSet<>(prefs.getStringSet("search_history", new HashSet<String>()));
        // Because it is a set, a key searched twice is stored only once.
        history.add(searchKey);
        prefs.edit().putStringSet("search_history", history).apply();
        adapter = new CommonAdapter(this, rvSearchResult, list);
        adapter.setOnItemClickListener(this);
        rvSearchResult.setAdapter(adapter);
        // autoRefresh calls onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        currentPage = 1;
        // The stored token goes with each request, or an empty string when none is stored.
        mPresenter.searchGoods(currentPage, searchKey, (String) SPUtils.get(this, "user_token", ""));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // currentPage is raised before the call, so showResultList sees the page that was asked
        // for; for example, a page 3 reply is appended.
        mPresenter.searchGoods(++currentPage, searchKey, (String) SPUtils.get(this, "user_token", ""));
    }

    @Override
    public void showResultList(HttpRespond<List<ProductBean>> result) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (result.result == 1) {
            // Only a page-1 reply clears the list, so a refresh replaces the results while a
            // load-more adds to them.
            if (currentPage == 1) {
                list.clear();
            }
            list.addAll(result.data);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, result.message);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position from CommonAdapter indexes the same list the adapter was built with.
        jumpToTBModule(this, list.get(position));
    }
}
