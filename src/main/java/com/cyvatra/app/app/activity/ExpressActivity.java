/*
 * Shows parcel tracking for one order. initData reads the order id from the Intent and the saved
 * token, shows a loading dialog and asks the presenter. showExpressInfo closes the dialog,
 * decrypts the payload and parses it into an ExpressBean, loads the carrier picture with Glide,
 * fills in the name, waybill number and phone, and hands the tracking entries to a new
 * ExpressInfoAdapter. A result other than 1 only toasts the server message.
 */
package com.cyvatra.app.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.ExpressInfoAdapter;
import com.cyvatra.app.app.model.ExpressBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.ExpressPresenter;
import com.cyvatra.app.app.view.ExpressView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

public class ExpressActivity extends BaseMvpActivity<ExpressView, ExpressPresenter> implements ExpressView {

    @BindView(R.id.iv_express)
    ImageView ivExpress;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_express_tel)
    TextView tvExpressTel;
    @BindView(R.id.rv_express)
    RecyclerView rvExpress;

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
        return R.layout.activity_express;
    }

    @Override
    public void initView() {
        // RecyclerView lays out nothing without a layout manager, so a vertical one is set here,
        // before showExpressInfo attaches the adapter.
        rvExpress.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        String token = (String) SPUtils.get(this, "user_token", "");
        // A missing order_id extra gives -1, which is still passed to the presenter.
        int orderId = getIntent().getIntExtra("order_id", -1);
        showProgressDialog("正在加载");
        mPresenter.requestOrderExpress(token, orderId);
    }

    @Override
    public ExpressPresenter initPresenter() {
        return new ExpressPresenter();
    }

    @Override
    public void showExpressInfo(HttpRespond<String> respond) {
        dismissProgressDialog();
        if (respond.result == 1) {
            Gson gson = new Gson();
            // The payload is decrypted before Gson parses it, because respond.data holds the
            // encrypted string rather than JSON.
            ExpressBean bean = gson.fromJson(SafeUtils.decrypt(this, respond.data), ExpressBean.class);
            Glide.with(this).load(bean.expressPic).into(ivExpress);
            tvExpressName.setText(bean.expressName);
            tvExpressNo.setText("运单编号：" + bean.expressNo);
            tvExpressTel.setText("官方电话：" + bean.expressTel);
            // A fresh adapter is created for every successful response, replacing whatever list
            // was shown before.
            rvExpress.setAdapter(new ExpressInfoAdapter(bean.infoList));

        } else {
            ToastUtils.showShort(this, respond.message);
        }
    }
}
