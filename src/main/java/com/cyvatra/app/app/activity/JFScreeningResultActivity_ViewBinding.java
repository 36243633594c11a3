/*
 * Wires the activity's annotated fields and click handler to views found under a root view, and
 * undoes that wiring in unbind. Each of the five tab containers is located, cast to LinearLayout,
 * stored in the activity and given a listener that forwards to onClick. The five label views and
 * the grid are only located and stored, and the back button only gets a listener. The views that
 * have listeners are also kept in fields here, so unbind can detach those listeners later.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class JFScreeningResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Bound activity; unbind sets it to null, and that null is how a second unbind call is detected.
   */
  private JFScreeningResultActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can remove those listeners.
   */
  private View view2131624315;
  private View view2131624317;
  private View view2131624319;
  private View view2131624321;
  private View view2131624324;
  private View view2131624178;

  @UiThread
  public JFScreeningResultActivity_ViewBinding(JFScreeningResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JFScreeningResultActivity_ViewBinding(final JFScreeningResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout,
    // and castView throws when the view is not a LinearLayout. A layout change therefore fails
    // here at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.screening_res_zonghe, "field 'll_zonghe' and method 'onClick'");
    target.ll_zonghe = Utils.castView(view, R.id.screening_res_zonghe, "field 'll_zonghe'", LinearLayout.class);
    view2131624315 = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to onClick,
    // which picks its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screening_res_xiaoliang, "field 'll_xiaoliang' and method 'onClick'");
    target.ll_xiaoliang = Utils.castView(view, R.id.screening_res_xiaoliang, "field 'll_xiaoliang'", LinearLayout.class);
    view2131624317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screening_res_zuixin, "field 'll_zuixin' and method 'onClick'");
    target.ll_zuixin = Utils.castView(view, R.id.screening_res_zuixin, "field 'll_zuixin'", LinearLayout.class);
    view2131624319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screening_res_daoshoujia, "field 'll_daoshoujia' and method 'onClick'");
    target.ll_daoshoujia = Utils.castView(view, R.id.screening_res_daoshoujia, "field 'll_daoshoujia'", LinearLayout.class);
    view2131624321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screening_res_kedui, "field 'll_kedui' and method 'onClick'");
    target.ll_kedui = Utils.castView(view, R.id.screening_res_kedui, "field 'll_kedui'", LinearLayout.class);
    view2131624324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Label views are looked up and type-checked in one call and get no listeners.
    target.zonghe_tv = Utils.findRequiredViewAsType(source, R.id.screening_res_zonghe_tv, "field 'zonghe_tv'", TextView.class);
    target.xiaoliang_tv = Utils.findRequiredViewAsType(source, R.id.screening_res_xiaoliang_tv, "field 'xiaoliang_tv'", TextView.class);
    target.zuixin_tv = Utils.findRequiredViewAsType(source, R.id.screening_res_zuixin_tv, "field 'zuixin_tv'", TextView.class);
    target.daoshoujia_tv = Utils.findRequiredViewAsType(source, R.id.screening_res_daoshoujia_tv, "field 'daoshoujia_tv'", TextView.class);
    target.kedui_tv = Utils.findRequiredViewAsType(source, R.id.screening_res_kedui_tv, "field 'kedui_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.screening_res_rv, "field 'recyclerView'", RecyclerView.class);
    // The back button has no field in the activity, only a listener, so its view is kept only
    // here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131624178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JFScreeningResultActivity target = this.target;
    // A second unbind fails at once instead of touching the views of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_zonghe = null;
    target.ll_xiaoliang = null;
    target.ll_zuixin = null;
    target.ll_daoshoujia = null;
    target.ll_kedui = null;
    target.zonghe_tv = null;
    target.xiaoliang_tv = null;
    target.zuixin_tv = null;
    target.daoshoujia_tv = null;
    target.kedui_tv = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from holding anonymous classes that reference the
    // activity.
    view2131624315.setOnClickListener(null);
    view2131624315 = null;
    view2131624317.setOnClickListener(null);
    view2131624317 = null;
    view2131624319.setOnClickListener(null);
    view2131624319 = null;
    view2131624321.setOnClickListener(null);
    view2131624321 = null;
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624178.setOnClickListener(null);
    view2131624178 = null;

    super.unbind();
  }
}
