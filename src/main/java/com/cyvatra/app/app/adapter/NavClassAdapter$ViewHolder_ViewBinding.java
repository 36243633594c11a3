/*
 * Generated view binding for a navigation-category cell: it assigns the icon and label views onto
 * the holder and unbind clears both.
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

public class NavClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call throws.
   */
  private NavClassAdapter.ViewHolder target;

  @UiThread
  public NavClassAdapter$ViewHolder_ViewBinding(NavClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the cell layout has no such id or the view type differs.
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", ImageView.class);
    target.tvNav = Utils.findRequiredViewAsType(source, R.id.tv_nav, "field 'tvNav'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNav = null;
    target.tvNav = null;
  }
}
