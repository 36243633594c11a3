/*
 * Home tab that places one ViewPager page per fetched category under a scrollable TabLayout. Page
 * 0 is a HomeFragment and every later page is a CommonFragment with its category id and children
 * as arguments. lazyLoad gives CategoryPageAdapter two empty lists, and showCategory fills them
 * and notifies the adapter. The "more" button opens a popup grid over the same category list that
 * switches pages, and reselecting a tab past the first one resets that page's second-level filter.
 */
package com.cyvatra.app.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.activity.LoginActivity;
import com.cyvatra.app.app.activity.MyMessageActivity;
import com.cyvatra.app.app.activity.SearchAllActivity;
import com.cyvatra.app.app.adapter.CategoryPageAdapter;
import com.cyvatra.app.app.adapter.GoodsCategoryAdapter;
import com.cyvatra.app.app.model.CategoryBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.FirstTabPresent;
import com.cyvatra.app.app.view.FirstTabView;
import com.cyvatra.app.common.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class FirstTabFrag extends BaseMvpFragment<FirstTabView,FirstTabPresent>implements FirstTabView,TabLayout.OnTabSelectedListener {

    @BindView(R.id.tl_type)
    TabLayout tlType;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.gray_layout)
    View gray_layout;
    private List<Fragment> fragmentList;
    private List<CategoryBean> categoryList;
    private CategoryPageAdapter adapter;

    RecyclerView rv_CategoryMore;//更多弹窗里的分类列表

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_tab;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first, or the icon would not appear.
        Drawable search_drawable = getResources().getDrawable(R.drawable.ic_search_gray);
        search_drawable.setBounds(0,0,search_drawable.getMinimumWidth(),search_drawable.getMinimumHeight());
        tvSearch.setCompoundDrawables(search_drawable,null,null,null);
    }

    @OnClick(R.id.tv_search)
    public void onSearchClicked(){
        startActivity(new Intent(getContext(), SearchAllActivity.class));
    }

    @Override
    protected void lazyLoad() {
        categoryList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // The adapter holds the same list instances that showCategory later fills, so
        // notifyDataSetChanged there is enough to create the pages.
        adapter = new CategoryPageAdapter(getChildFragmentManager(),categoryList,fragmentList);
        vpType.setAdapter(adapter);
        tlType.setTabMode(TabLayout.MODE_SCROLLABLE);
        tlType.setupWithViewPager(vpType);
        // Of the three tab callbacks, only onTabReselected does any work.
        tlType.addOnTabSelectedListener(this);

        mPresenter.getCategoryList();
    }

    @Override
    public FirstTabPresent initPresenter() {
        return new FirstTabPresent();
    }

    @OnClick(R.id.ll_more)
    public void onClick(){
        showPopWindow();
    }

    @OnClick(R.id.msg_fragment)
    public void onMsgClick(){
        if (LoginActivity.isLogin(mActivity)){
            startActivity(new Intent(getContext(), MyMessageActivity.class));
        } else {
            LoginActivity.jumpToLogin(mActivity);
        }

    }
    //更多按钮弹出界面--分类列表
    private void showPopWindow() {
        final PopupWindow popWindow = new PopupWindow(getActivity());
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        popWindow.setWidth(width);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background set lets a tap outside the popup, or
        // the back key, close it.
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popWindow.setOutsideTouchable(true);

        View contentView =  LayoutInflater.from(getActivity()).inflate(R.layout.window_category_more, null);
        popWindow.setContentView(contentView);
        popWindow.showAsDropDown(ll_more);
        // The gray overlay is hidden in onDismiss, so it clears however the popup is closed,
        // including by the grid tap below.
        gray_layout.setVisibility(View.VISIBLE);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gray_layout.setVisibility(View.GONE);
            }
        });
        rv_CategoryMore = contentView.findViewById(R.id.rv_category_more);
        rv_CategoryMore.setLayoutManager(new GridLayoutManager(getActivity(),4));
        // The grid uses categoryList itself, so a grid position is also a pager position. For
        // example, tapping the third cell (position 2) opens page 2.
        final GoodsCategoryAdapter categoryAdapter = new GoodsCategoryAdapter(getActivity(),categoryList);
        rv_CategoryMore.setAdapter(categoryAdapter);
        // Highlights the category of the page currently showing.
        categoryAdapter.setSeletePos(vpType.getCurrentItem());
        categoryAdapter.notifyDataSetChanged();
        categoryAdapter.setOnClick(new GoodsCategoryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                popWindow.dismiss();
                vpType.setCurrentItem(position);
            }
        });

    }

    @Override
    public void showCategory(HttpRespond<List<CategoryBean>> dataBack) {
        if(dataBack.result==1){
            categoryList.clear();
            categoryList.addAll(dataBack.data);
            // Category 0 gets the HomeFragment, so the loop starts at 1. With five categories this
            // makes one HomeFragment and four CommonFragments, giving five pages for five tabs.
            fragmentList.add(new HomeFragment());
            for (int i = 1; i < categoryList.size(); i++) {
                CommonFragment fragment = new CommonFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("id", categoryList.get(i).getID());
                // The category's children travel to the page as a Gson JSON string, because a
                // Bundle here carries only simple values.
                bundle.putString("two_level_json", new Gson().toJson(categoryList.get(i).getChildren()));
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Position 0 holds the HomeFragment, which cannot be cast to CommonFragment. Every later
        // index was filled with a CommonFragment in showCategory.
        if (tab.getPosition() > 0) {
            int index = tab.getPosition();
            CommonFragment fragment = (CommonFragment) fragmentList.get(index);
            fragment.showTwoLevel();
            fragment.clearSecondClassFilter(categoryList.get(index).getID());
        }
    }
}
