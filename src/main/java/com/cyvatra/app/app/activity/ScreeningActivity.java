/*
 * Collects search filters (a keyword, a sort order and, outside isJF mode, a price range, a plate
 * and a category) and hands them in one Bundle to a result screen. initView reads the launch
 * extras and hides sections. initData asks the presenter for plates and categories; the replies
 * arrive in showPlates and showCategory and refill the lists that the two grid adapters hold. Taps
 * on grid items and sort tags only record plateId, classId and orderId, and nothing is sent until
 * the OK button builds the Intent. isJF, set in initView, also decides which sort labels and order
 * codes initOrderListData builds, so initView has to run before initData.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.GoodsPlateAdapter;
import com.cyvatra.app.app.adapter.ShaiXuan1JAdapter;
import com.cyvatra.app.app.model.CategoryBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PlateBean;
import com.cyvatra.app.app.presenter.ScreeningPresent;
import com.cyvatra.app.app.view.ScreeningView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ScreeningActivity extends BaseMvpActivity<ScreeningView, ScreeningPresent> implements ScreeningView {

    @BindView(R.id.tv_price_range)
    TextView tvPriceRange;
    @BindView(R.id.ll_price_range)
    LinearLayout llPriceRange;
    @BindView(R.id.edt_keywords)
    EditText edt_keywords;
    @BindView(R.id.edt_low_price)
    EditText edt_low_price;
    @BindView(R.id.edt_high_price)
    EditText edt_high_price;

    @BindView(R.id.screening_rv_pindao)
    RecyclerView rv_pindao;
    @BindView(R.id.screening_rv_classify)
    RecyclerView rv_classify;

    private GoodsPlateAdapter adapter_plate;
    private ShaiXuan1JAdapter adapter_classify;
    private List<PlateBean> plateLists;
    /**
     * Id of the last tapped plate; it stays 0 if none is tapped, and that 0 is what the Bundle
     * carries.
     */
    private int plateId;
    private List<CategoryBean> categoryLists;
    /**
     * ID of the last tapped category; it is null until one is tapped and is passed on as is.
     */
    private String classId;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowLayout;
    //排序方式
    private List<String> orderList;
    /**
     * Order code for each sort-tag position, parallel to orderList; only the first five or six of
     * the ten slots are filled.
     */
    private int[] orderids;
    /**
     * Code of the selected sort tag, 0 before any selection.
     */
    private int orderId;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    @OnClick(R.id.btn_ok)
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", edt_keywords.getText().toString().trim());
                bundle.putInt("order", orderId);
                // Keyword and order are sent in both modes, but the price bounds, plate and
                // category only outside isJF mode; either way the Bundle travels under the "data"
                // extra.
                if (isJF) {
                    intent.putExtra("data", bundle);
                    intent.setClass(ScreeningActivity.this, JFScreeningResultActivity.class);
                } else {
                    // Price bounds are passed as trimmed raw text without parsing, so empty fields
                    // send empty strings.
                    bundle.putString("low", edt_low_price.getText().toString().trim());
                    bundle.putString("high", edt_high_price.getText().toString().trim());
                    bundle.putInt("other", plateId);
                    bundle.putString("classid", classId);
                    intent.putExtra("data", bundle);
                    intent.setClass(ScreeningActivity.this, ScreeningResultActivity.class);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public ScreeningPresent initPresenter() {
        return new ScreeningPresent();
    }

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
        return R.layout.activity_screening;
    }

    private boolean isJF = false;

    @BindView(R.id.ll_jf_gone)
    LinearLayout ll_jf_gone;

    @Override
    public void initView() {
        setTitle("筛选");

        // Defaults to false when the caller sets no extra, which leaves ll_jf_gone visible.
        isJF = getIntent().getBooleanExtra("isJF", false);
        if (isJF) {
            ll_jf_gone.setVisibility(View.GONE);
        } else {
            ll_jf_gone.setVisibility(View.VISIBLE);
        }

        // This one flag hides or shows tvPriceRange and llPriceRange together.
        boolean hide_price_range = getIntent().getBooleanExtra("hide_price_range", false);
        tvPriceRange.setVisibility(hide_price_range ? View.GONE : View.VISIBLE);
        llPriceRange.setVisibility(!hide_price_range ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // showPlates and showCategory both call dismissProgressDialog whatever the result code, so
        // the first reply to arrive closes the dialog.
        showProgressDialog("");
        //频道
        plateLists = new ArrayList<>();
        // The request goes out before the adapter below is built; showPlates notifies that
        // adapter, so this relies on the reply coming back later.
        mPresenter.getPlateList();
        // The adapter holds plateLists itself, so showPlates refills that same list in place
        // rather than replacing it.
        adapter_plate = new GoodsPlateAdapter(this, plateLists);
        rv_pindao.setAdapter(adapter_plate);
        rv_pindao.setLayoutManager(new GridLayoutManager(this, 4));
        adapter_plate.setOnClick(new GoodsPlateAdapter.ClickListener() {
            @Override
            public void onClick(View v, int position) {
                // The position indexes plateLists, the list the adapter shows, so a tap maps to
                // the bean in that row.
                plateId = plateLists.get(position).getId();
            }
        });
        //分类
        categoryLists = new ArrayList<>();
        mPresenter.getCategoryList();
        adapter_classify = new ShaiXuan1JAdapter(this, categoryLists);
        rv_classify.setAdapter(adapter_classify);
        rv_classify.setLayoutManager(new GridLayoutManager(this, 4));
        adapter_classify.setOnClick(new ShaiXuan1JAdapter.ClickListener() {
            @Override
            public void onClick(View v, int position) {
                classId = categoryLists.get(position).getID();
            }
        });
        //排序方式
        initOrderListData();
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowLayout.setAdapter(new TagAdapter<String>(orderList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated from R.layout.tv with attachToRoot false, and the view is
                // returned to the flow layout.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        flowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // If several positions are in the set, the last one iterated wins; an empty set
                // (deselection) sends 0 again, as when no tag was picked.
                orderId = 0;
                for (int pos : selectPosSet) {
                    // The position maps through orderids: outside isJF mode position 3 gives 3,
                    // while in isJF mode position 3 gives 4, because those codes start at 1.
                    orderId = orderids[pos];
                }
            }
        });

    }

    private void initOrderListData() {
        orderList = new ArrayList<>();
        orderids = new int[10];
        if (isJF) {
            orderList.add("综合");
            orderList.add("兑换热度");
            orderList.add("最新");
            orderList.add("积分低到高");
            orderList.add("积分高到低");
            orderList.add("当前可兑换");
            // Codes 1 to 6 go to the six labels in label order.
            for (int i = 0; i < 6; i++) {
                orderids[i] = i + 1;
            }
        } else {
            orderList.add("综合");
            orderList.add("销量");
            orderList.add("最新");
            orderList.add("到手价从高到低");
            orderList.add("到手价从低到高");
            // Codes 0 to 4 go to the five labels; ScreeningResultActivity highlights its sort
            // header by these same values.
            for (int i = 0; i < 5; i++) {
                orderids[i] = i;
            }
        }
    }

    @Override
    public void showCategory(HttpRespond<List<CategoryBean>> respond) {
        dismissProgressDialog();
        // Only result 1 replaces the list; any other result leaves the previous items showing.
        if (respond.result == 1) {
            categoryLists.clear();
            categoryLists.addAll(respond.data);
            adapter_classify.notifyDataSetChanged();
        }
    }

    @Override
    public void showPlates(HttpRespond<List<PlateBean>> respond) {
        dismissProgressDialog();
        if (respond.result == 1) {
            plateLists.clear();
            plateLists.addAll(respond.data);
            adapter_plate.notifyDataSetChanged();
        }
    }

}
