/*
 * Shows a shipment's tracking entries, each with its text and time. The first row is drawn in red
 * and the rest in grey. The list is held by reference and may be null, in which case no rows are
 * shown.
 */
package com.cyvatra.app.app.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.ExpressBean;

import java.util.List;

/**
 * 物流跟踪适配器：每行一条跟踪记录（内容和时间），第一行是最新的一条，用红色标出。
 */
public class ExpressInfoAdapter extends RecyclerView.Adapter<ExpressInfoAdapter.ViewHolder> {

    private List<ExpressBean.InfoListBean> infoList;

    public ExpressInfoAdapter(List<ExpressBean.InfoListBean> infoList) {
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpressBean.InfoListBean info = infoList.get(position);
        holder.tvExpressContext.setText(info.context);
        holder.tvExpressTime.setText(info.time);
        // The colour is set on every bind, not only for row 0, because a recycled holder keeps the
        // colour of the row it showed before. Without the grey branch, a reused first-row holder
        // would stay red.
        int color = position == 0 ? Color.parseColor("#E5383B") : Color.parseColor("#999999");
        holder.tvExpressContext.setTextColor(color);
        // The dot takes the same colour as the text, so in row 0 both the dot and the text show
        // red.
        holder.viewExpressDot.setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {
        // The server may leave the list out when there is no tracking yet.
        return infoList == null ? 0 : infoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_express_dot)
        View viewExpressDot;
        @BindView(R.id.tv_express_context)
        TextView tvExpressContext;
        @BindView(R.id.tv_express_time)
        TextView tvExpressTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
