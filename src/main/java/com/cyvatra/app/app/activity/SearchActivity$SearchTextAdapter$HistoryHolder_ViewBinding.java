/*
 * Fills the history row holder's text field from the inflated row view, and clears it again on
 * unbind so the holder stops referring to that view.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatra.app.R;

public class SearchActivity$SearchTextAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private SearchActivity.SearchTextAdapter.HistoryHolder target;

  @UiThread
  public SearchActivity$SearchTextAdapter$HistoryHolder_ViewBinding(
      SearchActivity.SearchTextAdapter.HistoryHolder target, View source) {
    this.target = target;

    target.historyText = Utils.findRequiredViewAsType(source, R.id.history_text, "field 'historyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity.SearchTextAdapter.HistoryHolder target = this.target;
    // Unbind works once per binding: the first call nulls target, so any second call throws here
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyText = null;
  }
}
