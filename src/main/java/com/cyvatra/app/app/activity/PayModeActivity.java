/*
 * Payment-method screen. initView shows the "price" extra after a yuan sign. Tapping either
 * payment row only shows a toast, and initData does nothing.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.presenter.PayModePresent;
import com.cyvatra.app.app.view.PayModeView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.ToastUtils;

public class PayModeActivity extends BaseMvpActivity<PayModeView, PayModePresent> implements PayModeView{

    @BindView(R.id.pm_tv_price)
    TextView tv_price;
    @BindView(R.id.pm_rl_wechat)
    RelativeLayout rl_wechat;
    @BindView(R.id.pm_rl_ali)
    RelativeLayout rl_ali;

    /**
     * Both rows show the same toast, and neither calls the presenter.
     */
    @OnClick({R.id.pm_rl_ali,R.id.pm_rl_wechat})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.pm_rl_ali:
                ToastUtils.showShort(PayModeActivity.this,"暂未开发");
                break;
            case R.id.pm_rl_wechat:
                ToastUtils.showShort(PayModeActivity.this,"暂未开发");
                break;

            default:
                break;
        }
    }

    @Override
    public PayModePresent initPresenter() {
        return new PayModePresent();
    }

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
        return R.layout.activity_pay_mode;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String orderId=intent.getStringExtra("id");
        String orderno=intent.getStringExtra("orderno");
        // getStringExtra returns null for an absent extra, and concatenation then shows "¥null".
        tv_price.setText("¥"+intent.getStringExtra("price"));
    }

    @Override
    public void initData() {

    }

}
