/*
 * Shows the child categories of a category as cells with an icon and a name, one per
 * CategoryBean.ChildrenBean. The Context comes in through the constructor rather than from the
 * parent. A tap reports only the adapter position, through the adapter's own callback interface,
 * and the caller maps that position back to its list.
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
import com.cyvatra.app.app.model.CategoryBean;

import java.util.List;

/**
 * 二级分类适配器（五列网格）：图标和名称；点击把位置交给 onItemClickListener。
 */
public class TwoLevelAdapter extends RecyclerView.Adapter<TwoLevelAdapter.ViewHolder> {

    private Context context;
    private List<CategoryBean.ChildrenBean> list;
    /**
     * Null until setOnItemClickListener is called; clicks before that are dropped.
     */
    private onItemClickListener listener;

    /**
     * A single-method callback that carries only the position, unlike the shared
     * OnItemClickListener, which also passes the view.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public TwoLevelAdapter(Context context, List<CategoryBean.ChildrenBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor's context; parent is still passed so the cell's layout
        // params are resolved for the RecyclerView's layout manager.
        View view = LayoutInflater.from(context).inflate(R.layout.item_two_level, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        CategoryBean.ChildrenBean bean = list.get(position);
        Glide.with(context).load(bean.iconUrl).into(holder.ivTwoLevel);
        holder.tvTwoLevel.setText(bean.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time and can be -1 while the cell is being
                    // removed.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_two_level)
        ImageView ivTwoLevel;
        @BindView(R.id.tv_two_level)
        TextView tvTwoLevel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
