/*
 * Binds ScoreDetailActivity's six display fields to their views in the layout and clears them
 * again on unbind. None of these views gets a click listener, so there is nothing to detach.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class ScoreDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbind has run; a second unbind then throws.
   */
  private ScoreDetailActivity target;

  @UiThread
  public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target) {
    // The decor view makes the whole window the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so the screen fails
    // at bind time rather than on the first setText.
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_orderNumber'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_type'", TextView.class);
    target.tv_direction = Utils.findRequiredViewAsType(source, R.id.tv_score_direction, "field 'tv_direction'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_score_cost, "field 'tv_point'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_time'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_score_overage, "field 'tv_balance'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderNumber = null;
    target.tv_type = null;
    target.tv_direction = null;
    target.tv_point = null;
    target.tv_time = null;
    target.tv_balance = null;

    // The base class is released after the six fields are cleared.
    super.unbind();
  }
}
