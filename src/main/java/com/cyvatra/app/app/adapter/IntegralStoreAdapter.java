/*
 * Shows points-store goods in a RecyclerView whose layout manager decides the row layout: a grid
 * gets one goods layout and any other manager gets the vertical one. The adapter keeps the
 * RecyclerView it was given so it can ask for that manager each time a view type is needed.
 * Binding fills image, name, sold count and a price text built from money and points, and a tap on
 * the row's outer layout reports the view and bound position to a listener.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.IntegralGoodsBean;
import com.cyvatra.app.common.utils.GlideUtils;

import java.util.List;

public class IntegralStoreAdapter extends RecyclerView.Adapter<IntegralStoreAdapter.ViewHolder> {

    private static final int TYPE_HORIZONTAL = 0;
    private static final int TYPE_VERTICAL = 1;
    private Context context;
    private List<IntegralGoodsBean> lists;
    /**
     * Kept only to read its current layout manager in getItemViewType.
     */
    private RecyclerView recyclerView;
    private OnItemClickListener listener;

    public IntegralStoreAdapter(Context context, RecyclerView recyclerView, List<IntegralGoodsBean> lists) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.lists = lists;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root layout parameters come from the
        // RecyclerView's layout manager rather than the layout file.
        return viewType == TYPE_HORIZONTAL ? new ViewHolder(View.inflate(context, R.layout.item_integral_goods, null)) :
                new ViewHolder(View.inflate(context, R.layout.item_integral_goods_vertical, null));
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the manager, not the item, so every row gets the same type at any one
        // time; switching managers changes the type for rows bound after that.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        return manager instanceof GridLayoutManager ? TYPE_HORIZONTAL : TYPE_VERTICAL;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        IntegralGoodsBean bean = lists.get(position);

        GlideUtils.loadImage(context, bean.getPic(), holder.iv, R.mipmap.ic_launcher);
        holder.tv_title.setText(bean.getName());
        holder.tv_orders.setText(bean.getOrders() + "已买");

        // A price that is non-empty and not "0" is shown in yuan, with points appended when the
        // point value is neither empty nor "0". For example price 12 and point 50 give ¥12+50积分,
        // price 12 and point 0 give ¥12, and price 0 with point 50 gives 50积分.
        if (!TextUtils.isEmpty(bean.getPrice()) && !bean.getPrice().equals("0")) {
            if (!bean.getPoint().equals("") && !bean.getPoint().equals("0")) {
                holder.tv_price.setText("¥" + bean.getPrice() + "+" + bean.getPoint() + "积分");
            } else {
                holder.tv_price.setText("¥" + bean.getPrice());
            }
        } else {
            holder.tv_price.setText(bean.getPoint() + "积分");
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, and calls the listener without a
                // null check, so one must be set first.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_goods_iv)
        ImageView iv;
        @BindView(R.id.item_goods_title)
        TextView tv_title;
        @BindView(R.id.item_goods_price)
        TextView tv_price;
        @BindView(R.id.item_goods_orders)
        TextView tv_orders;
        @BindView(R.id.item_goods_all)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }
}
