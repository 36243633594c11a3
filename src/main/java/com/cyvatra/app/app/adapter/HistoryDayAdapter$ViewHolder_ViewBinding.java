/*
 * Generated view binding for a row holder in the history-day list: the constructor looks up six
 * child views of the inflated row and stores them on the holder's fields, and unbind clears them
 * again.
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

public class HistoryDayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it is set to null by unbind, which marks the binding as
   * released.
   */
  private HistoryDayAdapter.ViewHolder target;

  @UiThread
  public HistoryDayAdapter$ViewHolder_ViewBinding(HistoryDayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks that id or the
    // view has a different type.
    target.ivChooseState = Utils.findRequiredViewAsType(source, R.id.iv_choose_state, "field 'ivChooseState'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_goods_iv, "field 'iv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_goods_title, "field 'tv_title'", TextView.class);
    target.tv_priceName = Utils.findRequiredViewAsType(source, R.id.item_goods_pricename, "field 'tv_priceName'", TextView.class);
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.item_goods_youhui, "field 'tv_youhui'", TextView.class);
    target.tv_quan = Utils.findRequiredViewAsType(source, R.id.item_goods_quan, "field 'tv_quan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDayAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChooseState = null;
    target.iv = null;
    target.tv_title = null;
    target.tv_priceName = null;
    target.tv_youhui = null;
    target.tv_quan = null;
  }
}
