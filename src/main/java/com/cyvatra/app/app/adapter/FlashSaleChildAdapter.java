/*
 * Fills a RecyclerView with TimeGoodsBean rows, each showing a picture, a title, the original
 * price struck through, the current price and a go button. The isover value given at construction
 * picks the go button's background, the same for every row. A tap on the button passes the button
 * and its bound position to the listener given through setOnItemClickListener. That listener is
 * called with no null check, so it must be set before the first tap.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.TimeGoodsBean;
import com.cyvatra.app.common.utils.GlideUtils;

import java.util.List;

public class FlashSaleChildAdapter extends RecyclerView.Adapter<FlashSaleChildAdapter.ViewHolder> {

    private Context context;
    /**
     * Only the exact string "1" counts as over; null or any other value gives the normal button
     * background.
     */
    private String isover; //是否结束
    private List<TimeGoodsBean> lists;
    private onItemClickListener listener;

    public FlashSaleChildAdapter(Context context, String isover, List<TimeGoodsBean> lists) {
        this.context = context;
        this.isover = isover;
        this.lists = lists;
    }

    @Override
    public FlashSaleChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return new FlashSaleChildAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_flash_sale_child, parent, false));
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final FlashSaleChildAdapter.ViewHolder holder, final int position) {
        // The list is kept as passed, not copied, so a caller who changes it must notify the
        // adapter before the next bind.
        TimeGoodsBean bean = lists.get(position);

        GlideUtils.loadImage(context, bean.getPic_url(), holder.iv, R.mipmap.ic_launcher);
        holder.tv_title.setText(bean.getTitle());
        // Both prices are shown as the getter's value after a yen sign, with no formatting here;
        // for example 99.00 is shown as "¥99.00".
        holder.tv_oldprice.setText("¥" + bean.getReserve_price());
        // The strike-through flag is added to the paint's other flags, so the original price is
        // drawn struck through.
        holder.tv_oldprice.getPaint().setFlags(holder.tv_oldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_newprice.setText("¥" + bean.getZk_final_price());

        holder.tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured when this row was bound.
                listener.onClick(v, position);
            }
        });

        if (isover != null && isover.equals("1")) {
            holder.tv_go.setBackgroundResource(R.drawable.bg_btn_flashsale_over);
        } else {
            holder.tv_go.setBackgroundResource(R.drawable.bg_btn_flashsale);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_fsc_iv)
        ImageView iv;
        @BindView(R.id.item_fsc_tv_title)
        TextView tv_title;    //标题
        @BindView(R.id.item_fsc_tv_newprice)
        TextView tv_newprice; //现价
        @BindView(R.id.item_fsc_tv_oldprice)
        TextView tv_oldprice; //原价
        @BindView(R.id.item_fsc_tv_go)
        TextView tv_go;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    public interface onItemClickListener {
        void onClick(View view, int pos);
    }
}
