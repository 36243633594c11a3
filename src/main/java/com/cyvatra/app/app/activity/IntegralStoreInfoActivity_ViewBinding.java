/*
 * Binds IntegralStoreInfoActivity's fields to views in its layout and wires up its click handling.
 * The constructor looks up each required view by id, casts it to the field's type, and routes
 * clicks on both the exchange button and the back icon to the activity's onClick through
 * debouncing listeners. unbind undoes this: it clears the fields, detaches the two listeners and
 * drops the activity reference, then defers to the base binding.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class IntegralStoreInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * A null value marks the bindings as already cleared; unbind relies on this.
   */
  private IntegralStoreInfoActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners later.
   */
  private View infoExchangeView;

  private View ivBackView;

  @UiThread
  public IntegralStoreInfoActivity_ViewBinding(IntegralStoreInfoActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralStoreInfoActivity_ViewBinding(final IntegralStoreInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.info_scroll, "field 'scrollView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.info_banner, "field 'banner'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_title'", TextView.class);
    target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_yiduihuan = Utils.findRequiredViewAsType(source, R.id.tv_yiduihuan, "field 'tv_yiduihuan'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.info_web, "field 'webView'", WebView.class);
    // One lookup serves both the btn_exchange field and its click listener; castView then requires
    // the view to be a Button.
    View view = Utils.findRequiredView(source, R.id.info_exchange, "field 'btn_exchange' and method 'onClick'");
    target.btn_exchange = Utils.castView(view, R.id.info_exchange, "field 'btn_exchange'", Button.class);
    infoExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralStoreInfoActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.banner = null;
    target.tv_title = null;
    target.tv_kucun = null;
    target.tv_num = null;
    target.tv_jifen = null;
    target.tv_yiduihuan = null;
    target.webView = null;
    target.btn_exchange = null;

    // Removing the listeners stops them from calling onClick on an activity whose fields are now
    // null.
    infoExchangeView.setOnClickListener(null);
    infoExchangeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
