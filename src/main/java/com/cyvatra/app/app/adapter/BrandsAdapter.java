/*
 * Binds a list of BrandBean items to rows showing an icon loaded with Glide, a name and a remark.
 * Row taps go to an optional OnItemClickListener with the row's current position. The list is held
 * by reference, so its owner changes it and then calls a notify method.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.BrandBean;
import com.cyvatra.app.common.interfaces.OnItemClickListener;

import java.util.List;

/**
 * 品牌列表适配器：图标、名称和简介；点击交给 OnItemClickListener。
 */
public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any onBindViewHolder uses
     * it for Glide.
     */
    private Context mContext;
    private List<BrandBean> list;
    private OnItemClickListener listener;

    public BrandsAdapter(List<BrandBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_brand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        BrandBean brand = list.get(position);
        Glide.with(mContext).load(brand.iconUrl).into(holder.ivBrand);
        holder.tvBrandName.setText(brand.name);
        holder.tvBrandRemark.setText(brand.remark);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a tap is ignored; the listener can be set before or after the
                // adapter is attached.
                if (listener != null) {
                    // getAdapterPosition gives the row's position at tap time, which can differ
                    // from the bound position once items have moved.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_brand)
        ImageView ivBrand;
        @BindView(R.id.tv_brand_name)
        TextView tvBrandName;
        @BindView(R.id.tv_brand_remark)
        TextView tvBrandRemark;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
