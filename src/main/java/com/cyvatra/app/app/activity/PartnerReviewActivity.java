/*
 * Static screen that sets its title in initView and closes when the done button is tapped.
 */
package com.cyvatra.app.app.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity;

/**
 * 申请代理
 */

public class PartnerReviewActivity extends BaseActivity {


    @BindView(R.id.btn_done)
    Button btnDone;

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
        return R.layout.activity_partner_review;
    }

    @Override
    public void initView() {
        setTitle("申请代理");
    }

    /**
     * Reached through the binding's click listener; finish returns to the previous screen.
     */
    @OnClick(R.id.btn_done)
    public void onDoneClicked() {
        finish();
    }
}
