/*
 * Shows the details of one points record. It takes the record id from the intent and the user
 * token from SPUtils, then asks ScoreDetailPresent for the record. Six text views are filled when
 * the answer arrives through showPointDetail. A progress dialog covers the wait from initData
 * until that callback.
 */
package com.cyvatra.app.app.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PointDetailBean;
import com.cyvatra.app.app.presenter.ScoreDetailPresent;
import com.cyvatra.app.app.view.ScoreDetailView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;

public class ScoreDetailActivity extends BaseMvpActivity<ScoreDetailView,ScoreDetailPresent> implements ScoreDetailView{
    @BindView(R.id.tv_order_number)
    TextView tv_orderNumber;
    @BindView(R.id.tv_order_type)
    TextView tv_type;
    @BindView(R.id.tv_score_direction)
    TextView tv_direction;
    @BindView(R.id.tv_score_cost)
    TextView tv_point;
    @BindView(R.id.tv_order_time)
    TextView tv_time;
    @BindView(R.id.tv_score_overage)
    TextView tv_balance;

    /**
     * Filled in initView; initData sends both to the presenter, so it relies on initView having
     * run first.
     */
    private String id;
    private String token;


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
        return R.layout.activity_score_detail;
    }

    @Override
    public ScoreDetailPresent initPresenter() {
        return new ScoreDetailPresent();
    }

    @Override
    public void initView() {
        id=getIntent().getStringExtra("id");
        // The token is read through SPUtils under "user_token", with the given default used when
        // nothing has been stored.
        token= (String) SPUtils.get(this,"user_token","");
    }

    @Override
    public void initData() {
        showProgressDialog("");
        mPresenter.getPointDetail(token,id);
    }

    @Override
    public void showPointDetail(HttpRespond<String> respond) {
        // The dialog is dismissed for any result, so a failed request does not leave it showing.
        dismissProgressDialog();
        // On success the data field is an encrypted string: SafeUtils decrypts it and Gson parses
        // the resulting JSON into PointDetailBean. On other results the views keep their layout
        // text.
        if (respond.result == 1) {
            Gson gson = new Gson();
            String json = SafeUtils.decrypt(ScoreDetailActivity.this, respond.data);
            PointDetailBean data = gson.fromJson(json, PointDetailBean.class);
            tv_orderNumber.setText(data.getTradeCode());

            tv_type.setText(data.getTypeVal());

            tv_direction.setText(data.getTypeFal());

            tv_point.setText(data.getScore());
            tv_time.setText(data.getUpdateTime());
            tv_balance.setText(data.getCurrentScore());

        }
    }
}
