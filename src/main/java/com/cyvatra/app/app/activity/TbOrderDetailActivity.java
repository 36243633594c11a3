/*
 * Shows the detail screen for one order. initData reads the saved user token and the "order_id"
 * intent extra, shows a progress dialog and asks the presenter for that order. The answer arrives
 * in showTbOrderDetail. That method closes the dialog and passes respond.data through
 * SafeUtils.decrypt. It then parses the result with Gson into a TbOrderBean and fills the bound
 * views, loading the product picture with Glide.
 */
package com.cyvatra.app.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.TbOrderBean;
import com.cyvatra.app.app.presenter.TbOrderDetailPresenter;
import com.cyvatra.app.app.view.TbOrderDetailView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;

public class TbOrderDetailActivity extends BaseMvpActivity<TbOrderDetailView, TbOrderDetailPresenter> implements TbOrderDetailView {
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;

    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Hidden when the order's price is zero.
     */
    @BindView(R.id.tv_after_coupon)
    TextView tvAfterCoupon;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Hidden when the order's userIntegral is zero.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn;


    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_integral)
    TextView tvOrderIntegral;
    @BindView(R.id.tv_order_payment)
    TextView tvOrderPayment;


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
        return R.layout.activity_tb_order_detail;
    }

    @Override
    public void initView() {
        setTitle("订单详情");
    }

    @Override
    public TbOrderDetailPresenter initPresenter() {
        return new TbOrderDetailPresenter();
    }

    @Override
    public void initData() {
        // Falls back to an empty string when no token is saved, and that value is sent to the
        // presenter as is.
        String token = (String) SPUtils.get(this, "user_token", "");

        // Is -1 when the extra is missing; it is not checked here and goes to the presenter
        // unchanged.
        int orderId = getIntent().getIntExtra("order_id", -1);
        showProgressDialog("正在加载");
        mPresenter.requestOrderDetail(token, orderId);
    }

    @Override
    public void showTbOrderDetail(HttpRespond<String> respond) {
        // The dialog opened in initData is closed before parsing, so it is already gone even if
        // parsing or view binding throws.
        dismissProgressDialog();
        Gson gson = new Gson();
        // The decrypted string must be JSON for TbOrderBean; Gson builds the bean from it field by
        // field.
        TbOrderBean tbOrderBean = gson.fromJson(SafeUtils.decrypt(this, respond.data), TbOrderBean.class);

        tvOrderNo.setText(tbOrderBean.orderNo);
        tvOrderState.setText(tbOrderBean.stateText);
        // Concatenating with "" hands setText a String, so the setText(int) overload, which takes
        // a string-resource id, is never chosen.
        tvOrderIntegral.setText("" + tbOrderBean.userIntegral);
        tvOrderPayment.setText("¥" + tbOrderBean.payment);

        tvName.setText(tbOrderBean.productName);

        // A non-zero price is shown as "¥" plus the number, e.g. 12.5 gives "¥12.5". A zero price
        // leaves tvPrice as the layout set it and hides the after-coupon view instead.
        if (tbOrderBean.price != 0) {
            tvPrice.setText("¥" + tbOrderBean.price);
        } else
            tvAfterCoupon.setVisibility(View.GONE);

        // Same pattern for points: zero leaves tvIntegral untouched and hides ivReturn.
        if (tbOrderBean.userIntegral != 0) {
            tvIntegral.setText("" + tbOrderBean.userIntegral);
        } else
            ivReturn.setVisibility(View.GONE);


        // Glide ties the image load to this activity's lifecycle.
        Glide.with(this)
                .load(tbOrderBean.picUrl)
                .into(ivOrder);

    }
}
