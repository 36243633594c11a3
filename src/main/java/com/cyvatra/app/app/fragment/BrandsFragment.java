/*
 * Shows a vertical list of brands fetched by BrandsPresenter and opens BrandProductActivity for
 * the tapped brand. initData creates the list and adapter, attaches them to the RecyclerView and
 * only then asks the presenter for brands. The reply arrives in showBrandList, which refills the
 * same list object the adapter holds.
 */
package com.cyvatra.app.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.activity.BrandProductActivity;
import com.cyvatra.app.app.adapter.BrandsAdapter;
import com.cyvatra.app.app.model.BrandBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.BrandsPresenter;
import com.cyvatra.app.app.view.BrandsView;
import com.cyvatra.app.common.base.BaseMvpFragment;
import com.cyvatra.app.common.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BrandsFragment extends BaseMvpFragment<BrandsView, BrandsPresenter> implements BrandsView,
        OnItemClickListener {

    @BindView(R.id.rv_brands)
    RecyclerView rvBrands;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<BrandBean> list;
    private BrandsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brands;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvBrands.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public BrandsPresenter initPresenter() {
        return new BrandsPresenter();
    }

    @Override
    public void showBrandList(HttpRespond<List<BrandBean>> respond) {
        // Any nonzero result counts as success; on zero the previous brands stay on screen
        // unchanged.
        if (respond.result != 0) {
            list.clear();
            list.addAll(respond.data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        adapter = new BrandsAdapter(list);
        adapter.setOnItemClickListener(this);
        rvBrands.setAdapter(adapter);
        // Called last because showBrandList writes into list and adapter, which must exist before
        // a reply can arrive.
        mPresenter.getBrands();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getContext(), BrandProductActivity.class);
        // position indexes list directly, which matches the rows shown because the adapter renders
        // this same list.
        intent.putExtra("brand_id", list.get(position).id);
        startActivity(intent);
    }
}
