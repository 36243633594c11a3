/*
 * Connects ResetPwdActivity's four fields to their layout views. It routes clicks on the done
 * button and the customer-service hint to the activity's handlers. The constructor finds each view
 * under a root view and keeps the two clickable ones so unbind can detach their listeners. unbind
 * clears every field and must be called only once.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class ResetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ResetPwdActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View view2131624265;

  private View view2131624150;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw when an id is missing or the view is of another type.
    target.cetNewPwd = Utils.findRequiredViewAsType(source, R.id.cet_new_pwd, "field 'cetNewPwd'", EditText.class);
    target.cetConfirmPwd = Utils.findRequiredViewAsType(source, R.id.cet_confirm_pwd, "field 'cetConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onBtnDoneClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    view2131624265 = view;
    // Debouncing drops a second click that arrives before clicks are re-enabled, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_psw_by_service, "field 'tvFindPswByService' and method 'onContactServiceClicked'");
    target.tvFindPswByService = Utils.castView(view, R.id.tv_find_psw_by_service, "field 'tvFindPswByService'", TextView.class);
    view2131624150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactServiceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetNewPwd = null;
    target.cetConfirmPwd = null;
    target.btnDone = null;
    target.tvFindPswByService = null;

    // Detaching the listeners releases the references they hold to the activity.
    view2131624265.setOnClickListener(null);
    view2131624265 = null;
    view2131624150.setOnClickListener(null);
    view2131624150 = null;

    // The base class is released after this class's own fields.
    super.unbind();
  }
}
