/*
 * Builds a three-tab points record screen. For each entry of types it creates an
 * IntegralInfoFragment whose arguments carry that type string under "type". It then hands the
 * fragments and the tab titles to a TypePageAdapter and links the TabLayout to the pager.
 * typeNames and types are matched by index, so both arrays must keep the same length and order.
 */
package com.cyvatra.app.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.TypePageAdapter;
import com.cyvatra.app.app.fragment.IntegralInfoFragment;
import com.cyvatra.app.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Points records split into tabs, each an IntegralInfoFragment filtered by type.
 */
public class IntegralInfoActivity extends BaseActivity {

    @BindView(R.id.tl_record)
    TabLayout tlRecord;
    @BindView(R.id.vp_record)
    ViewPager vpRecord;

    private static final String[] typeNames = new String[]{"全部", "收入", "支出"};
    private static final String[] types = new String[]{"0", "1", "2"}; //0 全部 1 收入 2 支出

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
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        setTitle("积分明细");
    }

    @Override
    public void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (String type : types) { //每个积分类型对应一个页面
            IntegralInfoFragment integralInfoFragment = new IntegralInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            integralInfoFragment.setArguments(bundle);
            fragmentList.add(integralInfoFragment);
        }
        // Tab i is titled typeNames[i] and shows the fragment built for types[i]; for example, tab
        // 1 is 收入 with type "1".
        vpRecord.setAdapter(new TypePageAdapter(getSupportFragmentManager(), typeNames, fragmentList));
        tlRecord.setupWithViewPager(vpRecord);
    }
}
