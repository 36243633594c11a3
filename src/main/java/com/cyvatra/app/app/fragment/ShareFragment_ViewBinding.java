/*
 * Sets ShareFragment's WebView field from the inflated view in the constructor and clears it in
 * unbind. The binding holds the fragment until unbind, which may run only once.
 */
package com.cyvatra.app.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvatra.app.R;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  @UiThread
  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    target.wvShare = Utils.findRequiredViewAsType(source, R.id.wv_share, "field 'wvShare'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvShare = null;
  }
}
