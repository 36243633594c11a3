/*
 * Lists users brought in by promotion, one row per PromotionBean with avatar, nickname, phone
 * number and time. Glide loads the avatar into the row's ImageView asynchronously, while the text
 * fields are set directly. The Context used for loading is captured from the parent in
 * onCreateViewHolder.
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
import com.bumptech.glide.request.RequestOptions;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.PromotionBean;

import java.util.List;

/**
 * 推广记录适配器：被推荐用户的头像、昵称、手机号和时间。
 */
public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> {

    /**
     * Captured in onCreateViewHolder; Glide.with uses it for every avatar load.
     */
    private Context mContext;
    private List<PromotionBean> list;

    public PromotionAdapter(List<PromotionBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_promotion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PromotionBean bean = list.get(position);
        // The same avatar drawable is used while loading and on failure. A row therefore shows the
        // default avatar rather than an empty slot while its own image is pending or missing.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_avatar)
                .error(R.mipmap.ic_avatar);
        // into on a recycled ImageView cancels that view's earlier request, so a slow avatar for
        // an old row cannot land in the new one.
        Glide.with(mContext).load(bean.headImgUrl).apply(options).into(holder.ivPromotionHead);
        holder.tvPromotionName.setText(bean.nickname);
        holder.tvPromotionPhone.setText(bean.phoneNum);
        holder.tvPromotionTime.setText(bean.time);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_promotion_head)
        ImageView ivPromotionHead;
        @BindView(R.id.tv_promotion_name)
        TextView tvPromotionName;
        @BindView(R.id.tv_promotion_phone)
        TextView tvPromotionPhone;
        @BindView(R.id.tv_promotion_time)
        TextView tvPromotionTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
