/*
 * Shows the user's rebate balance and its records. The stored token is read and passed to the
 * presenter, both on first load in initData and on every swipe-to-refresh. The presenter answers
 * through showMyRebate, which decrypts the payload, parses it with Gson into a MyRebateBean, and
 * fills the list and the two money labels. The click handlers only open the record or withdrawal
 * screens, or close the activity.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.RecordsAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.MyRebateBean;
import com.cyvatra.app.app.model.RebateBean;
import com.cyvatra.app.app.presenter.MyRebatePresenter;
import com.cyvatra.app.app.view.MyRebateView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我的返利（积分）
 */

public class MyRebateActivity extends BaseMvpActivity<MyRebateView, MyRebatePresenter> implements MyRebateView {

    @BindView(R.id.rv_score_records)
    RecyclerView rvScoreRecords;
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @BindView(R.id.tv_not_arrived)
    TextView tvNotArrived;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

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
        return R.layout.activity_my_rebate;
    }

    @Override
    public void initView() {
        transparentStatusBar();
        rvScoreRecords.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The token is read again on each refresh, with "" when none is stored. initData
                // repeats the same lookup, so a change to the key must be made in both places.
                String token = (String) SPUtils.get(MyRebateActivity.this, "user_token", "");
                mPresenter.requestMyScore(token);
            }
        });
    }

    @OnClick(R.id.iv_finish)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_score_record)
    public void onRecordClicked() {
        startActivity(new Intent(MyRebateActivity.this, RecordActivity.class));
    }

    @OnClick(R.id.tv_withdraw)
    public void onWithdrawClicked() {
        startActivity(new Intent(MyRebateActivity.this, WithDrawActivity.class));
    }

    @Override
    public void initData() {
        // The progress dialog is shown only for the first load. Refreshes rely on the swipe
        // indicator instead.
        showProgressDialog("正在加载");
        String token = (String) SPUtils.get(MyRebateActivity.this, "user_token", "");
        mPresenter.requestMyScore(token);
    }

    @Override
    public MyRebatePresenter initPresenter() {
        return new MyRebatePresenter();
    }

    @Override
    public void showMyRebate(HttpRespond<String> httpRespond) {
        // Both loading indicators are stopped before the result is checked, so the failure path
        // that returns early also clears them.
        refreshLayout.setRefreshing(false);
        dismissProgressDialog();
        // Any result other than 1 counts as failure. The server message is toasted, and the list
        // and labels keep whatever they showed before.
        if (httpRespond.result != 1) {
            ToastUtils.showShort(this, httpRespond.message);
            return;
        }
        // The data field is an encrypted string. SafeUtils.decrypt turns it into the JSON that
        // Gson maps onto MyRebateBean.
        MyRebateBean myRebateBean = new Gson().fromJson(SafeUtils.decrypt(this, httpRespond.data), MyRebateBean.class);
        // The records are copied into a new list, so the adapter gets its own list rather than the
        // bean's.
        List<RebateBean> datas = new ArrayList<>();
        datas.addAll(myRebateBean.rebateBeans);
        // Every successful response installs a new adapter, replacing the previous one instead of
        // updating it.
        rvScoreRecords.setAdapter(new RecordsAdapter(datas));
        tvCurrentMoney.setText(myRebateBean.currentMoney);
        tvNotArrived.setText(myRebateBean.notArrivedMoney);
    }
}
