/*
 * Connects RegisterActivity's fields and click handlers to the views of its layout. The
 * constructor looks up each view by id under a root view and stores it in the activity's field.
 * For the five clickable views it also installs a listener that forwards to the matching handler,
 * and it keeps the view in a field. unbind reverses this: it clears the activity fields, detaches
 * the listeners and finally calls the base class. It may run only once per instance.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RegisterActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove its listener after the
   * activity's field has been nulled.
   */
  private View view2131624148;

  private View view2131624294;

  private View view2131624293;

  private View view2131624290;

  private View view2131624292;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing or the view has the wrong type, so
    // a layout change fails here rather than as a later null.
    target.userphoneCet = Utils.findRequiredViewAsType(source, R.id.userphone_cet, "field 'userphoneCet'", EditText.class);
    target.randomCet = Utils.findRequiredViewAsType(source, R.id.random_cet, "field 'randomCet'", EditText.class);
    // The description names both the field and the handler, so a failure message points at both
    // uses of this view.
    view = Utils.findRequiredView(source, R.id.random_hint_tv, "field 'randomHintTv' and method 'onRandomHintTvClicked'");
    target.randomHintTv = Utils.castView(view, R.id.random_hint_tv, "field 'randomHintTv'", TextView.class);
    view2131624148 = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap does not request two captchas.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRandomHintTvClicked();
      }
    });
    target.passwordCet = Utils.findRequiredViewAsType(source, R.id.password_cet, "field 'passwordCet'", EditText.class);
    target.inviteCet = Utils.findRequiredViewAsType(source, R.id.invite_cet, "field 'inviteCet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onRegisterBtnClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    view2131624294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.read_agreement_tv, "field 'readAgreementTv' and method 'onReadAgreementTvClicked'");
    target.readAgreementTv = Utils.castView(view, R.id.read_agreement_tv, "field 'readAgreementTv'", TextView.class);
    view2131624293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadAgreementTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_show_psw, "field 'ivIsShowPsw' and method 'showPsw'");
    target.ivIsShowPsw = Utils.castView(view, R.id.iv_is_show_psw, "field 'ivIsShowPsw'", ImageView.class);
    view2131624290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPsw();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_state, "field 'ivCheckState' and method 'changeCheckState'");
    target.ivCheckState = Utils.castView(view, R.id.iv_check_state, "field 'ivCheckState'", ImageView.class);
    view2131624292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCheckState();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userphoneCet = null;
    target.randomCet = null;
    target.randomHintTv = null;
    target.passwordCet = null;
    target.inviteCet = null;
    target.registerBtn = null;
    target.readAgreementTv = null;
    target.ivIsShowPsw = null;
    target.ivCheckState = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes, which capture target.
    view2131624148.setOnClickListener(null);
    view2131624148 = null;
    view2131624294.setOnClickListener(null);
    view2131624294 = null;
    view2131624293.setOnClickListener(null);
    view2131624293 = null;
    view2131624290.setOnClickListener(null);
    view2131624290 = null;
    view2131624292.setOnClickListener(null);
    view2131624292 = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
