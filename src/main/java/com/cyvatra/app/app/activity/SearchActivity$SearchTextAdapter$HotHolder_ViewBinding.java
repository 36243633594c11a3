/*
 * Looks up both keyword cells and the divider of a hot-keyword row and stores them in the holder;
 * unbind nulls all three so the holder no longer references the row's views.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatra.app.R;

public class SearchActivity$SearchTextAdapter$HotHolder_ViewBinding implements Unbinder {
  private SearchActivity.SearchTextAdapter.HotHolder target;

  @UiThread
  public SearchActivity$SearchTextAdapter$HotHolder_ViewBinding(
      SearchActivity.SearchTextAdapter.HotHolder target, View source) {
    this.target = target;

    target.leftHotText = Utils.findRequiredViewAsType(source, R.id.left_hot_text, "field 'leftHotText'", TextView.class);
    target.rightHotText = Utils.findRequiredViewAsType(source, R.id.right_hot_text, "field 'rightHotText'", TextView.class);
    // The divider is kept as a plain View because the adapter only changes its visibility, hiding
    // it on a row that has no right-hand keyword.
    target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity.SearchTextAdapter.HotHolder target = this.target;
    // A second unbind throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftHotText = null;
    target.rightHotText = null;
    target.border = null;
  }
}
