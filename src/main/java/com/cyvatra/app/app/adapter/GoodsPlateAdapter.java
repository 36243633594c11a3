/*
 * Shows PlateBean names as tappable text cells, with at most one highlighted in white on its own
 * selected background. It reuses the category item layout. Nothing outside this class sets
 * seletePos, so every cell starts unselected until the first tap. A tap stores the position, tells
 * the optional listener and rebinds all rows through notifyDataSetChanged.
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
import com.cyvatra.app.app.model.PlateBean;

import java.util.List;

public class GoodsPlateAdapter extends RecyclerView.Adapter<GoodsPlateAdapter.ViewHolder> {

    private Context context;
    private List<PlateBean> beanLists;
    private int seletePos = -1;
    private ClickListener listener;

    public GoodsPlateAdapter(Context context, List<PlateBean> beanLists) {
        this.context = context;
        this.beanLists = beanLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With no parent passed, the layout params on the item layout's root are not applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_category_more, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_name.setText(beanLists.get(position).getName());

        // Both branches set the colour and background, since a recycled cell may carry the other
        // state.
        if(seletePos == position){
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_name.setBackgroundResource(R.drawable.classify_shaixuanbg_click);
        }else{
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_8f));
            holder.tv_name.setBackgroundResource(R.drawable.classify_bg);
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the position before the rebind moves the highlight from the old cell to
                // this one.
                seletePos = position;
                if(listener != null)
                    listener.onClick(v, position);
                notifyDataSetChanged();
            }
        });
    }

    public void setOnClick(ClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beanLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_goods_category_more_name)
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickListener{
        void onClick(View v, int pos);
    }
}
