/*
 * Product search screen with two modes, showing results in a two-column grid that loads more pages
 * through SmartRefreshLayout. search() resets to page 1 and captures the typed text into key.
 * onLoadmore then asks the presenter for the next page of that same key. The presenter answers
 * through showSearchResult, which replaces the results on page 1, appends them on later pages, or
 * undoes the page step when a request fails. A tip banner explains the current mode and is hidden
 * once the user scrolls down through the results.
 */
package com.cyvatra.app.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.CommonAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.presenter.SearchAllPresenter;
import com.cyvatra.app.app.view.SearchAllView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.interfaces.OnItemClickListener;
import com.cyvatra.app.common.utils.KeyBoardUtils;
import com.cyvatra.app.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAllActivity extends BaseMvpActivity<SearchAllView, SearchAllPresenter> implements SearchAllView,
        OnLoadmoreListener, View.OnKeyListener, OnItemClickListener {

    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_no_result)
    ImageView ivNoResult;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search_all)
    TextView tvSearchAll;
    @BindView(R.id.tv_search_coupon)
    TextView tvSearchCoupon;
    @BindView(R.id.tv_tip_text)
    TextView tvTipText;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    private CommonAdapter adapter;
    private List<ProductBean> list = new ArrayList<>();
    private static final String EXTRA_CONTENT = "content";
    /**
     * A value of 1 sends requests to onSearchCoupon and any other value sends them to onSearchAll;
     * the coupon option sets it to 1 and the all-web option sets it to 2.
     */
    private int currentSearchType = 1;
    private int currentPage = 1;
    private String mContent;

    public static void start(Context context, String str) {
        Intent intent = new Intent(context, SearchAllActivity.class);
        intent.putExtra(EXTRA_CONTENT, str);
        context.startActivity(intent);
    }

    @Override
    public SearchAllPresenter initPresenter() {
        return new SearchAllPresenter();
    }

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_all;
    }

    @Override
    public void initView() {
        setTitle("搜索");
        Intent intent = getIntent();
        if (intent != null) {
            mContent = intent.getStringExtra(EXTRA_CONTENT);
            etSearchKey.setText(mContent);
        }
        // A search runs on open only when the caller passed non-empty text through start().
        if (!TextUtils.isEmpty(mContent)) {
            search();
        }
        Drawable downIcon = getResources().getDrawable(R.drawable.ic_down);
        // setCompoundDrawables draws a drawable only within its bounds, so each icon is first
        // sized to its minimum width and height.
        downIcon.setBounds(0, 0, downIcon.getMinimumWidth(), downIcon.getMinimumHeight());
        tvSearchType.setCompoundDrawables(null, null, downIcon, null);

        Drawable searchIcon = getResources().getDrawable(R.drawable.ic_search);
        searchIcon.setBounds(0, 0, searchIcon.getMinimumWidth(), searchIcon.getMinimumHeight());
        tvSearch.setCompoundDrawables(searchIcon, null, null, null);

        rvSearch.setLayoutManager(new GridLayoutManager(this, 2));
        setRVScrollListener(rvSearch);
        refreshLayout.setOnLoadmoreListener(this);
        // Pull-to-refresh is disabled, so the layout only triggers load-more, which is handled in
        // onLoadmore.
        refreshLayout.setEnableRefresh(false);
        etSearchKey.setOnKeyListener(this);
    }


    private void setRVScrollListener(RecyclerView rvSearch) {
        rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds whether the last scroll had dy > 0, which means the content moved toward later
            // items.
            private boolean isScrollUp;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (isScrollUp) {
                         // The tip is hidden once the user scrolls toward later items and is not
                         // brought back here; changeTipText shows its container again.
                         rlTip.setVisibility(View.GONE);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isScrollUp = dy > 0;
            }
        });
    }

    @Override
    public void initData() {
        // This replaces the list created by the field initializer. The adapter keeps this object,
        // and showSearchResult changes it in place, so it must not be reassigned later.
        this.list = new ArrayList<>();
        adapter = new CommonAdapter(this, rvSearch, list);
        adapter.setOnItemClickListener(this);
        rvSearch.setAdapter(adapter);
        changeTipText();
    }

    private void changeTipText() {
        rlTip.setVisibility(View.VISIBLE);
        tvTipText.setText(currentSearchType == 1 ? "搜券模式下只能搜索到包含优惠券的商品,如果没有搜到需要的宝贝,您可以切换到搜全网模式搜索。" :
                "搜全网模式下搜索到的商品不显示返利积分,付款后以订单显示为准,全部商品都有返利。");
    }

    @OnClick({R.id.tv_search, R.id.tv_search_type, R.id.ll_search_type, R.id.tv_search_all, R.id.tv_search_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                changeTipText();
                onSearchClick();
                break;
            case R.id.tv_search_type:
                // Tapping the mode label opens the mode dropdown if it is hidden and closes it if
                // it is shown.
                llSearchType.setVisibility(llSearchType.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_search_type:
                llSearchType.setVisibility(View.GONE);
                break;
            case R.id.tv_search_coupon:
                tvSearchCoupon.setBackgroundColor(Color.rgb(245, 245, 245));
                tvSearchAll.setBackgroundColor(Color.WHITE);
                llSearchType.setVisibility(View.GONE);
                tvSearchType.setText("美人搜券");
                currentSearchType = 1;
                changeTipText();
                // Switching mode searches again at once with the current text; unlike
                // onSearchClick, search() does not reject empty text.
                search();
                break;
            case R.id.tv_search_all:
                tvSearchCoupon.setBackgroundColor(Color.WHITE);
                tvSearchAll.setBackgroundColor(Color.rgb(245, 245, 245));
                llSearchType.setVisibility(View.GONE);
                tvSearchType.setText("全网搜索");
                currentSearchType = 2;
                changeTipText();
                search();
                break;
        }
    }

    public void onSearchClick() {
        if (TextUtils.isEmpty(etSearchKey.getText().toString())) {
            ToastUtils.showShort(this, "关键字不能为空");
        } else {
            search();
        }
    }

    private void search() {
        // The page is reset before the request, because showSearchResult clears the old results
        // only when currentPage is 1.
        currentPage = 1;
        KeyBoardUtils.closeKeybord(etSearchKey, this);
        llSearchType.setVisibility(View.GONE);
        ivNoResult.setVisibility(View.GONE);
        tvNoResult.setVisibility(View.GONE);
        showProgressDialog("");
        // The text is stored in key so that later pages use the term of this search even if the
        // box is edited afterwards.
        key = etSearchKey.getText().toString();
        if (currentSearchType == 1) {
            mPresenter.onSearchCoupon(key, currentPage);
        } else {
            mPresenter.onSearchAll(key, currentPage);
        }
    }

    private String key;

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (currentSearchType == 1) {
            // The page is pre-incremented so that when page 1 is showing, page 2 is requested and
            // currentPage is already 2 when the reply arrives, which makes showSearchResult
            // append.
            mPresenter.onSearchCoupon(key, ++currentPage);
        } else {
            mPresenter.onSearchAll(key, ++currentPage);
        }
    }

    @Override
    public void showSearchResult(HttpRespond<List<ProductBean>> listHttpRespond) {
        dismissProgressDialog();
        // Load-more is finished whatever the outcome, so its loading indicator stops on both
        // success and failure.
        refreshLayout.finishLoadmore();
        // A result of 1 counts as success; any other value is a failure, handled below by page.
        if (listHttpRespond.result == 1) {
            if (currentPage == 1) {
                list.clear();
            }
            list.addAll(listHttpRespond.data);
            adapter.notifyDataSetChanged();
        } else if (currentPage > 1) {
            // A failed later page keeps the results shown and is asked for again by the next
            // load-more.
            currentPage--;
        } else {
            // A failed first page hides the earlier results and shows the empty-state views.
            ivNoResult.setVisibility(View.VISIBLE);
            tvNoResult.setVisibility(View.VISIBLE);
            list.clear();
            adapter.notifyDataSetChanged();
            ToastUtils.showShort(this, "未搜索到相关商品");
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the key-up of Enter triggers a search, so one press searches once; returning false
        // lets the text field still handle the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER
                && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            KeyBoardUtils.toggleSoftKeyboard(this);

            onSearchClick();
        }
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the same list the adapter displays.
        ProductBean bean = list.get(position);
        jumpToTBModule(this, bean);
    }
}
