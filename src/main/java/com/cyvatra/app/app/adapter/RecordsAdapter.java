/*
 * Lists commission records, one row per RebateBean with description, time, the amount after a "¥"
 * sign, and a state text. Row taps go to an optional OnItemClickListener with the tapped view and
 * the adapter position. The listener is read at click time, not at bind time, so it can be set or
 * replaced at any point.
 */
package com.cyvatra.app.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.RebateBean;
import com.cyvatra.app.common.interfaces.OnItemClickListener;

import java.util.List;

/**
 * 佣金记录适配器：说明、时间、金额和状态。没有设置监听时点击不做任何事（MyRebateActivity 不设置）。
 */
public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.ViewHolder> {

    private List<RebateBean> list;
    /**
     * Null until setOnItemClickListener is called; checked on each click.
     */
    private OnItemClickListener listener;

    public RecordsAdapter(List<RebateBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        RebateBean bean = list.get(position);
        holder.tvRecordDes.setText(bean.des);
        holder.tvRecordTime.setText(bean.time);
        // The amount is concatenated as it is, with no formatting here, so its decimal places come
        // from the bean's value.
        holder.tvRecordAmount.setText("¥" + bean.amount);
        holder.tvRecordState.setText(bean.state);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after inserts or removals without a rebind. It can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed, and a listener
                    // that indexes its list must handle that.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record_des)
        TextView tvRecordDes;
        @BindView(R.id.tv_record_time)
        TextView tvRecordTime;
        @BindView(R.id.tv_record_amount)
        TextView tvRecordAmount;
        @BindView(R.id.tv_record_state)
        TextView tvRecordState;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
