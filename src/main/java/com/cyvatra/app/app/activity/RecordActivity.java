/*
 * Shows rebate records as two swipeable tabs, with one RebatePageFragment for each record type.
 * initData builds a fragment for each entry of types and passes the type in its arguments. A pager
 * adapter pairs those fragments with typeNames, and the TabLayout then takes its tabs from that
 * pager.
 */
package com.cyvatra.app.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.TypePageAdapter;
import com.cyvatra.app.app.fragment.RebatePageFragment;
import com.cyvatra.app.app.presenter.RecordPresenter;
import com.cyvatra.app.app.view.RecordView;
import com.cyvatra.app.common.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseMvpActivity<RecordView, RecordPresenter> implements RecordView {

    @BindView(R.id.tl_record)
    TabLayout tlRecord;
    @BindView(R.id.vp_record)
    ViewPager vpRecord;

    /**
     * Index-matched with types: tab 0 is labelled for type 1 and tab 1 for type 2, so both arrays
     * must keep the same length and order.
     */
    private static final String[] typeNames = new String[]{"未到佣金", "已到账佣金"};
    private static final int[] types = new int[]{1, 2}; //1 未到账佣金列表 2 已到账佣金列表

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
        setTitle("返利明细");
    }

    @Override
    public void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int type : types) { //每个佣金列表类型对应一个页面
            RebatePageFragment rebatePageFragment = new RebatePageFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its list type from this "type" argument.
            bundle.putInt("type", type);
            rebatePageFragment.setArguments(bundle);
            fragmentList.add(rebatePageFragment);
        }
        TypePageAdapter pageAdapter = new TypePageAdapter(getSupportFragmentManager(), typeNames, fragmentList);
        vpRecord.setAdapter(pageAdapter);
        // setupWithViewPager builds one tab per adapter page and labels it with the adapter's page
        // title.
        tlRecord.setupWithViewPager(vpRecord);
    }

    @Override
    public RecordPresenter initPresenter() {
        return new RecordPresenter();
    }
}
