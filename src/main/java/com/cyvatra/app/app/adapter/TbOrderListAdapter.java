/*
 * Shows rebate orders, one row per TbOrderBean: order number, state text, product image and name,
 * payment amount, and the points rebate when there is one. Tapping a row starts
 * TbOrderDetailActivity with the order id. The state label is shown as the bean provides it, not
 * mapped from a code.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.cyvatra.app.app.activity.TbOrderDetailActivity;
import com.cyvatra.app.app.model.TbOrderBean;

import java.util.List;

/**
 * 淘宝返利订单适配器。点击一行打开订单详情（TbOrderDetailActivity，extra "order_id"）。
 */
public class TbOrderListAdapter extends RecyclerView.Adapter<TbOrderListAdapter.ViewHolder> {

    /**
     * Captured in onCreateViewHolder and used for Glide loads and for starting the detail
     * activity.
     */
    private Context mContext;
    private List<TbOrderBean> list;

    public TbOrderListAdapter(List<TbOrderBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tb_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TbOrderBean bean = list.get(position);
        holder.tvOrderNo.setText("订单号：" + bean.orderNo);
        holder.tvOrderState.setText(bean.stateText);
        Glide.with(mContext).load(bean.picUrl).into(holder.ivOrder);
        holder.tvOrderTitle.setText(bean.productName);
        // The payment is concatenated as it is; for example, 25.8 shows "付款：¥25.8".
        holder.tvOrderPayment.setText("付款：¥" + bean.payment);
        // Orders without a rebate show no rebate line.
        if (bean.userIntegral != 0) {
            holder.tvOrderIntegral.setVisibility(View.VISIBLE);
            holder.tvOrderIntegral.setText("返" + bean.userIntegral + "积分");
        } else {
            holder.tvOrderIntegral.setVisibility(View.GONE);
        }
        // The final bean is captured by the listener. A new listener is set on each bind, so a
        // recycled row opens its current order.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TbOrderDetailActivity.class);
                intent.putExtra("order_id", bean.id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.iv_order)
        ImageView ivOrder;
        @BindView(R.id.tv_order_title)
        TextView tvOrderTitle;
        @BindView(R.id.tv_order_payment)
        TextView tvOrderPayment;
        @BindView(R.id.tv_order_integral)
        TextView tvOrderIntegral;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
