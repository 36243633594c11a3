/*
 * Lists viewing history by day: each HistoryDayBean row shows its date above a three-column grid
 * of its products, run by a HistoryDayAdapter. The state given at construction sets the mode.
 * STATE_NORMAL hides the choose icon, and only in STATE_UNSELECTED does a tap on the date row add
 * or remove all of that day's product ids in chooseHistoryIds. That one list is handed to every
 * day adapter made here and is returned live by getCurrentChosenIds. Calls that the day adapters
 * make on onItemClick are passed on to the listener set by setOnItemClickListener.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HistoryDayBean;
import com.cyvatra.app.app.model.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> implements HistoryDayAdapter.OnHistoryProductClickListener {
    private static final String TAG = "HistoryAdapter";
    public static final int STATE_NORMAL = 0;
    public static final int STATE_UNSELECTED = 1;
    public static final int STATE_SELECTED = 2;
    private Context mContext;
    private HistoryDayAdapter.OnHistoryProductClickListener listener;
    private List<HistoryDayBean> list;
    /**
     * Fixed at construction; the switch below handles only the three STATE_ values.
     */
    private int state;
    private List<String> chooseHistoryIds = new ArrayList<>();
    /**
     * Holds only the day adapter made last, since each bind and each date tap replaces it.
     */
    private HistoryDayAdapter adapter;

    public void setOnItemClickListener(HistoryDayAdapter.OnHistoryProductClickListener listener) {
        this.listener = listener;
    }

    public HistoryAdapter(List<HistoryDayBean> list, int state) {
        this.list = list;
        this.state = state;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final HistoryDayBean bean = list.get(position);
        holder.tvDate.setText(bean.date);
        switch (state) {
            case STATE_NORMAL:
                holder.ivChooseState.setVisibility(View.GONE);
                break;
            case STATE_UNSELECTED:
                holder.ivChooseState.setImageResource(R.mipmap.ic_circle);
                holder.ivChooseState.setVisibility(View.VISIBLE);
            // STATE_UNSELECTED falls through into this empty case. STATE_SELECTED leaves the
            // icon's image and visibility as the view already had them.
            case STATE_SELECTED:
                break;
        }
        // A new layout manager and day adapter are made on every bind, so a recycled row never
        // shows another day's products.
        holder.rvDayHistory.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new HistoryDayAdapter(bean.list, state, chooseHistoryIds);
        adapter.setOnHistoryProductClickListener(this);
        holder.rvDayHistory.setAdapter(adapter);
        // The date row is drawn selected when all its ids are in the chosen list, so a recycled
        // row keeps the day's selection.
        boolean daySelected = state == STATE_UNSELECTED && !bean.list.isEmpty();
        // For example, with chosen ids [A, B], a day holding A and B is drawn selected and a day
        // holding A and C is not; an empty day never is.
        for (ProductBean b : bean.list) {
            daySelected = daySelected && chooseHistoryIds.contains(b.getNum_iid());
        }
        holder.rlDate.setSelected(daySelected);
        if (daySelected) {
            holder.ivChooseState.setImageResource(R.mipmap.ic_done);
        }
        holder.rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the date row do nothing unless the state is STATE_UNSELECTED.
                if (state == STATE_UNSELECTED) {
                    holder.rlDate.setSelected(!holder.rlDate.isSelected());
                    holder.ivChooseState.setImageResource(holder.rlDate.isSelected() ? R.mipmap.ic_done : R.mipmap.ic_circle);
                    for (ProductBean b : bean.list) {
                        if (holder.rlDate.isSelected()) {
                            // An id already chosen, one product at a time, is not added twice.
                            if (!chooseHistoryIds.contains(b.getNum_iid())) {
                                chooseHistoryIds.add(b.getNum_iid());
                            }
                        } else {
                            if (chooseHistoryIds.contains(b.getNum_iid())) {
                                chooseHistoryIds.remove(b.getNum_iid());
                            }
                        }
                    }

                    // The grid is rebuilt with STATE_SELECTED or STATE_UNSELECTED to match the
                    // date row just toggled.
                    adapter = new HistoryDayAdapter(bean.list, holder.rlDate.isSelected() ? STATE_SELECTED : STATE_UNSELECTED, chooseHistoryIds);
                    adapter.setOnHistoryProductClickListener(HistoryAdapter.this);
                    holder.rvDayHistory.setAdapter(adapter);

                }
            }
        });
    }

    /**
     * Returns the list itself, not a copy, so later taps keep changing what the caller holds.
     */
    public List<String> getCurrentChosenIds() {
        return chooseHistoryIds;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public void onItemClick(ProductBean bean) {
        // The listener is called with no null check, so it must be set before any product in the
        // grids is tapped.
        listener.onItemClick(bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rl_date)
        RelativeLayout rlDate;
        @BindView(R.id.iv_choose_state)
        ImageView ivChooseState;
        @BindView(R.id.rv_day_history)
        RecyclerView rvDayHistory;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
