/*
 * Stores the activity's problem RecyclerView in its field when constructed, and nulls it in unbind
 * before deferring to the base binding. There are no click bindings, and unbinding twice throws.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class CommonProblemActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommonProblemActivity target;

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvProblem = Utils.findRequiredViewAsType(source, R.id.rv_problem, "field 'rvProblem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonProblemActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProblem = null;

    super.unbind();
  }
}
