/*
 * Shows CategoryBean names as tappable text cells, with at most one highlighted. seletePos starts
 * at -1, so no cell is highlighted until setSeletePos or a tap sets it. A tap stores the position,
 * tells the optional listener, then calls notifyDataSetChanged so that every row is rebound and
 * the old highlight turns back to normal.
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

public class GoodsCategoryAdapter extends RecyclerView.Adapter<GoodsCategoryAdapter.ViewHolder> {

    private Context context;
    private List<CategoryBean> beanLists;
    private int seletePos = -1;
    private ClickListener listener;

    /**
     * Only stores the position; the caller must refresh the list for the change to show.
     */
    public void setSeletePos(int seletePos) {
        this.seletePos = seletePos;
    }

    public GoodsCategoryAdapter(Context context, List<CategoryBean> beanLists) {
        this.context = context;
        this.beanLists = beanLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The item is inflated with no parent, so the layout params on the item layout's root are
        // not applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_category_more, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_name.setText(beanLists.get(position).getName());

        // Rows are rebound on reuse, so both branches set the colour and background to undo the
        // other state.
        if(seletePos == position){
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tv_name.setBackgroundResource(R.drawable.classify_bg_click);
        }else{
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_8f));
            holder.tv_name.setBackgroundResource(R.drawable.classify_bg);
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored before notifyDataSetChanged so that the rebind highlights
                // this cell and clears the one highlighted before.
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
