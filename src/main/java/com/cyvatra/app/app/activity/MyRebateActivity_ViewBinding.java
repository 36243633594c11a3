/*
 * Connects MyRebateActivity's annotated fields and click methods to views found under a root view,
 * and releases them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each clickable view is kept in its own field so that unbind can detach its
 * listener. The field names and ids used here must match the @BindView and @OnClick declarations
 * in the activity.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class MyRebateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * target becomes null once unbind has run, and that null marks the binding as cleared.
   */
  private MyRebateActivity target;

  private View view2131624224;

  private View view2131624220;

  private View view2131624221;

  @UiThread
  public MyRebateActivity_ViewBinding(MyRebateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRebateActivity_ViewBinding(final MyRebateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.rvScoreRecords = Utils.findRequiredViewAsType(source, R.id.rv_score_records, "field 'rvScoreRecords'", RecyclerView.class);
    target.tvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tvCurrentMoney'", TextView.class);
    target.tvNotArrived = Utils.findRequiredViewAsType(source, R.id.tv_not_arrived, "field 'tvNotArrived'", TextView.class);
    // tv_withdraw is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onWithdrawClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view2131624224 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // iv_finish has a click method but no field, so it is stored only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onBackClicked'");
    view2131624220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_record, "method 'onRecordClicked'");
    view2131624221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyRebateActivity target = this.target;
    // A second call to unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScoreRecords = null;
    target.tvCurrentMoney = null;
    target.tvNotArrived = null;
    target.tvWithdraw = null;
    target.refreshLayout = null;

    // The listeners are detached so the views no longer hold anonymous listeners that refer back
    // to the activity.
    view2131624224.setOnClickListener(null);
    view2131624224 = null;
    view2131624220.setOnClickListener(null);
    view2131624220 = null;
    view2131624221.setOnClickListener(null);
    view2131624221 = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
