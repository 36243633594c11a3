/*
 * Binds a single clickable view. Its DebouncingOnClickListener calls the activity's handler, which
 * takes no arguments. No activity fields are assigned. The view reference is kept only so unbind
 * can remove the listener before the base binding is released.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class WeChatLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeChatLoginActivity target;

  private View wechatLoginView;

  @UiThread
  public WeChatLoginActivity_ViewBinding(WeChatLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatLoginActivity_ViewBinding(final WeChatLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'wechat_login'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.wechat_login();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;


    super.unbind();
  }
}
