/*
 * Points-store list screen: for a logged-in user, initData binds an adapter to the shared lists
 * and requests page 1 with order 1. Each request goes through getListByParams, and the answer
 * arrives in showIntegralGoodsList, which decrypts the data, parses the goods and refills lists in
 * place. The sort tab opens a popup whose five labels map to order codes 1, 3, 4, 5 and 6, while
 * the second tab requests order 2. The display icon switches the RecyclerView between a two-column
 * grid and a single-column list, and the filter button opens ScreeningActivity with isJF set.
 */
package com.cyvatra.app.app.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.IntegralStoreAdapter;
import com.cyvatra.app.app.adapter.OrderAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.IntegralGoodsBean;
import com.cyvatra.app.app.presenter.IntegralStorePresent;
import com.cyvatra.app.app.view.IntegralStoreView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.LogUtil;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城页面
 */
public class IntegralStoreActivity extends BaseMvpActivity<IntegralStoreView, IntegralStorePresent> implements IntegralStoreView {

    @BindView(R.id.gray_layout)
    View gray_layout;
    @BindView(R.id.store_zonghe)
    TextView tv_zonghe;
    @BindView(R.id.store_duihuanrd)
    TextView tv_dhrd;
    @BindView(R.id.store_display)
    ImageView iv_display;
    @BindView(R.id.store_shaixuan)
    LinearLayout ll_shaixuan;
    @BindView(R.id.rv_goods_list)
    RecyclerView recyclerView;
    private IntegralStoreAdapter storeAdapter;

