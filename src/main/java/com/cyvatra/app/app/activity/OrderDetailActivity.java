/*
 * Shows one order's details. initData reads the saved token and the "order_id" extra, which is -1
 * when absent, and asks the presenter for that order. showOrderDetail decrypts the reply, parses
 * it into an OrderBean and fills the labels, using getStateTextByValue to turn the numeric state
 * into text.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.OrderBean;
import com.cyvatra.app.app.presenter.OrderDetailPresenter;
import com.cyvatra.app.app.view.OrderDetailView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.GlideUtils;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_name_and_phone)
    TextView tvNameAndPhone;
    @BindView(R.id.tv_address_and_zip_code)
    TextView tvAddressAndZipCode;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_price)
    TextView tvPrice;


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
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        String token = (String) SPUtils.get(OrderDetailActivity.this, "user_token", "");
        Intent intent = getIntent();
        int orderId = intent.getIntExtra("order_id", -1);
        // Dismissed in showOrderDetail.
        showProgressDialog("正在加载");
        mPresenter.requestOrderDetail(token, orderId);
    }

    @Override
    public OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void showOrderDetail(HttpRespond<String> respond) {
        dismissProgressDialog();
        Gson gson = new Gson();
        String data = respond.data;
        // The reply data arrives encrypted; once decrypted, it is parsed as a single order object.
        data = SafeUtils.decrypt(OrderDetailActivity.this, data);

        OrderBean orderBean = gson.fromJson(data, OrderBean.class);
        tvOrderNo.setText(orderBean.orderNo);
        tvOrderState.setText(getStateTextByValue(orderBean.state));
        tvNameAndPhone.setText("收件人：" + orderBean.userName + "   " + orderBean.phoneNum);
        tvAddressAndZipCode.setText(orderBean.address + "   " + orderBean.zipCode);
        GlideUtils.loadImage(OrderDetailActivity.this, orderBean.picUrl, ivOrder, R.mipmap.ic_launcher);
        tvName.setText(orderBean.title);
        tvOrderTime.setText(orderBean.time);
        tvRemark.setText(orderBean.remark);

        // The payment label shows the integral field as it is.
        tvPayment.setText(orderBean.integral);
        tvNum.setText("X" + orderBean.num);

        // A null price or a null points value becomes an empty part, but the "+" always stays:
        // price "20" with null points shows "¥20+".
        String price = orderBean.price == null ? "" : "¥" + orderBean.price;
        String point = orderBean.integral == null ? "" : "" + orderBean.integral;
        tvPrice.setText(price + "+" + point);
    }

    /**
     * Known states are 0, 1 and 2; any other value returns the unknown-state text.
     */
    public String getStateTextByValue(int state) {
        String result = "状态未知";
        switch (state) {
            case 0:
                result = "待发货";
                break;
            case 1:
                result = "已发货";
                break;
            case 2:
                result = "已签收";
                break;
            default:
                break;
        }
        return result;
    }
}
