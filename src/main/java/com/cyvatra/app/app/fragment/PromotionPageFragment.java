/*
 * Loads one unpaged promotion list for the type given in the arguments and shows it in a
 * RecyclerView. lazyLoad creates the list and adapter, shows a progress dialog and asks the
 * presenter for the data. The presenter answers through showPromotionList, which decrypts the JSON
 * payload, parses it and refills the list. The fragment reuses the order layout but switches off
 * refresh and load-more, so the single lazy load is its only request.
 */
package com.cyvatra.app.app.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.PromotionAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PromotionBean;
import com.cyvatra.app.app.presenter.PromotionPagePresenter;
import com.cyvatra.app.app.view.PromotionPageView;
import com.cyvatra.app.common.base.BaseMvpFragment;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PromotionPageFragment extends BaseMvpFragment<PromotionPageView, PromotionPagePresenter> implements PromotionPageView {
    @BindView(R.id.rv_order)
    RecyclerView rvPromotion;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private List<PromotionBean> promotionBeans;
    private PromotionAdapter adapter;
    /**
     * Sent to the presenter as given; it is -1 when the arguments lack the key.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(Bundle bundle) {
        type = bundle.getInt("type", -1);
        rvPromotion.setLayoutManager(new LinearLayoutManager(getContext()));
        // With both gestures disabled, no refresh or load-more listener is registered.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void lazyLoad() {
        String token = (String) SPUtils.get(getContext(), "user_token", "");
        promotionBeans = new ArrayList<>();
        adapter = new PromotionAdapter(promotionBeans);
        rvPromotion.setAdapter(adapter);
        showProgressDialog("");
        mPresenter.requestPromotionList(token, type);
    }

    @Override
    public PromotionPagePresenter initPresenter() {
        return new PromotionPagePresenter();
    }

    @Override
    public void showPromotionList(HttpRespond<String> respond) {
        dismissProgressDialog();
        if (respond.result == 1) {
            List<PromotionBean> promotions = new Gson().fromJson(SafeUtils.decrypt(getContext(), respond.data), new TypeToken<List<PromotionBean>>() {
            }.getType());
            // The adapter keeps its list instance and only the contents are swapped, which is what
            // notifyDataSetChanged relies on. A failed reply leaves the list as it was.
            promotionBeans.clear();
            promotionBeans.addAll(promotions);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(mActivity, respond.message);
        }
    }
}
