/*
 * Generated view binding for a goods row in the points-store list: it copies five child views of
 * the row onto the holder's fields and unbind nulls them.
 */
package com.cyvatra.app.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatra.app.R;

public class IntegralStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already released.
   */
  private IntegralStoreAdapter.ViewHolder target;

  @UiThread
  public IntegralStoreAdapter$ViewHolder_ViewBinding(IntegralStoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the row or the view
    // type differs.
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_goods_iv, "field 'iv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_goods_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'tv_price'", TextView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.item_goods_orders, "field 'tv_orders'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.item_goods_all, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralStoreAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_orders = null;
    target.layout = null;
  }
}
