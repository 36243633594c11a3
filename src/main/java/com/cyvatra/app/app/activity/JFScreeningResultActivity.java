/*
 * Shows a two-column grid of goods that match a keyword, and lets the user re-sort it with five
 * tabs. The keyword and a numeric sort order come from the launching intent's "data" bundle.
 * initView highlights the matching tab, and initData wires the adapter to a shared list and loads
 * page 1. Each tab tap updates order, recolors the tabs and reloads through the presenter. The
 * presenter's showIntegralGoodsList callback decrypts and parses the reply and replaces the list
 * contents in place.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.IntegralStoreAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.IntegralGoodsBean;
import com.cyvatra.app.app.presenter.IntegralStorePresent;
import com.cyvatra.app.app.view.IntegralStoreView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;

import java.util.ArrayList;
import java.util.List;

public class JFScreeningResultActivity extends BaseMvpActivity<IntegralStoreView, IntegralStorePresent> implements IntegralStoreView {
    @BindView(R.id.screening_res_zonghe)
    LinearLayout ll_zonghe;
    @BindView(R.id.screening_res_xiaoliang)
    LinearLayout ll_xiaoliang;
    @BindView(R.id.screening_res_zuixin)
    LinearLayout ll_zuixin;
    @BindView(R.id.screening_res_daoshoujia)
    LinearLayout ll_daoshoujia;
    @BindView(R.id.screening_res_kedui)
    LinearLayout ll_kedui;

    @BindView(R.id.screening_res_zonghe_tv)
    TextView zonghe_tv;
    @BindView(R.id.screening_res_xiaoliang_tv)
    TextView xiaoliang_tv;
    @BindView(R.id.screening_res_zuixin_tv)
    TextView zuixin_tv;
    @BindView(R.id.screening_res_daoshoujia_tv)
    TextView daoshoujia_tv;
    @BindView(R.id.screening_res_kedui_tv)
    TextView kedui_tv;
    @BindView(R.id.screening_res_rv)
    RecyclerView recyclerView;

    private String keyword;
    /**
     * Sort code sent with every request: 1, 2, 3 and 6 each belong to one tab, while the
     * daoshoujia tab alternates between 4 and 5.
     */
    private int order;
    private boolean daoshoujia = true;      //每次点击在排序4和排序5之间切换


    @OnClick({R.id.iv_back, R.id.screening_res_zonghe, R.id.screening_res_xiaoliang, R.id.screening_res_zuixin, R.id.screening_res_daoshoujia, R.id.screening_res_kedui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.screening_res_zonghe:
                order = 1;
                changeTextColor(zonghe_tv, xiaoliang_tv, kedui_tv, zuixin_tv, daoshoujia_tv);
                break;
            case R.id.screening_res_xiaoliang:
                order = 2;
                changeTextColor(xiaoliang_tv, zonghe_tv, kedui_tv, zuixin_tv, daoshoujia_tv);
                break;
            case R.id.screening_res_zuixin:
                changeTextColor(zuixin_tv, kedui_tv, xiaoliang_tv, zonghe_tv, daoshoujia_tv);
                order = 3;
                break;
            case R.id.screening_res_daoshoujia:
                changeTextColor(daoshoujia_tv, kedui_tv, xiaoliang_tv, zonghe_tv, zuixin_tv);
                // Trace: the flag starts true, so the first tap sends 4 and clears it, the second
                // sends 5 and sets it, and the third sends 4 again. The flag is not set from the
                // launch order, so a screen opened with 5 still sends 4 on the first tap.
                if (daoshoujia) {
                    order = 4;
                    daoshoujia = false;
                } else {
                    order = 5;
                    daoshoujia = true;
                }
                break;
            case R.id.screening_res_kedui:
                order = 6;
                changeTextColor(kedui_tv, xiaoliang_tv, zonghe_tv, zuixin_tv, daoshoujia_tv);
                break;
        }
        getListByParams(1, keyword, "", "", order);
    }


    @Override
    public IntegralStorePresent initPresenter() {
        return new IntegralStorePresent();
    }

    @Override
    protected int getStatusBarBackground() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean isLightMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screening_result_jf;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getBundleExtra("data");
        keyword = bundle.getString("keyword");
        order = bundle.getInt("order");

        switch (order) {
            case 1:
                changeTextColor(zonghe_tv, kedui_tv, xiaoliang_tv, zuixin_tv, daoshoujia_tv);
                break;
            case 2:
                changeTextColor(xiaoliang_tv, kedui_tv, zonghe_tv, zuixin_tv, daoshoujia_tv);
                break;
            case 3:
                changeTextColor(zuixin_tv, kedui_tv, zonghe_tv, xiaoliang_tv, daoshoujia_tv);
                break;
            case 4:
            case 5:
                changeTextColor(daoshoujia_tv, kedui_tv, zonghe_tv, xiaoliang_tv, zuixin_tv);
                break;
            case 6:
                changeTextColor(kedui_tv, zuixin_tv, zonghe_tv, xiaoliang_tv, daoshoujia_tv);
                break;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * lists is the same instance the adapter renders, so showIntegralGoodsList has to change it in
     * place. Assigning a new list would leave the adapter showing old items while item clicks read
     * the new list.
     */
    private IntegralStoreAdapter storeAdapter;
    private List<IntegralGoodsBean> lists;

    @Override
    public void initData() {
        lists = new ArrayList<>();
        storeAdapter = new IntegralStoreAdapter(this, recyclerView, lists);
        recyclerView.setAdapter(storeAdapter);

        getListByParams(1, keyword, "", "", order);
        storeAdapter.setOnItemClickListener(new IntegralStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(JFScreeningResultActivity.this, IntegralStoreInfoActivity.class);
                intent.putExtra("id", lists.get(position).getID());
                startActivity(intent);
            }
        });
    }

    /**
     * Always requests 20 items, and callers here only pass page 1. The token is read from
     * user_token, which LoginActivity writes, and is an empty string when absent. The progress
     * dialog opened here is closed in showIntegralGoodsList.
     */
    void getListByParams(int page, String title, String min, String max, int order) {
        showProgressDialog("");
        String token = (String) SPUtils.get(this, "user_token", "");
        mPresenter.getIntegralGoodsList(token, page, 20, title, min, max, order);
    }

    @Override
    public void showIntegralGoodsList(HttpRespond<String> httpRespond) {
        dismissProgressDialog();
        if (httpRespond.result == 1) {
            Gson gson = new Gson();
            List<IntegralGoodsBean> data = gson.fromJson(SafeUtils.decrypt(JFScreeningResultActivity.this, httpRespond.data),
                    new TypeToken<List<IntegralGoodsBean>>() {
                    }.getType());
            // Clearing first makes each load replace the grid rather than append to it.
            lists.clear();
            lists.addAll(data);
            storeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The first view gets the highlight color and all the others get the grey one. Callers
     * therefore pass the selected tab first and the rest in any order. A call with no arguments
     * fails because index 0 is read unconditionally.
     */
    public void changeTextColor(TextView... textViews) {
        textViews[0].setTextColor(getResources().getColor(R.color.common_light_color));
        for (int i = 1; i < textViews.length; i++) {
            textViews[i].setTextColor(getResources().getColor(R.color.color_8f));
        }
    }
}
