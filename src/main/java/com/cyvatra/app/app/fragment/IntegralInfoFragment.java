/*
 * Shows one type of points record in a paged list that supports pull-to-refresh and load-more. The
 * type comes from the fragment arguments and the token from stored preferences; both are passed
 * with each page number to the presenter. Replies carry an encrypted string that is decrypted with
 * SafeUtils and parsed by Gson into PointsBean items. A full-list reply replaces the list
 * contents, while a more-items reply appends to them. page is shared state: refresh resets it to 1
 * and load-more raises it by one before each request.
 */
package com.cyvatra.app.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvatra.app.R;
import com.cyvatra.app.app.activity.ScoreDetailActivity;
import com.cyvatra.app.app.adapter.IntegralInfoAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.MyIntegralBean;
import com.cyvatra.app.app.presenter.IntegralInfoPresent;
import com.cyvatra.app.app.view.IntegralInfoView;
import com.cyvatra.app.common.base.BaseMvpFragment;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralInfoFragment extends BaseMvpFragment<IntegralInfoView,IntegralInfoPresent> implements IntegralInfoView , OnLoadmoreListener,OnRefreshListener {

    @BindView(R.id.ii_listview)
    ListView mListView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private List<MyIntegralBean.PointsBean> lists;
    private IntegralInfoAdapter adapter;
    /**
     * type is read from the arguments under "type", and token is stored under "user_token" with an
     * empty default.
     */
    String type,token;
    /**
     * Pages count from 1; the first load and each refresh request page 1.
     */
    private int page= 1;
    @Override
    public IntegralInfoPresent initPresenter() {
        return new IntegralInfoPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_info;
    }

    @Override
    protected void initView(Bundle arguments) {
        type = getArguments().getString("type");
        token = (String) SPUtils.get(getActivity(), "user_token", "");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    protected void initData() {
        lists = new ArrayList<>();
        adapter = new IntegralInfoAdapter(getActivity(), lists);
        // The adapter keeps a reference to lists, so the response handlers change that list in
        // place.
        mListView.setAdapter(adapter);
        showProgressDialog("");
        // The last argument is false here and in onRefresh, and true only in onLoadmore.
        mPresenter.getIntegralList(token,type,page,false);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ScoreDetailActivity.class);
                // position indexes lists, the same list the adapter shows, and the record's ID
                // goes to ScoreDetailActivity as "id".
                intent.putExtra("id", lists.get(position).getID());
                startActivity(intent);

            }
        });
    }


    @Override
    public void showIntegralList(HttpRespond<String> respond) {
        dismissProgressDialog();
        refreshLayout.finishRefresh();
        // The decrypted text is a JSON array; the TypeToken keeps the element type, which a plain
        // List class would lose to erasure.
        List<MyIntegralBean.PointsBean> points =  new Gson().fromJson(SafeUtils.decrypt(getContext(),respond.data), new TypeToken< List<MyIntegralBean.PointsBean>>(){}.getType());
        // A result of 1 counts as success; any other value shows the server's message and leaves
        // the list unchanged.
        if (respond.result == 1) {
            lists.clear();
            lists.addAll(points);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(getActivity(), respond.message);
        }
    }

    @Override
    public void showMoreIntegralList(HttpRespond<String> respond) {
        refreshLayout.finishLoadmore();
        List<MyIntegralBean.PointsBean> list= new Gson().fromJson(SafeUtils.decrypt(getContext(),respond.data), new TypeToken< List<MyIntegralBean.PointsBean>>(){}.getType());
        if (respond.result == 1) {
            // An empty page shows a short notice; nothing is appended and page keeps its raised
            // value.
            if (list.size() == 0) {
                ToastUtils.showShort(getActivity(), "暂无更多数据");
            }
            lists.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // A failed page is asked for again by the next load-more.
            page--;
            ToastUtils.showShort(getActivity(), respond.message);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Returns to page 1 so that a load-more after the refresh asks for page 2.
        page=1;
        mPresenter.getIntegralList(token,type,page,false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is incremented before the request; showMoreIntegralList rolls it back if it fails.
        page++;
        mPresenter.getIntegralList(token,type,page,true);
    }
}
