/*
 * Lists the user's orders in two groups, each shown as four tabbed pages. The two text buttons act
 * as a switch between the groups. Each button swaps the button backgrounds and selection states,
 * builds an OrderPageAdapter over OrderFragments, and reattaches the TabLayout to the ViewPager.
 * Every fragment receives "order_name" (1 for the tb group, 2 for the integral group) and
 * "order_type" from the matching type array. The tb fragments are built once in initData and
 * reused on later switches, while the integral fragments are created fresh on every click.
 */
package com.cyvatra.app.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.OrderPageAdapter;
import com.cyvatra.app.app.fragment.OrderFragment;
import com.cyvatra.app.app.presenter.OrderPresenter;
import com.cyvatra.app.app.view.OrderView;
import com.cyvatra.app.common.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：订单列表
 */

public class OrderActivity extends BaseMvpActivity<OrderView, OrderPresenter> implements OrderView {

    @BindView(R.id.tv_tb_order)
    TextView tvTbOrder;
    @BindView(R.id.tv_integral_order)
    TextView tvIntegralOrder;
    @BindView(R.id.tl_order_class)
    TabLayout tlOrderClass;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    /**
     * The name arrays and type arrays are parallel. Index i gives both a tab title and that page's
     * order_type, so for example the third tab of either group gets type 2.
     */
    private final String[] integralTypeNames = {"全部","待发货","待收货","已完成"};
    private final int[] integralType = {0,1,2,3};
    private final String[] tbTypeNames = {"全部","待返","已返","无效订单"};
    private final int[] tbType = {0,1,2,3};
    /**
     * This list is filled in initData and reused by onTbSelected, so switching back to the tb
     * group reuses the same fragment instances.
     */
    private List<OrderFragment> tbFragments;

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
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        setTitle("我的订单");
        // The tb button starts selected to match the tb pages that initData installs.
        tvTbOrder.setSelected(true);
    }

    @OnClick(R.id.tv_tb_order)
    public void onTbSelected() {
        // The two buttons swap backgrounds and selection states. onIntegralSelected applies the
        // mirrored pair.
        tvTbOrder.setBackgroundResource(R.drawable.shape_bg_left_half);
        tvIntegralOrder.setBackgroundResource(R.drawable.shape_bg_right_half_red);
        tvTbOrder.setSelected(true);
        tvIntegralOrder.setSelected(false);
        OrderPageAdapter taokePageAdapter = new OrderPageAdapter(getSupportFragmentManager(), tbTypeNames,tbFragments);
        // Old pages and tabs are cleared before the new adapter and tab setup, so tabs from the
        // previous group are not kept.
        vpOrder.removeAllViews();
        vpOrder.setAdapter(taokePageAdapter);
        tlOrderClass.removeAllTabs();
        tlOrderClass.setupWithViewPager(vpOrder);
    }

    @OnClick(R.id.tv_integral_order)
    public void onIntegralSelected() {
        tvIntegralOrder.setBackgroundResource(R.drawable.shape_bg_right_half);
        tvTbOrder.setBackgroundResource(R.drawable.shape_bg_left_half_red);
        tvIntegralOrder.setSelected(true);
        tvTbOrder.setSelected(false);

        // Integral fragments are rebuilt on every click, so that group's pages start from new
        // instances each time.
        List<OrderFragment> integralFragments = new ArrayList<>();
        for (int i = 0; i < integralTypeNames.length; i++) {
            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("order_name", 2);
            bundle.putInt("order_type", integralType[i]);
            fragment.setArguments(bundle);
            integralFragments.add(fragment);
        }
        OrderPageAdapter ecommercePageAdapter = new OrderPageAdapter(getSupportFragmentManager(), integralTypeNames,integralFragments);
        vpOrder.removeAllViews();
        vpOrder.setAdapter(ecommercePageAdapter);
        tlOrderClass.removeAllTabs();
        tlOrderClass.setupWithViewPager(vpOrder);
    }

    @Override
    public void initData() {
        tbFragments = new ArrayList<>();
        // The loop bound comes from integralTypeNames while it indexes tbType. Both arrays hold
        // four entries, and they must stay the same length for indices 0 to 3 to be valid.
        for (int i = 0; i < integralTypeNames.length; i++) {
            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("order_name", 1);
            bundle.putInt("order_type", tbType[i]);
            fragment.setArguments(bundle);
            tbFragments.add(fragment);
        }
        OrderPageAdapter taokePageAdapter = new OrderPageAdapter(getSupportFragmentManager(), tbTypeNames,tbFragments);
        vpOrder.setAdapter(taokePageAdapter);
        tlOrderClass.setupWithViewPager(vpOrder);
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter();
    }
}