    /**
     * The same list object is shared with storeAdapter; responses clear and refill it rather than
     * replacing it, so the adapter keeps seeing the current data.
     */
    private List<IntegralGoodsBean> lists;
    private GridLayoutManager gl_manager;
    private LinearLayoutManager ll_manager;
    /**
     * Holds whichever of gl_manager or ll_manager is currently applied; both are created once in
     * initView and reused on every toggle.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * When true, the next popup opens with no row highlighted, then it is reset to false;
     * isXLFirstSelect records that the second tab was chosen last.
     */
    boolean isFirstSelect = true;
    boolean isXLFirstSelect = false;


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
        return R.layout.activity_integral_store;
    }

    @Override
    public void initView() {
        gl_manager = new GridLayoutManager(this, 2);
        ll_manager = new LinearLayoutManager(this);
        layoutManager = gl_manager;
        recyclerView.setLayoutManager(layoutManager);
        iv_display.setSelected(false);
    }

    @Override
    public IntegralStorePresent initPresenter() {
        return new IntegralStorePresent();
    }

    @Override
    public void initData() {
        // Users who are not logged in get no adapter or request, so the list stays empty. The
        // click listener and showIntegralGoodsList read lists, which exists only on this path.
        boolean isLogin = (boolean) SPUtils.get(this, "is_login", false);
        if (isLogin) {
            lists = new ArrayList<>();
            storeAdapter = new IntegralStoreAdapter(this, recyclerView, lists);
            recyclerView.setAdapter(storeAdapter);
            getListByParams(1, "", "", "", 1);
            storeAdapter.setOnItemClickListener(new IntegralStoreAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(IntegralStoreActivity.this, IntegralStoreInfoActivity.class);
                    intent.putExtra("id", lists.get(position).getID());
                    startActivity(intent);
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.store_shaixuan, R.id.store_zonghe, R.id.store_duihuanrd, R.id.store_display})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.store_zonghe:
                // Trace: after the second tab is tapped, isXLFirstSelect is true, so this branch
                // sets isFirstSelect and the popup shows no highlight. Otherwise isFirstSelect is
                // cleared, so the popup highlights the row matching the tab label. This includes
                // the very first tap, where the initial true is overwritten here before the popup
                // reads it.
                if (isXLFirstSelect) {
                    isXLFirstSelect = false;
                    isFirstSelect = true;
                } else {
                    isFirstSelect = false;
                }
                showPopWindow(tv_zonghe.getText().toString().trim());
                break;
            case R.id.store_duihuanrd:
                isXLFirstSelect = true;
                // Order code 2 is used only by this tab; the popup never sends it.
                getListByParams(1, "", "", "", 2);
                changeTextColor(tv_dhrd, tv_zonghe);
                break;
            case R.id.store_display:
                toggleListDisplay();
                // The icon's selected state flips along with the layout, so it starts unselected
                // with the grid and is selected while the linear list is shown.
                iv_display.setSelected(!iv_display.isSelected());
                break;
            case R.id.store_shaixuan:
                Intent intent = new Intent(this, ScreeningActivity.class);
                intent.putExtra("isJF", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Every call requests page 20 items from page "page"; keyWord, min and max are passed through
     * unchanged.
     */
    void getListByParams(int page, String keyWord, String min, String max, int order) {
        // The dialog opened here is closed in showIntegralGoodsList when the response arrives.
        showProgressDialog("");
        String token = (String) SPUtils.get(this, "user_token", "");
        mPresenter.getIntegralGoodsList(token, page, 20, keyWord, min, max, order);
    }

    private void showPopWindow(String currentLabel) {
        final String[] orderdata = {"综合排序", "最新", "积分从低到高", "积分从高到低", "当前可兑换"};
        // orderIds is indexed in parallel with orderdata, so picking position 2 ("积分从低到高") sends
        // order 4.
        final int[] orderIds = {1, 3, 4, 5, 6};
        // The highlight is found by matching the tab's current label against orderdata. If no
        // label matches, selectedIndex stays -1 and no row is highlighted.
        int selectedIndex = -1;
        for (int i = 0; i < orderdata.length; i++) {
            if (orderdata[i].equals(currentLabel)) {
                selectedIndex = i;
            }
        }
        final PopupWindow window = new PopupWindow(this);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The popup spans the full screen width, with its height wrapping its content.
        window.setWidth(screenWidth);
        window.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        View window_view = LayoutInflater.from(this).inflate(R.layout.window_order, null);
        window.setContentView(window_view);
        window.showAsDropDown(tv_zonghe);
        // The grey overlay appears with the popup, and the dismiss listener hides it. This covers
        // outside touches as well as item picks.
        gray_layout.setVisibility(View.VISIBLE);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gray_layout.setVisibility(View.GONE);
            }
        });
        ListView lv = window_view.findViewById(R.id.window_order_listview);
        OrderAdapter orderAdapter = new OrderAdapter(this, orderdata);
        lv.setAdapter(orderAdapter);
        if (isFirstSelect) {
            orderAdapter.setSelect(-1);
            isFirstSelect = false;
        } else {
            orderAdapter.setSelect(selectedIndex);
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After a pick, the tab takes the chosen label and the highlight, and the list is
                // reloaded from page 1 with the mapped order code.
                orderAdapter.setSelect(position);
                orderAdapter.notifyDataSetChanged();
                tv_zonghe.setText(orderdata[position]);
                changeTextColor(tv_zonghe, tv_dhrd);
                window.dismiss();
                getListByParams(1, "", "", "", orderIds[position]);
            }
        });

    }

    private void toggleListDisplay() {
        // The choice is based on the manager actually attached to the RecyclerView rather than on
        // the layoutManager field.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            layoutManager = ll_manager;
        } else {
            layoutManager = gl_manager;
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void showIntegralGoodsList(HttpRespond<String> respond) {
        dismissProgressDialog();
        // The null check covers users who are not logged in: the tabs and popup can still send
        // requests, but lists was never created. Such responses, like failed ones, are only
        // logged.
        if (respond.result == 1 && lists != null) {
            // respond.data is decrypted with SafeUtils first, and the plain text is parsed by Gson
            // as a JSON array of IntegralGoodsBean.
            List<IntegralGoodsBean> list = new Gson().fromJson(SafeUtils.decrypt(this, respond.data), new TypeToken<List<IntegralGoodsBean>>() {
            }.getType());
            lists.clear();
            lists.addAll(list);
            storeAdapter.notifyDataSetChanged();
        } else {
            LogUtil.e("IntegralStoreFragment", respond.message);
        }
    }

    /**
     * The first view gets the highlight colour and every later one gets the grey colour; at least
     * one view must be passed, because view[0] is read unconditionally.
     */
    public void changeTextColor(TextView... view) {
        view[0].setTextColor(getResources().getColor(R.color.common_light_color));
        for (int i = 1; i < view.length; i++) {
            view[i].setTextColor(getResources().getColor(R.color.color_8f));
        }
    }
}
