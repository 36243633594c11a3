/*
 * Shows a two-column product grid for one category with sort tabs, a coupon filter, a filter
 * screen and an optional grid of sub-categories. Every reload goes through the refresh layout:
 * autoRefresh fires onRefresh, which resets to page 1 and asks CommonPresent for products using
 * the current classId, sort and other values. Load-more asks for the next page. Replies come back
 * in showProductList, which replaces the shared product list, and showMoreProducts, which appends
 * to it. Sort taps, sub-category picks and clearSecondClassFilter change that state and then call
 * autoRefresh.
 */
package com.cyvatra.app.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvatra.app.R;
import com.cyvatra.app.app.activity.ScreeningActivity;
import com.cyvatra.app.app.adapter.CommonAdapter;
import com.cyvatra.app.app.adapter.TwoLevelAdapter;
import com.cyvatra.app.app.model.CategoryBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.presenter.CommonPresent;
import com.cyvatra.app.app.view.CommonView;
import com.cyvatra.app.common.base.BaseMvpFragment;
import com.cyvatra.app.common.interfaces.OnItemClickListener;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommonFragment extends BaseMvpFragment<CommonView, CommonPresent> implements CommonView, OnRefreshListener,
        OnLoadmoreListener {

    /**
     * Sort codes are passed unchanged to the presenter; price uses 3 on the first tap and 4 on
     * later taps.
     */
    private static final int SORT_DEFAULT = 0;      // 综合排序
    private static final int SORT_SALES = 1;        // 销量排序
    private static final int SORT_DOWN_PRICE = 3;
    private static final int SORT_UP_PRICE = 4;
    /**
     * OTHER_SOMEDAY is only ever read from the "other" argument; it keeps the sub-category panel
     * hidden and makes the filter screen hide its price range.
     */
    private static final int OTHER_DEFAULT = 0;     // 默认
    private static final int OTHER_COUPON = 1;      // 优惠券
    private static final int OTHER_SOMEDAY = 2;     // 隐藏价格区间筛选

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_default_sort)
    TextView tvDefaultSort;
    @BindView(R.id.iv_default_sort)
    ImageView ivDefaultSort;
    @BindView(R.id.tv_sell_sort)
    TextView tvSellSort;
    @BindView(R.id.tv_price_sort)
    TextView tvPriceSort;
    @BindView(R.id.tv_coupon_sort)
    TextView tvCouponSort;
    @BindView(R.id.common_frag_rv)
    RecyclerView rv_goods; //商品列表

    @BindView(R.id.common_frag_title)
    FrameLayout layout_title;
    @BindView(R.id.ll_two_level)
    LinearLayout ll_two_level;
    @BindView(R.id.two_level_rv)
    RecyclerView rv_twoLevel;
    @BindView(R.id.two_level_gray)
    View two_level_gray;
    @BindView(R.id.gray_layout)
    View gray_layout;

    private TwoLevelAdapter twoLevelAdapter;
    private CommonAdapter adapter;

    /**
     * Page of the last request; onRefresh resets it to 1, and each load-more raises it by one
     * before sending.
     */
    private int currentPage = 1; //当前页码
    private int currentSortValue; //当前排序方式
    private int currentOtherValue; //其他筛选条件
    /**
     * Created in lazyLoad and held by the adapter, so both reply handlers change it in place.
     */
    private List<ProductBean> lists;
    /**
     * Parsed from two_level_json; positions reported by TwoLevelAdapter index into it.
     */
    private List<CategoryBean.ChildrenBean> childLists;

    private String classId;
    /**
     * JSON array of sub-categories from the arguments; null or "[]" means the panel is hidden.
     */
    private String two_level_json;
    /**
     * Read from SPUtils under "user_token" with "" as the default, in lazyLoad and on every
     * refresh; load-more reuses the last value read.
     */
    private String userToken;

    /**
     * Tapping the gray area only hides the panel; classId stays unchanged and no reload starts.
     */
    @OnClick(R.id.two_level_gray)
    void onClick() {
        ll_two_level.setVisibility(View.GONE);
    }

    //初始化presenter
    @Override
    public CommonPresent initPresenter() {
        return new CommonPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, classId stays null and the two-level panel keeps its layout default.
        if (bundle != null) {
            currentOtherValue = bundle.getInt("other", OTHER_DEFAULT);
            classId = bundle.getString("id");
            two_level_json = bundle.getString("two_level_json");
            // An empty JSON array is treated the same as a missing string, so the panel is hidden.
            if (two_level_json != null && !two_level_json.equals("[]")) {
                ll_two_level.setVisibility(View.VISIBLE);

                Gson gson = new Gson();
                childLists = gson.fromJson(two_level_json, new TypeToken<List<CategoryBean.ChildrenBean>>() {
                }.getType());
                // Sub-categories use five columns, while products use two.
                rv_twoLevel.setLayoutManager(new GridLayoutManager(getContext(), 5));
                twoLevelAdapter = new TwoLevelAdapter(getActivity(), childLists);
                rv_twoLevel.setAdapter(twoLevelAdapter);
                twoLevelAdapter.setOnItemClickListener(new TwoLevelAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Picking a sub-category swaps classId and reloads from page 1 through the
                        // refresh listener.
                        classId = childLists.get(position).getID();
                        refreshLayout.autoRefresh();
                        ll_two_level.setVisibility(View.GONE);
                    }
                });
            } else {
                ll_two_level.setVisibility(View.GONE);
            }
        }
        rv_goods.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    /**
     * Repeats initView's panel setup from the stored JSON, parsing it again and replacing
     * childLists and the adapter, so the panel can be rebuilt on demand.
     */
    public void showTwoLevel() {

        if (two_level_json != null && !two_level_json.equals("[]")) {
            ll_two_level.setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            childLists = gson.fromJson(two_level_json, new TypeToken<List<CategoryBean.ChildrenBean>>() {
            }.getType());
            rv_twoLevel.setLayoutManager(new GridLayoutManager(getContext(), 5));
            twoLevelAdapter = new TwoLevelAdapter(getActivity(), childLists);
            rv_twoLevel.setAdapter(twoLevelAdapter);
            twoLevelAdapter.setOnItemClickListener(new TwoLevelAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    classId = childLists.get(position).getID();
                    refreshLayout.autoRefresh();
                    ll_two_level.setVisibility(View.GONE);
                }
            });
        } else {
            ll_two_level.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // mRootView is null until the view exists, and the visibility hint can arrive earlier, so
        // the panel is touched only once the view has been created.
        if (mRootView != null) {
            if (isVisibleToUser && two_level_json != null && !two_level_json.equals("[]")) {
                ll_two_level.setVisibility(View.VISIBLE);
            } else {
                ll_two_level.setVisibility(View.GONE);
            }
        }
        // Runs after the branch above, so with OTHER_SOMEDAY the panel ends hidden even when the
        // fragment becomes visible.
        if (currentOtherValue == OTHER_SOMEDAY) {
            ll_two_level.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // Caches the token for the first load-more; onRefresh reads it again itself.
        userToken = (String) SPUtils.get(getContext(), "user_token", "");
        // autoRefresh triggers onRefresh, which reads classId, currentSortValue and
        // currentOtherValue, so those must be set before the reply arrives.
        refreshLayout.autoRefresh();
        lists = new ArrayList<>();
        adapter = new CommonAdapter(getActivity(), rv_goods, lists);
        rv_goods.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ProductBean bean = lists.get(position);
                // 调用方法进行跳转到TB外链
                jumpToTBModule(getActivity(), bean);
            }
        });
        // Starts on the default sort with its text and arrow highlighted; currentOtherValue from
        // the arguments is kept.
        currentSortValue = SORT_DEFAULT;
        tvDefaultSort.setSelected(true);
        ivDefaultSort.setSelected(true);
    }

    @OnClick({R.id.rl_default_sort, R.id.tv_sell_sort, R.id.tv_price_sort, R.id.tv_coupon_sort, R.id.rl_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            // The default and sales tabs also drop the coupon filter by resetting
            // currentOtherValue.
            case R.id.rl_default_sort: //默认
                currentSortValue = SORT_DEFAULT;
                currentOtherValue = OTHER_DEFAULT;
                clearSelectState();
                tvDefaultSort.setSelected(true);
                ivDefaultSort.setSelected(true);
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_sell_sort: //销量
                currentSortValue = SORT_SALES;
                currentOtherValue = OTHER_DEFAULT;
                clearSelectState();
                tvSellSort.setSelected(true);
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_price_sort: //价格
                // The first tap selects price with code 3; taps while it is already selected set
                // code 4 and stay there, so taps give 3, 4, 4. Other highlights are cleared only
                // on the first tap.
                if (!tvPriceSort.isSelected()) {
                    currentSortValue = SORT_DOWN_PRICE;
                    clearSelectState();
                    tvPriceSort.setSelected(true);
                } else {
                    currentSortValue = SORT_UP_PRICE;
                }
                currentOtherValue = OTHER_DEFAULT;
                refreshLayout.autoRefresh();
                break;
            // The coupon tab keeps the current sort code but clears every highlight, so the sort
            // in use no longer shows as selected.
            case R.id.tv_coupon_sort: //券
                clearSelectState();
                tvCouponSort.setSelected(true);
                currentOtherValue = OTHER_COUPON;
                refreshLayout.autoRefresh();
                break;
            case R.id.rl_filter: //筛选
                Intent intent = new Intent(getActivity(), ScreeningActivity.class);
                // Opens the filter screen without starting a refresh; only the hide flag is
                // passed.
                if (currentOtherValue == OTHER_SOMEDAY)
                    intent.putExtra("hide_price_range", true);
                startActivity(intent);
                break;
        }
    }

    /***
     * 取消点击的Item的选中状态
     */
    private void clearSelectState() {
        // Covers every tab view, including the default-sort arrow, so that after the caller
        // highlights its own views only that tab looks selected.
        View[] views = new View[]{tvDefaultSort, ivDefaultSort, tvSellSort,
                tvPriceSort, tvCouponSort};
        for (View view : views) {
            view.setSelected(false);
        }
    }

    @Override
    public void showProductList(HttpRespond<List<ProductBean>> respond) {
        // The refresh indicator stops before the result is checked, so a failed reply still ends
        // the refresh; only result 1 replaces the list.
        refreshLayout.finishRefresh();
        if (respond.result == 1) {
            lists.clear();
            lists.addAll(respond.data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreProducts(HttpRespond<List<ProductBean>> respond) {
        // Any result other than 1 is shown as "no more products", and currentPage keeps its raised
        // value.
        refreshLayout.finishLoadmore();
        if (respond.result == 1) {
            lists.addAll(respond.data);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(getContext(), "没有更多商品了");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        userToken = (String) SPUtils.get(getContext(), "user_token", "");
        // Resetting here means the next load-more asks for page 2.
        currentPage = 1;
        mPresenter.getProductList(userToken, classId, "", currentSortValue, "", "", currentOtherValue);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Pre-increment requests the next page: after a refresh at page 1 this sends 2.
        mPresenter.getMoreProducts(userToken, classId, "", currentSortValue, "", "", currentOtherValue, ++currentPage);
    }

    //选中一级分类时，将选择的二级分类置为空
    public void clearSecondClassFilter(String id) {
        // id must be non-null because equals is called on it. Choosing the category already shown
        // does nothing, so no duplicate reload starts.
        if (!id.equals(classId)) {
            classId = id;
            refreshLayout.autoRefresh();
        }
    }

}
