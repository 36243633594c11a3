/*
 * Binds the name TextView of a GoodsPlateAdapter.ViewHolder to the same
 * item_goods_category_more_name id that GoodsCategoryAdapter uses, and nulls it on unbind.
 */
package com.cyvatra.app.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatra.app.R;

public class GoodsPlateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsPlateAdapter.ViewHolder target;

  @UiThread
  public GoodsPlateAdapter$ViewHolder_ViewBinding(GoodsPlateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.item_goods_category_more_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPlateAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
