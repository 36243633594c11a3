/*
 * Generated view binding for a filter-category chip: it assigns the single name view onto the
 * holder and unbind clears it.
 */
package com.cyvatra.app.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatra.app.R;

public class ShaiXuan1JAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, so a second call throws.
   */
  private ShaiXuan1JAdapter.ViewHolder target;

  @UiThread
  public ShaiXuan1JAdapter$ViewHolder_ViewBinding(ShaiXuan1JAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.item_goods_category_more_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaiXuan1JAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
