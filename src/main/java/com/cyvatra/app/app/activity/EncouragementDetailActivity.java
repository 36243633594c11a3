/*
 * Shows one rebate entry. initData reads the id passed in the launching Intent and the saved user
 * token, opens a progress dialog and asks the presenter for details. showRebateDetail closes the
 * dialog, decrypts the response payload with SafeUtils, parses it with Gson into a RebateBean and
 * fills four text views, or toasts the server message when result is not 1.
 */
package com.cyvatra.app.app.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.RebateBean;
import com.cyvatra.app.app.presenter.RebateDetailPresenter;
import com.cyvatra.app.app.view.RebateDetailView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

public class EncouragementDetailActivity extends BaseMvpActivity<RebateDetailView, RebateDetailPresenter> implements RebateDetailView {

    @BindView(R.id.tv_rebate_state)
    TextView tvRebateState;
    @BindView(R.id.tv_rebate_money)
    TextView tvRebateMoney;
    @BindView(R.id.tv_settled_time)
    TextView tvSettledTime;
    @BindView(R.id.tv_rebate_des)
    TextView tvRebateDes;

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
        return R.layout.activity_encouragement_detail;
    }

    @Override
    public void initView() {
        setTitle("鼓励金明细");
    }

    @Override
    public void showRebateDetail(HttpRespond<String> respond) {
        dismissProgressDialog();
        if (respond.result == 1) {
            Gson gson = new Gson();
            // respond.data arrives as an encrypted string, so it is decrypted first because Gson
            // needs plain JSON; the parsed fields then feed the views below.
            RebateBean bean = gson.fromJson(SafeUtils.decrypt(this, respond.data), RebateBean.class);
            tvRebateState.setText(bean.state);
            // amount is turned into text with String.valueOf before it is placed into the
            // encourage_money format string.
            tvRebateMoney.setText(getString(R.string.encourage_money, String.valueOf(bean.amount)));
            tvSettledTime.setText(getString(R.string.arrived_time, bean.time));
            tvRebateDes.setText(bean.des);

        } else {
            ToastUtils.showShort(this, respond.message);
        }
    }

    @Override
    public void initData() {
        // With no rebate_id extra the id is -1, and the request is still sent with that value.
        int id = getIntent().getIntExtra("rebate_id", -1);
        // The token falls back to an empty string when none is stored.
        String token = (String) SPUtils.get(this, "user_token", "");
        showProgressDialog("");
        mPresenter.requestRebateDetail(token, id);
    }

    @Override
    public RebateDetailPresenter initPresenter() {
        return new RebateDetailPresenter();
    }
}
