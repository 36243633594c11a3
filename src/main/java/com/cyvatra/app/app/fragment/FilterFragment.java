/*
 * Shows a search filter screen that collects a keyword, a sort order and, unless the activity's
 * "isJF" extra is set, a price range, a plate choice and a category choice. When OK is pressed,
 * onClicked puts these values in a Bundle under the "data" extra and opens either
 * JFScreeningResultActivity or ScreeningResultActivity. The presenter fetches plates and
 * categories, and showPlates and showCategory copy each result into the same list instances the
 * grid adapters were built on. The adapters' click listeners and the tag selector only record the
 * chosen ids in fields, which are read when OK is pressed.
 */
package com.cyvatra.app.app.fragment;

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
import com.cyvatra.app.app.activity.JFScreeningResultActivity;
import com.cyvatra.app.app.activity.ScreeningResultActivity;
import com.cyvatra.app.app.adapter.GoodsCategoryAdapter;
import com.cyvatra.app.app.adapter.GoodsPlateAdapter;
import com.cyvatra.app.app.model.CategoryBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PlateBean;
import com.cyvatra.app.app.presenter.ScreeningPresent;
import com.cyvatra.app.app.view.ScreeningView;
import com.cyvatra.app.common.base.BaseMvpFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FilterFragment extends BaseMvpFragment<ScreeningView,ScreeningPresent>implements ScreeningView{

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
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.ll_jf_gone)
    LinearLayout ll_jf_gone;

    private GoodsPlateAdapter adapter_plate;
    private List<PlateBean>plateLists;
    private List<String>orderList;
    private int[]orderids;
    private GoodsCategoryAdapter adapter_classify;
    private List<CategoryBean>categoryLists;

    private String classId;
    private int plateId;
    private int orderId;

    private boolean isJF=false;//是否是积分搜索

    @Override
    public ScreeningPresent initPresenter() {
        return new ScreeningPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rv_pindao.setNestedScrollingEnabled(false);
        rv_classify.setNestedScrollingEnabled(false);
        // isJF has to be read before initOrderListData runs, because that method chooses both the
        // sort labels and their codes from it.
        isJF = mActivity.getIntent().getBooleanExtra("isJF", false);
        if(isJF){
            ll_jf_gone.setVisibility(View.GONE);
        }else{
            ll_jf_gone.setVisibility(View.VISIBLE);
        }

        // Hiding the price inputs only affects the layout; in non-JF mode onClicked still sends
        // their text, which is empty if they were never filled.
        boolean hide_price_range = mActivity.getIntent().getBooleanExtra("hide_price_range",
                false);
        tvPriceRange.setVisibility(hide_price_range? View.GONE : View.VISIBLE);
        llPriceRange.setVisibility(hide_price_range? View.GONE : View.VISIBLE);

    }

    @Override
    protected void lazyLoad() {
        //获取频道列表
        showProgressDialog("");
        // The list exists before the request is made and is never replaced, because showPlates
        // fills this same instance and the adapter reads from it.
        plateLists = new ArrayList<>();
        mPresenter.getPlateList();
        adapter_plate = new GoodsPlateAdapter(mActivity,plateLists);
        rv_pindao.setAdapter(adapter_plate);
        rv_pindao.setLayoutManager(new GridLayoutManager(mActivity,4));
        adapter_plate.setOnClick(new GoodsPlateAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Until a plate is tapped, plateId keeps its default of 0, and that is the value
                // sent as "other".
                plateId = plateLists.get(position).getId();
            }
        });
        //获取分类数据
        categoryLists = new ArrayList<>();
        mPresenter.getCategoryList();
        adapter_classify = new GoodsCategoryAdapter(mActivity,categoryLists);
        rv_classify.setAdapter(adapter_classify);
        rv_classify.setLayoutManager(new GridLayoutManager(mActivity,4));
        adapter_classify.setOnClick(new GoodsCategoryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Stays null until a category is tapped; with no tap, "classid" is put into the
                // bundle as null.
                classId = categoryLists.get(position).getID();
            }
        });

        //排序数据绑定
        initOrderListData();
        final LayoutInflater mInflater = LayoutInflater.from(mActivity);
        // The tag positions follow the order of orderList, and the listener below maps each
        // position through orderids at the same index.
        flowLayout.setAdapter(new TagAdapter<String>(orderList){

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,flowLayout,false);
                tv.setTextSize(14);
                tv.setText(o);
                return tv;
            }
        });
        //排序点击事件监听
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // With several tags selected, the position the set yields last wins; on
                // deselect-all the set is empty and orderId is 0 again, as before any tag.
                orderId = 0;
                for (int i:selectPosSet){
                    orderId = orderids[i];
                }
            }
        });

    }

    /**
     * Builds the sort tags and their numeric codes in parallel. orderids[i] is the code sent for
     * tag i.
     */
    private void initOrderListData() {
        orderList = new ArrayList<>();
        orderids = new int[10];
        if(isJF){
            orderList.add("综合");
            orderList.add("兑换热度");
            orderList.add("最新");
            orderList.add("积分低到高");
            orderList.add("积分高到低");
            orderList.add("当前可兑换");
            // In JF mode the codes start at 1: position 0 gives 1, and position 2 gives 3. With
            // nothing selected, orderId is 0, which matches none of these tags.
            for (int i=0;i<6;i++){
                orderids[i]= i+1;
            }
        }else{
            orderList.add("综合");
            orderList.add("销量");
            orderList.add("最新");
            orderList.add("到手价从高到低");
            orderList.add("到手价从低到高");
            // In normal mode the code equals the position, so position 2 gives 2. Here the
            // unselected default of 0 is the same as the first tag's code.
            for (int i=0;i<5;i++){
                orderids[i]= i;
            }
        }

    }

    @OnClick(R.id.btn_ok)
    public void onClicked(View view){
        switch (view.getId()){
            case R.id.btn_ok:
                Intent intent =new Intent();
                Bundle bundle =new Bundle();
                // In JF mode only "keyword" and "order" go into the bundle; the price, plate and
                // category keys are set only in the other branch.
                bundle.putString("keyword",edt_keywords.getText().toString().trim());
                bundle.putInt("order",orderId);
                if(isJF){
                    intent.putExtra("data",bundle);
                    intent.setClass(mActivity,JFScreeningResultActivity.class);
                }else{
                    // The price bounds are passed as trimmed strings, possibly empty, and are not
                    // checked as numbers here.
                    bundle.putString("low",edt_low_price.getText().toString().trim());
                    bundle.putString("high",edt_high_price.getText().toString().trim());
                    bundle.putInt("other",plateId);
                    bundle.putString("classid",classId);
                    intent.putExtra("data",bundle);
                    intent.setClass(mActivity,ScreeningResultActivity.class);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showCategory(HttpRespond<List<CategoryBean>> dataBack) {
        // The lists change only when result is 1; any other result leaves the grid as it was. The
        // progress dialog is closed only in showPlates, not here.
        if(dataBack.result==1){
            categoryLists.clear();
            categoryLists.addAll(dataBack.data);
            adapter_classify.notifyDataSetChanged();
        }
    }

    @Override
    public void showPlates(HttpRespond<List<PlateBean>> dataBack) {
        // The dialog is dismissed before the result check, so a failed plate response still closes
        // it.
        dismissProgressDialog();
        if(dataBack.result==1){
            plateLists.clear();
            plateLists.addAll(dataBack.data);
            adapter_plate.notifyDataSetChanged();
        }
    }
}
