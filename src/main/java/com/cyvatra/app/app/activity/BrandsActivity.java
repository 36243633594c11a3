/*
 * Shows the brand list screen: it only gives BaseActivity its layout, title and status bar
 * settings. The list itself lives in the inflated layout.
 */
package com.cyvatra.app.app.activity;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity;

/**
 * The brand list: its layout holds BrandsFragment.
 */
public class BrandsActivity extends BaseActivity {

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
        return R.layout.activity_brands;
    }

    @Override
    public void initView() {
        setTitle("品牌特卖");
    }
}
