/*
 * Shows category names as chips where at most one is highlighted, tracked by the index field.
 * Binding paints the chip at the highlighted index in white on the clicked background and every
 * other chip in a grey color on the plain background. A tap records that index, tells an optional
 * listener, then redraws the whole list so the previously highlighted chip goes back to plain.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.CategoryBean;

import java.util.List;

public class ShaiXuan1JAdapter extends RecyclerView.Adapter<ShaiXuan1JAdapter.ViewHolder> {

    private Context context;
    private List<CategoryBean> beanLists;
    private ClickListener listener;

    /**
     * An index of -1 matches no row, so nothing is highlighted until a chip is tapped or
     * setSeletePos is called.
     */
    private int seletePos = -1;

    public ShaiXuan1JAdapter(Context context, List<CategoryBean> beanLists) {
        this.context = context;
        this.beanLists = beanLists;
    }

    /**
     * Only stores the index; rows already drawn change after the caller triggers a rebind.
     */
    public void setSeletePos(int pos) {
        this.seletePos = pos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the chip's size comes from the RecyclerView's layout
        // manager defaults.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_category_more, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_name.setText(beanLists.get(position).getName());



        if (seletePos == position) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_name.setBackgroundResource(R.drawable.classify_shaixuanbg_click);
        } else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_8f));
            holder.tv_name.setBackgroundResource(R.drawable.classify_bg);
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before the callback, so a listener that reads the adapter
                // state sees the new choice, and notifyDataSetChanged then repaints every chip
                // including the old one.
                seletePos = position;
                if (listener != null) {
                    listener.onClick(v, position);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setOnClick(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beanLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_category_more_name)
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickListener {
        void onClick(View view, int position);
    }

}
