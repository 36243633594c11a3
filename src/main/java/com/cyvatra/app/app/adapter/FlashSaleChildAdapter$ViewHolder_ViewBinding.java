/*
 * Binds the five views of a flash-sale child row to the fields of a
 * FlashSaleChildAdapter.ViewHolder and clears them again later. The constructor looks up each view
 * in source by its id and casts it to the field's type. unbind nulls the same five fields, so the
 * constructor and unbind must list the same fields.
 */
package com.cyvatra.app.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatra.app.R;

public class FlashSaleChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlashSaleChildAdapter.ViewHolder target;

  @UiThread
  public FlashSaleChildAdapter$ViewHolder_ViewBinding(FlashSaleChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.item_fsc_iv, "field 'iv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_fsc_tv_title, "field 'tv_title'", TextView.class);
    target.tv_newprice = Utils.findRequiredViewAsType(source, R.id.item_fsc_tv_newprice, "field 'tv_newprice'", TextView.class);
    target.tv_oldprice = Utils.findRequiredViewAsType(source, R.id.item_fsc_tv_oldprice, "field 'tv_oldprice'", TextView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.item_fsc_tv_go, "field 'tv_go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleChildAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.iv = null;
    target.tv_title = null;
    target.tv_newprice = null;
    target.tv_oldprice = null;
    target.tv_go = null;
  }
}
