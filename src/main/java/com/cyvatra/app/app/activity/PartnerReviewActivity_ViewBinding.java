/*
 * Binds PartnerReviewActivity's done button to its field and routes its clicks to onDoneClicked
 * through a debouncing listener. The one-argument constructor uses the window's decor view as the
 * root. unbind clears the field and the listener, then runs the base unbind, and it throws if
 * called twice.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class PartnerReviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PartnerReviewActivity target;

  private View btnDoneView;

  @UiThread
  public PartnerReviewActivity_ViewBinding(PartnerReviewActivity target) {
    // Searches for the button across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerReviewActivity_ViewBinding(final PartnerReviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks btn_done; the message names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onDoneClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PartnerReviewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;

    super.unbind();
  }
}
