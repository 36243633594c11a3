/*
 * Shows GoodsClassBean rows as an icon and a name, with one row drawn as selected using its
 * selected icon URL and white text. The context is taken from the parent in onCreateViewHolder,
 * which RecyclerView runs before binding, so binds can use it for Glide and for colours. A tap
 * stores the row's current adapter position in selected and calls notifyDataSetChanged, so every
 * row is rebound against the new selection.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.cyvatra.app.app.model.GoodsClassBean;

import java.util.List;

public class GoodsClassAdapter extends RecyclerView.Adapter<GoodsClassAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsClassBean> goodsClassBeans;
    /** The row drawn as selected; row 0 until another is tapped. */
    private int selected = 0;

    public GoodsClassAdapter(List<GoodsClassBean> goodsClassBeans) {
        this.goodsClassBeans = goodsClassBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The constructor takes no context, so this is the only place mContext is set.
        mContext = parent.getContext();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_goods_class, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // bean is final so that the click listener below loads this row's own selected icon.
        final GoodsClassBean bean = goodsClassBeans.get(position);
        // The selected row, row 0 at first, gets the selected icon and white text; other rows use
        // the normal icon and the layout's text colour.
        if (position == selected) {
            Glide.with(mContext).load(bean.selectedIcUrl).into(holder.ivGoodsClass);
            holder.tvGoodsClass.setText(bean.name);
            holder.tvGoodsClass.setTextColor(Color.WHITE);
        } else {
            Glide.with(mContext).load(bean.normalIcUrl).into(holder.ivGoodsClass);
            holder.tvGoodsClass.setText(bean.name);
            holder.tvGoodsClass.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        }
        // A tap restyles the tapped row and redraws the others unselected.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These three calls restyle the tapped row at once, before the full rebind draws
                // it the same way.
                Glide.with(mContext).load(bean.selectedIcUrl).into(holder.ivGoodsClass);
                holder.tvGoodsClass.setText(bean.name);
                holder.tvGoodsClass.setTextColor(Color.WHITE);
                // The adapter position is read at tap time rather than the bound position; if the
                // holder has no position, -1 matches no row and no row is drawn selected.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsClassBeans.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_class)
        ImageView ivGoodsClass;
        @BindView(R.id.tv_goods_class)
        TextView tvGoodsClass;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
