/*
 * Shows the user's current points and a list of point records. initView attaches an empty list to
 * MyIntegralAdapter; initData requests the data with the stored token under a progress dialog;
 * showMyIntegral decrypts the reply, parses it with Gson into MyIntegralBean, and refills the list
 * in place. The go-shop button opens IntegralStoreActivity and closes this screen.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.MyIntegralAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.MyIntegralBean;
import com.cyvatra.app.app.presenter.MyIntegralPresenter;
import com.cyvatra.app.app.view.MyIntegralView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:我的积分
 */

public class MyIntegralActivity extends BaseMvpActivity<MyIntegralView, MyIntegralPresenter>
        implements MyIntegralView {

    @BindView(R.id.btn_go_shop)
    Button btnGoShop;
    @BindView(R.id.lv_integral_record)
    ListView lvIntegralRecord;
    @BindView(R.id.tv_current_integral)
    TextView tv_current_integral;
    /**
     * The same list instance is held by the adapter, so rows are refreshed by clear, addAll and
     * notify; assigning a new list would leave the adapter showing the old one.
     */
    private List<MyIntegralBean.PointsBean> lists;
    private MyIntegralAdapter adapter;

    @OnClick({R.id.iv_title_back, R.id.tv_title_back, R.id.btn_go_shop})
    public void onClicked(View v) {
        // Of the bound ids only btn_go_shop has a branch here.
        switch (v.getId()) {
            case R.id.btn_go_shop:
                startActivity(new Intent(this, IntegralStoreActivity.class));
                // Removes this screen from the back stack after the store opens.
                finish();
                break;
        }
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
        return R.layout.activity_my_integral;
    }

    @Override
    public void initView() {
        lists = new ArrayList<>();
        adapter = new MyIntegralAdapter(this, lists);
        lvIntegralRecord.setAdapter(adapter);
    }

    @Override
    public void initData() {
        //请求我的积分数据
        String token = (String) SPUtils.get(this, "user_token", "");
        showProgressDialog("");
        // Arguments 1 and 20 are passed with the token on every request; the token is an empty
        // string if none is stored.
        mPresenter.getMyIntegral(token, 1, 20);
    }

    @Override
    public MyIntegralPresenter initPresenter() {
        return new MyIntegralPresenter();
    }

    @Override
    public void showMyIntegral(HttpRespond<String> respond) {
        // Dismissed before the result check, so the dialog closes on failure as well.
        dismissProgressDialog();
        if (respond.result == 1) {
            //json解析
            String result = SafeUtils.decrypt(this, respond.data);
            MyIntegralBean bean = new Gson().fromJson(result, MyIntegralBean.class);
            tv_current_integral.setText(bean.getCurpoint());
            lists.clear();
            lists.addAll(bean.getPoints());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, respond.message);
        }
    }
}
