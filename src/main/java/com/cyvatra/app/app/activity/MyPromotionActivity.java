/*
 * Shows the user's referrals in three tabs that all use PromotionPageFragment, each given a "type"
 * argument of 1, 2 or 3. TypePageAdapter receives the tab titles and the fragments, and the
 * TabLayout is then tied to the pager.
 */
package com.cyvatra.app.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.TypePageAdapter;
import com.cyvatra.app.app.fragment.PromotionPageFragment;
import com.cyvatra.app.app.presenter.MyPromotionPresenter;
import com.cyvatra.app.app.view.MyPromotionView;
import com.cyvatra.app.common.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPromotionActivity extends BaseMvpActivity<MyPromotionView, MyPromotionPresenter>
        implements MyPromotionView {

    @BindView(R.id.tl_promotion_type)
    TabLayout tlPromotionType;
    @BindView(R.id.vp_promotion_type)
    ViewPager vpPromotionType;
    /**
     * Titles "all", "recommended friends" and "recommended agents", index-aligned with types.
     */
    private final String[] typeNames = {"全部", "推荐好友", "推荐代理"};
    private final int[] types = {1, 2, 3};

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
        return R.layout.activity_my_promotion;
    }

    @Override
    public void initView() {
        setTitle("我的推荐");
    }

    @Override
    public void initData() {
        List<Fragment> fragmentList = new ArrayList<>();

        // The type goes in through the arguments Bundle under "type", which Android keeps when it
        // recreates the fragment.
        for (int type : types) {
            PromotionPageFragment fragment = new PromotionPageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        vpPromotionType.setAdapter(new TypePageAdapter(getSupportFragmentManager(), typeNames, fragmentList));
        // Must follow setAdapter: setupWithViewPager builds the tabs from the adapter's pages.
        tlPromotionType.setupWithViewPager(vpPromotionType);
    }

    @Override
    public MyPromotionPresenter initPresenter() {
        return new MyPromotionPresenter();
    }
}
