/*
 * Binds the icon and name views of a GoodsClassAdapter.ViewHolder by their ids and nulls both on
 * unbind. The constructor and unbind must name the same two fields, since unbind is the only place
 * they are cleared.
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

public class GoodsClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsClassAdapter.ViewHolder target;

  @UiThread
  public GoodsClassAdapter$ViewHolder_ViewBinding(GoodsClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGoodsClass = Utils.findRequiredViewAsType(source, R.id.iv_goods_class, "field 'ivGoodsClass'", ImageView.class);
    target.tvGoodsClass = Utils.findRequiredViewAsType(source, R.id.tv_goods_class, "field 'tvGoodsClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsClass = null;
    target.tvGoodsClass = null;
  }
}
