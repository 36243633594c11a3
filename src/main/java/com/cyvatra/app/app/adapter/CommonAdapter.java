/*
 * Lists products in a RecyclerView, using one row layout for a grid and another for a plain list,
 * chosen by asking the given RecyclerView for its layout manager for each item. onBindViewHolder
 * fills the image, title, sales count and either a plain price or a coupon price. It also wires a
 * share button that opens the share panel, and shows an optional profit line and rank badge. Row
 * taps pass through a login check before reaching the OnItemClickListener. The adapter works
 * directly on the activity and list it was given.
 */
package com.cyvatra.app.app.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.activity.LoginActivity;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.common.interfaces.OnItemClickListener;
import com.cyvatra.app.common.utils.GlideUtils;
import com.cyvatra.app.common.utils.ShareUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 商品列表通用适配器
 *
 */
public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {

    /**
     * View types returned by getItemViewType: TYPE_HORIZONTAL is used under a GridLayoutManager
     * and inflates item_goods_list, and TYPE_VERTICAL inflates item_goods_list_vertical.
     */
    private static final int TYPE_HORIZONTAL = 0;
    private static final int TYPE_VERTICAL = 1;

    private Activity activity;
    private RecyclerView recyclerView;
    private List<ProductBean> lists;
    private OnItemClickListener listener;
    /**
     * When true, the first four rows get a rank badge; the three-argument constructor leaves it
     * false.
     */
    private boolean showRank;

    public CommonAdapter(Activity activity, RecyclerView recyclerView, List<ProductBean> lists) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.lists = lists;
    }

    public CommonAdapter(Activity activity, RecyclerView recyclerView, List<ProductBean> lists, boolean showRank) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.lists = lists;
        this.showRank = showRank;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HORIZONTAL:
                // Inflating against the parent keeps the root layout params from the XML.
                return new CommonAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods_list, parent, false));
            case TYPE_VERTICAL:
                return new CommonAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods_list_vertical, parent, false));
            // getItemViewType only ever returns 0 or 1, so this default branch is not reached; it
            // falls back to the vertical layout.
            default:
                return new CommonAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods_list_vertical, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // GridLayoutManager is a subclass of LinearLayoutManager, so checking for the grid class
        // is what separates the two cases.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return TYPE_HORIZONTAL;
        } else {
            return TYPE_VERTICAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // For example, with showRank true, positions 0 to 3 show the badges "1" to "4", and
        // position 4 onward hides the badge. The else branch also hides a badge left on a recycled
        // row.
        if (position < 4 && showRank) {
            holder.tvRankNo.setVisibility(View.VISIBLE);
            holder.tvRankNo.setText(String.valueOf(position + 1));
        } else {
            holder.tvRankNo.setVisibility(View.GONE);
        }
        final ProductBean productBean = lists.get(position);
        GlideUtils.loadImage(activity, productBean.getPict_url(), holder.iv, R.mipmap.ic_launcher);
        holder.tv_title.setText(productBean.getTitle());
        holder.tv_volume.setText(activity.getString(R.string.sale_text, productBean.getVolume()));
        // A getIshui of 0 selects the plain-price layout: the original price, coupon box and
        // coupon amount are hidden. The single price is zk_final_price, or zk_final_price_wap when
        // that is empty.
        if (productBean.getIshui() == 0) {
            holder.originPriceText.setVisibility(View.GONE);
            holder.tvOriginPrice.setVisibility(View.GONE);
            holder.llCoupon.setVisibility(View.GONE);
            String price = TextUtils.isEmpty(productBean.getZk_final_price()) ? productBean.getZk_final_price_wap() : productBean.getZk_final_price();
            holder.tv_youhui.setText(price);
            holder.tv_priceName.setText("价格");
            holder.tv_quan.setVisibility(View.GONE);
        } else {
            // Any other getIshui value shows the coupon layout: getYouhui is the price labelled
            // "券后", getQuan is the coupon amount, and zk_final_price is struck through as the
            // original price.
            holder.originPriceText.setVisibility(View.VISIBLE);
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
            holder.llCoupon.setVisibility(View.VISIBLE);
            holder.tv_youhui.setText(productBean.getYouhui());
            holder.tv_priceName.setText("券后");
            holder.tv_quan.setVisibility(View.VISIBLE);
            holder.tv_quan.setText(activity.getString(R.string.money_mark, String.valueOf(productBean.getQuan())));
            // The strike-through flag is added to the paint's other flags.
            holder.tvOriginPrice.getPaint().setFlags(holder.tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvOriginPrice.setText(activity.getString(R.string.money_mark, String.valueOf(productBean.getZk_final_price())));
        }
        holder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share link is click_url, or coupon_click_url when click_url is empty. The
                // panel offers QQ, QZone, WeChat and WeChat Moments, and results go to the
                // listener from ShareUtils.
                String shareUrl = TextUtils.isEmpty(productBean.getClick_url()) ? productBean.getCoupon_click_url() : productBean.getClick_url();
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(productBean.getTitle());//标题
                web.setDescription("");//描述
                web.setThumb(new UMImage(activity, productBean.getPict_url()));
                new ShareAction(activity)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(ShareUtils.getShareListener(activity))
                        .open();
            }
        });
        // The profit line shows only when getJifen is positive (for example, 1.5 shows it and 0.0
        // hides it), though its text is set in either case.
        holder.tvProductProfit.setVisibility(productBean.getJifen() > 0.0 ? View.VISIBLE : View.GONE);
        holder.tvProductProfit.setText(activity.getString(R.string.profit_text, String.valueOf(productBean.getJifen())));

        // 条目点击
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing at all, not even the login check.
                if (listener != null) {
                    // 登录判断
                    if (!LoginActivity.isLogin(activity)) {
                        LoginActivity.jumpToLogin(activity);
                    } else {
                        // getAdapterPosition reads the row's position at tap time rather than at
                        // bind time, so a row that has moved since binding still reports its
                        // current index. RecyclerView returns NO_POSITION when that position is
                        // not yet known.
                        listener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's size, so an empty list shows no rows.
        return lists.size();
    }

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
        @BindView(R.id.item_goods_volume)
        TextView tv_volume;
        @BindView(R.id.rl_share)
        RelativeLayout rlShare;
        @BindView(R.id.tv_rank_no)
        TextView tvRankNo;
        @BindView(R.id.item_goods_all)
        LinearLayout linearLayout;
        @BindView(R.id.tv_product_profit)
        TextView tvProductProfit;
        @BindView(R.id.ll_coupon)
        LinearLayout llCoupon;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.origin_price)
        TextView originPriceText;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the fields below through
            // CommonAdapter$ViewHolder_ViewBinding, which needs every id to be present in
            // whichever layout was inflated.
            ButterKnife.bind(this, itemView);
        }
    }
}
