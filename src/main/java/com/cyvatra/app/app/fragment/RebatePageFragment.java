/*
 * Shows the rebate records of one type and opens a detail screen when a record is tapped. lazyLoad
 * builds the list and adapter, registers this fragment for item clicks and requests the records.
 * showRebateList decrypts the JSON payload, parses it into RebateBean objects and refills the
 * list. onItemClick reads from that same list, so an adapter position maps directly to its entry.
 */
package com.cyvatra.app.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvatra.app.R;
import com.cyvatra.app.app.activity.EncouragementDetailActivity;
import com.cyvatra.app.app.activity.RebateDetailActivity;
import com.cyvatra.app.app.adapter.RecordsAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.RebateBean;
import com.cyvatra.app.app.presenter.RebatePagePresenter;
import com.cyvatra.app.app.view.RebatePageView;
import com.cyvatra.app.common.base.BaseMvpFragment;
import com.cyvatra.app.common.interfaces.OnItemClickListener;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RebatePageFragment extends BaseMvpFragment<RebatePageView, RebatePagePresenter> implements RebatePageView, OnItemClickListener {

    @BindView(R.id.rv_order)
    RecyclerView recyclerView;
    /**
     * Created in lazyLoad; the adapter renders list, and onItemClick indexes into it.
     */
    private RecordsAdapter adapter;
    private int type;
    private List<RebateBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(Bundle bundle) {
        // It is -1 when the arguments lack the key, and it is passed to the presenter unchanged.
        type = bundle.getInt("type", -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    protected void lazyLoad() {
        showProgressDialog("正在加载");
        String token = (String) SPUtils.get(getContext(), "user_token", "");
        list = new ArrayList<>();
        adapter = new RecordsAdapter(list);
        // This routes record taps to onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        mPresenter.requestRebateList(token, type);
    }


    @Override
    public RebatePagePresenter initPresenter() {
        return new RebatePagePresenter();
    }

    @Override
    public void showRebateList(HttpRespond<String> respond) {
        dismissProgressDialog();
        if (respond.result == 1) {
            List<RebateBean> rebates = new Gson().fromJson(SafeUtils.decrypt(getContext(), respond.data), new TypeToken<List<RebateBean>>() {
            }.getType());
            // The list is cleared before it is filled, so a repeated load does not duplicate
            // records.
            list.clear();
            list.addAll(rebates);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(mActivity, respond.message);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        RebateBean rebateBean = list.get(position);
        Intent intent;
        // Records of type 5 open the encouragement detail screen and all other types open the
        // rebate detail screen. Both screens get the record id under rebate_id.
        if (rebateBean.type == 5) {
            intent = new Intent(getContext(), EncouragementDetailActivity.class);
        } else {
            intent = new Intent(getContext(), RebateDetailActivity.class);
        }
        intent.putExtra("rebate_id", rebateBean.id);
        startActivity(intent);
    }
}
