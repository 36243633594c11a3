/*
 * Shows one rebate record: its state, amount and settlement time, the user's name and phone, and
 * the order's picture, name, price, earning and description. initData takes the rebate id from the
 * Intent and the token from preferences, shows a progress dialog and asks the presenter.
 * showRebateDetail closes the dialog, decrypts the reply and fills every view from the parsed
 * RebateBean.
 */
package com.cyvatra.app.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.RebateBean;
import com.cyvatra.app.app.presenter.RebateDetailPresenter;
import com.cyvatra.app.app.view.RebateDetailView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.GlideUtils;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

public class RebateDetailActivity extends BaseMvpActivity<RebateDetailView, RebateDetailPresenter> implements RebateDetailView {


    @BindView(R.id.tv_rebate_state)
    TextView tvRebateState;
    @BindView(R.id.tv_rebate_money)
    TextView tvRebateMoney;
    @BindView(R.id.tv_settled_time)
    TextView tvSettledTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_rebate)
    TextView tvOrderRebate;
    @BindView(R.id.tv_order_des)
    TextView tvOrderDes;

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
        return R.layout.activity_rebate_detail;
    }

    @Override
    public void initView() {
        setTitle("返利明细");
    }

    @Override
    public void initData() {
        // If the rebate_id extra is missing, -1 is used and still sent to the presenter.
        int rebateId = getIntent().getIntExtra("rebate_id", -1);
        String token = (String) SPUtils.get(this, "user_token", "");
        // The dialog is dismissed at the start of showRebateDetail, whatever the result.
        showProgressDialog("");
        mPresenter.requestRebateDetail(token, rebateId);
    }

    @Override
    public RebateDetailPresenter initPresenter() {
        return new RebateDetailPresenter();
    }

    @Override
    public void showRebateDetail(HttpRespond<String> httpRespond) {
        dismissProgressDialog();
        // A result of 1 means success; otherwise only the server message is shown.
        if (httpRespond.result == 1) {
            // The data string is encrypted, so it is decrypted before Gson parses it into
            // RebateBean.
            String decrypt = SafeUtils.decrypt(this, httpRespond.data);
            RebateBean rebateBean = new Gson().fromJson(decrypt, RebateBean.class);
            tvRebateState.setText(rebateBean.state);
            // amount is used twice: here in the rebate_rmb line and again in the order's
            // profit_text line below.
            tvRebateMoney.setText(getString(R.string.rebate_rmb, String.valueOf(rebateBean.amount)));
            // An empty or null time hides the settlement line instead of leaving an empty label.
            if (TextUtils.isEmpty(rebateBean.time)) {
                tvSettledTime.setVisibility(View.GONE);
            } else {
                tvSettledTime.setText(getString(R.string.arrival_text, rebateBean.time));
            }
            tvUserName.setText(getString(R.string.name_text, rebateBean.nickname));
            tvUserPhone.setText(getString(R.string.mobile_text, rebateBean.phoneNum));
            tvOrderName.setText(rebateBean.orderName);
            // The launcher icon is passed as the fallback image for the order picture.
            GlideUtils.loadImage(this, rebateBean.picUrl, ivOrder, R.mipmap.ic_launcher);
            tvOrderPrice.setText(getString(R.string.rmb_mark_text, rebateBean.price));
            tvOrderRebate.setText(getString(R.string.profit_text, String.valueOf(rebateBean.amount)));
            tvOrderDes.setText(rebateBean.des);
        } else {
            ToastUtils.showShort(this, httpRespond.message);
        }
    }
}
