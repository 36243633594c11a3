/*
 * Wires SearchActivity's search box, clear button and two lists from a root view. The root is the
 * window's decor view unless one is passed in. The clear button's clicks are routed to
 * onClearClicked. unbind nulls the fields and detaches that click listener, then lets the base
 * binding unbind its own part.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;
import com.cyvatra.app.common.widget.SearchEditView;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  /**
   * Holds the clear button separately so unbind can remove its click listener after the activity's
   * field has already been nulled.
   */
  private View view2131624327;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The base binding runs first so the views it binds are ready before this class binds its own.
    super(target, source);

    this.target = target;

    target.searchEditView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchEditView'", SearchEditView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onClearClicked'");
    // One lookup serves both the field and the click wiring; castView checks that the found view
    // really is a Button.
    target.clearHistory = Utils.castView(view, R.id.clear_history, "field 'clearHistory'", Button.class);
    view2131624327 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so rapid taps do not
    // call onClearClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
    target.hotList = Utils.findRequiredViewAsType(source, R.id.hot_list, "field 'hotList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditView = null;
    target.clearHistory = null;
    target.historyList = null;
    target.hotList = null;

    view2131624327.setOnClickListener(null);
    view2131624327 = null;

    // The parent's unbind is called last, after this class has released everything it bound.
    super.unbind();
  }
}
