/*
 * Lists the signed-in user's addresses and routes the add, edit, delete, set-default and pick
 * actions. initData builds one list that the adapter shares, and each list reply from the
 * presenter refills that list in place before notifying the adapter. onResume shows a progress
 * dialog and requests the list with the stored token, so coming back from the edit screen reloads
 * it. A successful set-default or delete answer triggers the same request through onHandleDone.
 * Edit passes the address id under "handle_flag", while add passes nothing, which the edit screen
 * treats as a new address.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.AddressListAdapter;
import com.cyvatra.app.app.dialog.TipDialog;
import com.cyvatra.app.app.model.AddressBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.AddressPresenter;
import com.cyvatra.app.app.view.AddressView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseMvpActivity<AddressView, AddressPresenter>
        implements AddressView, AddressListAdapter.HandleAddressListener {

    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;

    private String token;

    private AddressListAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and refilled rather than replaced; a new list
     * object here would leave the adapter showing stale rows.
     */
    private List<AddressBean> addressBeanList;
    /**
     * Result code 0x0014 (20), set in onItemClick with the chosen address attached under "data".
     */
    public static final int RESULT_CODE = 0x0014;

    @BindView(R.id.ll_no_address)
    LinearLayout ll_no_address;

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
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        rvAddressList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        // Read once here, with an empty string as the fallback when no token is stored; every
        // request below sends this value.
        token = (String) SPUtils.get(this, "user_token", "");
        addressBeanList = new ArrayList<>();
        adapter = new AddressListAdapter(addressBeanList);
        adapter.setListener(this);
        rvAddressList.setAdapter(adapter);
    }

    @Override
    public AddressPresenter initPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void showAddressList(HttpRespond<String> respond) {
        dismissProgressDialog();
        if (respond.result == 1) {
            // The reply payload is decrypted first, then Gson turns the JSON text into a list of
            // AddressBean.
            List<AddressBean> list = new Gson().fromJson(SafeUtils.decrypt(this, respond.data), new TypeToken<List<AddressBean>>(){}.getType());
            addressBeanList.clear();
            addressBeanList.addAll(list);
            adapter.notifyDataSetChanged();
            // An empty reply shows the empty-state layout, and a later non-empty reply hides it
            // again.
            if (addressBeanList.size() == 0) {
                ll_no_address.setVisibility(View.VISIBLE);
            }else {
                ll_no_address.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showShort(AddressActivity.this, respond.message);
        }
    }

    /**
     * 地址具体操作结果
     * @param respond
     */
    @Override
    public void onHandleDone(HttpRespond respond) {
        ToastUtils.showShort(AddressActivity.this, respond.message);
        if (respond.result == 1) {// 操作成功，刷新列表
            // Reloads the list; the reply arrives in showAddressList, which also refreshes the
            // empty-state layout.
            mPresenter.requestAddressList(token);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first show and on every return from another screen, such as the edit page
        // after a save.
        showProgressDialog("正在加载");
        mPresenter.requestAddressList(token);
    }

    /**
     * 添加新地址（不带 handle_flag，编辑页按新增处理）
     */
    @OnClick(R.id.btn_add_address)
    public void onAddClick() {
        startActivity(new Intent(this, AddressEditActivity.class));
    }

    /**
     * 设置默认地址
     * @param position
     */
    @Override
    public void onSetDefault(int position) {
        // position indexes addressBeanList, which matches the adapter's rows because both hold the
        // same list.
        mPresenter.setDefaultAddress(token, addressBeanList.get(position).id);
    }

    /**
     * 进入编辑界面
     * @param position
     */
    @Override
    public void onEdit(int position) {
        Intent editAddress = new Intent(AddressActivity.this, AddressEditActivity.class);
        // The edit screen reads this id, and a nonzero value switches it to edit mode.
        editAddress.putExtra("handle_flag", addressBeanList.get(position).id);
        startActivity(editAddress);
    }

    @Override
    public void onDelete(final int position) {
        TipDialog dialog = TipDialog.newInstance(new TipDialog.OnConfirmListener() {
            @Override
            public void onOkClick() {
                // The item is read when OK is pressed, and the presenter reports the outcome
                // through onHandleDone.
                mPresenter.deleteAddress(token, addressBeanList.get(position).id);
            }
        }, "确认删除当前地址");
        dialog.show(getSupportFragmentManager(), "delete");
    }

    @Override
    public void onItemClick(int position) {
        // The launching intent is reused as the result, so its own extras, including "is_choose",
        // go back to the caller along with "data".
        Intent data = getIntent();
        data.putExtra("data", addressBeanList.get(position));
        setResult(RESULT_CODE, data);
        // The screen closes only when the caller asked to choose; otherwise the result is set but
        // the list stays open.
        boolean isChoose = data.getBooleanExtra("is_choose", false);
        if (isChoose) {
            finish();
        }
    }

}
