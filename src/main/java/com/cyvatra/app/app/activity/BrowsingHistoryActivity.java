/*
 * Lists the user's browsing history grouped by day and opens a tapped product through
 * jumpToTBModule. initData reads the user token from the "share_data" preferences and asks the
 * presenter for the history. Each successful response replaces the list and installs a new
 * HistoryAdapter in normal state. The delete control joins the adapter's chosen ids into one
 * comma-separated string for the presenter. After a delete, the result is toasted and the history
 * is requested again.
 */
package com.cyvatra.app.app.activity;

import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.HistoryAdapter;
import com.cyvatra.app.app.adapter.HistoryDayAdapter;
import com.cyvatra.app.app.model.HistoryDayBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.presenter.BrowsingHistoryPresenter;
import com.cyvatra.app.app.view.BrowsingHistoryView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BrowsingHistoryActivity extends BaseMvpActivity<BrowsingHistoryView, BrowsingHistoryPresenter>
        implements BrowsingHistoryView, HistoryDayAdapter.OnHistoryProductClickListener {
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Read once in initData; an empty string is used when no token is stored, and it is sent for
     * both loading and deleting.
     */
    private String token;
    private List<HistoryDayBean> list;
    /**
     * Stays null until the first successful history response, so the delete branch needs that
     * response to have arrived first.
     */
    private HistoryAdapter adapter;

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
        return R.layout.activity_browsing_history;
    }

    @Override
    public void initView() {
        // The delete control starts hidden here.
        tvDelete.setVisibility(View.GONE);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        SharedPreferences preferences = getSharedPreferences("share_data", MODE_PRIVATE);
        token = preferences.getString("user_token", "");
        list = new ArrayList<>();

        mPresenter.requestHistoryData(token);
    }

    @Override
    public BrowsingHistoryPresenter initPresenter() {
        return new BrowsingHistoryPresenter();
    }

    @OnClick({R.id.tv_delete, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Nothing is sent when no ids are chosen. A non-empty set also guarantees the
                // StringBuilder contains a comma for lastIndexOf below.
                if (adapter.getCurrentChosenIds().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (String id : adapter.getCurrentChosenIds()) {
                        sb.append(id + ",");
                    }
                    // Strips the trailing separator. Example: chosen ids "3" and "7" build "3,7,",
                    // the last comma is at index 3, and substring(0, 3) gives "3,7".
                    String ids = sb.toString().substring(0, sb.lastIndexOf(","));
                    mPresenter.deleteHistoryRecords(token, ids);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showHistoryList(HttpRespond<List<HistoryDayBean>> respond) {
        // Any result other than 1 leaves the current list and adapter as they are.
        if (respond.result == 1) {
            list.clear();
            list.addAll(respond.data);
            // A fresh adapter is built for each load, so earlier selections are not carried over
            // after a reload.
            adapter = new HistoryAdapter(list, HistoryAdapter.STATE_NORMAL);
            adapter.setOnItemClickListener(this);
            rvHistory.setAdapter(adapter);
        }
    }

    @Override
    public void onFinishDelete(HttpRespond response) {
        ToastUtils.showShort(this, response.message);
        // The reload runs whatever the delete result, so the list reflects the server's current
        // state.
        mPresenter.requestHistoryData(token);
    }

    @Override
    public void onItemClick(ProductBean bean) {
        jumpToTBModule(this, bean);
    }
}
