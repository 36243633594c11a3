/*
 * Shows a list of products as rows and, depending on a mode value, either opens a product on tap
 * or toggles it in a shared list of chosen ids. The mode and the chosen-id list are fixed when the
 * adapter is built. Binding redraws each row's check icon and selected flag from the mode and that
 * list. A tap in a choosing mode flips the row's selected flag and adds or removes the product id
 * in the same list the caller passed in, so the caller reads the choice back from its own list.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.common.utils.GlideUtils;

import java.util.List;

public class HistoryDayAdapter extends RecyclerView.Adapter<HistoryDayAdapter.ViewHolder> {

    private static final String TAG = "HistoryDayAdapter";
    private Context mContext;
    private List<ProductBean> lists;
    /**
     * Compared against the mode constants declared on HistoryAdapter; a value matching none of
     * them leaves the check icon untouched in binding.
     */
    private int state;
    private OnHistoryProductClickListener listener;
    /**
     * Owned by the caller and changed in place by taps, so it is the running record of chosen
     * product ids across scrolling and rebinding.
     */
    private List<String> currentChosenIds;

    public HistoryDayAdapter(List<ProductBean> lists, int state, List<String> currentChosenIds) {
        this.lists = lists;
        this.state = state;
        this.currentChosenIds = currentChosenIds;
    }

    public void setOnHistoryProductClickListener(OnHistoryProductClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent here because the constructor gets no context; binding relies on a
        // holder having been created first.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProductBean productBean = lists.get(position);

        GlideUtils.loadImage(mContext, productBean.getPict_url(), holder.iv, R.mipmap.ic_launcher);
        holder.tv_title.setText(productBean.getTitle());
        holder.tv_youhui.setText(productBean.getYouhui());

        // An ishui value of 0 shows the plain price label and hides the coupon line. Any other
        // value shows the after-coupon label and the coupon amount, for example a quan of 5 gives
        // the text 券￥5.
        if (productBean.getIshui() == 0) {
            holder.tv_priceName.setText("价格");
            holder.tv_quan.setVisibility(View.GONE);
        } else {
            holder.tv_priceName.setText("券后");
            holder.tv_quan.setVisibility(View.VISIBLE);
            holder.tv_quan.setText("券￥" + productBean.getQuan());
        }


        // In the unselected mode the icon reflects whether this product's id is already in the
        // chosen list. In the selected mode every row shows the done icon.
        switch (state) {
            case HistoryAdapter.STATE_NORMAL:
                holder.ivChooseState.setVisibility(View.GONE);
                break;
            case HistoryAdapter.STATE_UNSELECTED:
                holder.ivChooseState.setImageResource(currentChosenIds.contains(productBean.getNum_iid()) ?
                        R.mipmap.ic_done : R.mipmap.ic_circle);
                holder.ivChooseState.setVisibility(View.VISIBLE);
                break;
            case HistoryAdapter.STATE_SELECTED:
                holder.ivChooseState.setImageResource(R.mipmap.ic_done);
                holder.ivChooseState.setVisibility(View.VISIBLE);
                break;
        }

        // Selection lives on the item view, so a recycled holder is redrawn from currentChosenIds on
        // every bind.
        holder.itemView.setSelected(state == HistoryAdapter.STATE_SELECTED || currentChosenIds.contains(productBean.getNum_iid()));

        // The same click handler serves both uses and picks its branch from the mode at the moment
        // of the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state != HistoryAdapter.STATE_NORMAL) {
                    // Flipping the view's own selected flag first means the icon and the id list
                    // below both follow the new value.
                    holder.itemView.setSelected(!holder.itemView.isSelected());
                    holder.ivChooseState.setImageResource(holder.itemView.isSelected() ?
                            R.mipmap.ic_done : R.mipmap.ic_circle);

                    // The holder's current adapter position is read at tap time because the
                    // position captured at bind time can be stale after the list changes.
                    String numIid = lists.get(holder.getAdapterPosition()).getNum_iid();

                    if (holder.itemView.isSelected()) {
                        Log.e(TAG, "onClick: " + numIid);
                        currentChosenIds.add(numIid);
                    } else {
                        if (currentChosenIds.contains(numIid)) {
                            // The contains check means deselecting an id that is not in the list
                            // does nothing.
                            currentChosenIds.remove(numIid);
                        }
                    }
                } else {
                    Log.e(TAG, "state: " + state);
                    Log.e(TAG, "onClick: " + holder.getAdapterPosition());
                    // No null check here, so a listener must be set before rows are tapped in the
                    // normal mode.
                    listener.onItemClick(productBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public interface OnHistoryProductClickListener {
        void onItemClick(ProductBean productBean);
    }


    /**
     * Fields are filled by the generated binding when the constructor calls ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_goods_iv)
        ImageView iv;
        @BindView(R.id.item_goods_title)
        TextView tv_title;
        @BindView(R.id.item_goods_pricename)
        TextView tv_priceName;
        @BindView(R.id.item_goods_youhui)
        TextView tv_youhui;
        @BindView(R.id.item_goods_quan)
        TextView tv_quan;
        @BindView(R.id.iv_choose_state)
        ImageView ivChooseState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
