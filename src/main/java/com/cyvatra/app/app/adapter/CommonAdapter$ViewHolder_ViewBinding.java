/*
 * Fills the fields of CommonAdapter.ViewHolder from one product row view and clears them on
 * unbind. ButterKnife.bind, called in the holder's constructor, locates this class by name, so its
 * constructor runs once for each created holder. The same binding serves both row layouts that
 * CommonAdapter inflates, item_goods_list and item_goods_list_vertical.
 */
package com.cyvatra.app.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatra.app.R;

public class CommonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonAdapter.ViewHolder target;

  @UiThread
  public CommonAdapter$ViewHolder_ViewBinding(CommonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has a different type. Both row
    // layouts must therefore contain all thirteen ids with matching view types, or creating a
    // holder for that layout fails.
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_goods_iv, "field 'iv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_goods_title, "field 'tv_title'", TextView.class);
    target.tv_priceName = Utils.findRequiredViewAsType(source, R.id.item_goods_pricename, "field 'tv_priceName'", TextView.class);
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.item_goods_youhui, "field 'tv_youhui'", TextView.class);
    target.tv_quan = Utils.findRequiredViewAsType(source, R.id.item_goods_quan, "field 'tv_quan'", TextView.class);
    target.tv_volume = Utils.findRequiredViewAsType(source, R.id.item_goods_volume, "field 'tv_volume'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.tvRankNo = Utils.findRequiredViewAsType(source, R.id.tv_rank_no, "field 'tvRankNo'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_goods_all, "field 'linearLayout'", LinearLayout.class);
    target.tvProductProfit = Utils.findRequiredViewAsType(source, R.id.tv_product_profit, "field 'tvProductProfit'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.originPriceText = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'originPriceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws. The target is nulled before the
    // fields, so this check catches any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv_title = null;
    target.tv_priceName = null;
    target.tv_youhui = null;
    target.tv_quan = null;
    target.tv_volume = null;
    target.rlShare = null;
    target.tvRankNo = null;
    target.linearLayout = null;
    target.tvProductProfit = null;
    target.llCoupon = null;
    target.tvOriginPrice = null;
    target.originPriceText = null;
  }
}
