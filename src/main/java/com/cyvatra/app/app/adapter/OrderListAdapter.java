/*
 * Shows points-store orders, one row per OrderBean: number, state label, image, title, price,
 * quantity and time. Binding fills every field, picks the price text, and shows the tracking link
 * according to the state. It then sets two click targets, the link and the whole row, and each
 * starts an activity with the order id. Image loading and navigation use the Context captured in
 * onCreateViewHolder.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.activity.ExpressActivity;
import com.cyvatra.app.app.activity.OrderDetailActivity;
import com.cyvatra.app.app.model.OrderBean;
import com.cyvatra.app.common.utils.GlideUtils;

import java.util.List;

/**
 * 积分商城订单适配器。点击一行打开订单详情，已发货或已签收的订单可点"查看物流"；两者都以 extra
 * "order_id" 传订单 id。
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used afterwards by binds and click handlers.
     */
    private Context mContext;
    private List<OrderBean> list;

    public OrderListAdapter(List<OrderBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_integral_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderBean bean = list.get(position);
        holder.tvOrderNo.setText("订单号：" + bean.orderNo);
        holder.tvOrderState.setText(getStateText(bean.state));
        // Loads through the app's GlideUtils helper, with the launcher icon passed as its default
        // image resource.
        GlideUtils.loadImage(mContext, bean.picUrl, holder.ivOrder, R.mipmap.ic_launcher);
        holder.tvOrderTitle.setText(bean.title);
        // Price and points as the store shows them: "¥9.9+100积分", or the points alone.
        if (!TextUtils.isEmpty(bean.price) && !bean.price.equals("0")) {
            holder.tvOrderPrice.setText("¥" + bean.price + "+" + bean.integral + "积分");
        } else {
            holder.tvOrderPrice.setText(bean.integral + "积分");
        }
        holder.tvOrderNum.setText("X" + bean.num);
        holder.tvOrderTime.setText(bean.time);
        // Only shipped (1) and received (2) orders have tracking.
        holder.tvOrderExpress.setVisibility(bean.state == 1 || bean.state == 2 ? View.VISIBLE : View.GONE);
        // The listener is set even when the link is hidden; a GONE view gets no taps, so it only
        // fires for states 1 and 2.
        holder.tvOrderExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExpressActivity.class);
                intent.putExtra("order_id", bean.id);
                mContext.startActivity(intent);
            }
        });
        // The tracking link handles its own taps, so tapping it opens tracking only. A tap
        // anywhere else on the row opens the order detail.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("order_id", bean.id);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * The same labels as OrderDetailActivity: 0 待发货, 1 已发货, 2 已签收.
     */
    private String getStateText(int state) {
        // Any state outside 0–2 falls to the default label instead of failing.
        switch (state) {
            case 0:
                return "待发货";
            case 1:
                return "已发货";
            case 2:
                return "已签收";
            default:
                return "状态未知";
        }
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
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_express)
        TextView tvOrderExpress;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
