/*
 * Shows one of two paged order lists in a pull-to-refresh list, chosen by the order_name argument:
 * 2 selects the integral order list and 1 selects the Tb order list. lazyLoad builds the matching
 * list and adapter and asks the presenter for a page. The presenter answers through one of four
 * show methods, each of which decrypts the JSON string in the reply with SafeUtils and parses it
 * with Gson. The page field is shared: refresh resets it to 1, load-more advances it, and a failed
 * load-more steps it back.
 */
package com.cyvatra.app.app.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.OrderListAdapter;
import com.cyvatra.app.app.adapter.TbOrderListAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.OrderBean;
import com.cyvatra.app.app.model.TbOrderBean;
import com.cyvatra.app.app.presenter.IntegralOrderPresenter;
import com.cyvatra.app.app.view.IntegralOrderView;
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

public class OrderFragment extends BaseMvpFragment<IntegralOrderView,IntegralOrderPresenter>
        implements IntegralOrderView, OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private OrderListAdapter adapter;
    /**
     * orderType is passed straight to the presenter, orderName picks the list kind, and page is
     * the last page requested, starting at 1.
     */
    private int orderType,orderName, page = 1;
    /**
     * Read in lazyLoad and reused by onRefresh and onLoadmore, so those gestures rely on lazyLoad
     * having run first.
     */
    private String token;
    /**
     * The adapter keeps this same instance, and it is only cleared and refilled. It stays null
     * unless orderName is 2, just as the Tb list below is set only when orderName is 1.
     */
    private List<OrderBean> orderBeanList;

    private TbOrderListAdapter tbAdapter;
    private List<TbOrderBean> tbOrderBeanList;

    @Override
    public IntegralOrderPresenter initPresenter() {
        return new IntegralOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(Bundle bundle) {
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // A missing key reads as 0, which matches neither list kind.
        orderType = bundle.getInt("order_type");
        orderName = bundle.getInt("order_name");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    protected void lazyLoad() {
        token = (String) SPUtils.get(getContext(), "user_token", "");

        // Only the first-page callbacks dismiss this dialog; the load-more callbacks leave it
        // alone.
        showProgressDialog("正在加载");

        if(orderName == 2){
            orderBeanList = new ArrayList<>();
            adapter = new OrderListAdapter(orderBeanList);
            rvOrder.setAdapter(adapter);
            mPresenter.requestIntegralOrderData(token, orderType, page, false);
        }else if(orderName == 1){
            tbOrderBeanList = new ArrayList<>();
            tbAdapter = new TbOrderListAdapter(tbOrderBeanList);
            rvOrder.setAdapter(tbAdapter);
            mPresenter.requestTbOrderData(token,orderType,page,false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showIntegralOrderList(HttpRespond<String> respond) {
        // Handles both the first load and a refresh, and replaces the whole list. After page 3 has
        // been loaded, a refresh shows page 1 alone again.
        refreshLayout.finishRefresh();
        dismissProgressDialog();
        if (respond.result == 1) {
            // The TypeToken keeps the element type List<OrderBean>, which a plain class literal
            // would lose to erasure.
            List<OrderBean> orders = new Gson().fromJson(SafeUtils.decrypt(getContext(), respond.data), new TypeToken<List<OrderBean>>() {
            }.getType());
            orderBeanList.clear();
            orderBeanList.addAll(orders);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(mActivity, respond.message);
        }
    }

    @Override
    public void showMoreIntegralOrderList(HttpRespond<String> respond) {
        refreshLayout.finishLoadmore();
        // A failed page is asked for again by the next load-more. An empty decoded list means the
        // last page was already reached.
        if (respond.result != 1) {
            page--;
            ToastUtils.showShort(getActivity(), respond.message);
            return;
        }
        List<OrderBean> list = new Gson().fromJson(SafeUtils.decrypt(getContext(), respond.data), new TypeToken<List<OrderBean>>() {
        }.getType());
        if (list.size() > 0) {
            orderBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(getActivity(), "暂无更多数据");
        }
    }

    @Override
    public void showTbOrderList(HttpRespond<String> respond) {
        // Same flow as showIntegralOrderList for the Tb list; on success the dialog is dismissed
        // only after decryption and parsing.
        refreshLayout.finishRefresh();
        if (respond.result != 1) {
            dismissProgressDialog();
            ToastUtils.showShort(mActivity, respond.message);
            return;
        }
        List<TbOrderBean> tbOrders = new Gson().fromJson(SafeUtils.decrypt(getContext(), respond.data), new TypeToken<List<TbOrderBean>>() {
        }.getType());
        dismissProgressDialog();
        tbOrderBeanList.clear();
        tbOrderBeanList.addAll(tbOrders);
        tbAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreTbOrderList(HttpRespond<String> respond) {
        // Tb counterpart of showMoreIntegralOrderList: a failure steps page back, and an empty
        // page shows the no-more-data toast.
        refreshLayout.finishLoadmore();
        if (respond.result != 1) {
            page--;
            ToastUtils.showShort(getActivity(), respond.message);
            return;
        }
        List<TbOrderBean> list = new Gson().fromJson(SafeUtils.decrypt(getContext(), respond.data), new TypeToken<List<TbOrderBean>>() {
        }.getType());
        if (list.size() > 0) {
            tbOrderBeanList.addAll(list);
            tbAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(getActivity(), "暂无更多数据");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        if(orderName == 2){
            mPresenter.requestIntegralOrderData(token, orderType, page, false);
        }else if(orderName == 1){
            mPresenter.requestTbOrderData(token,orderType,page,false);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is raised before the request, so the request carries the new number. Example: page
        // 2 becomes 3; if page 3 fails, page drops back to 2 and the next load-more asks for 3
        // again.
        page++;
        if(orderName == 2){
            // true marks a load-more request, unlike the false sent by the first load and by
            // refresh.
            mPresenter.requestIntegralOrderData(token, orderType, page, true);
        }else if(orderName == 1){
            mPresenter.requestTbOrderData(token,orderType,page,true);
        }
    }

}
