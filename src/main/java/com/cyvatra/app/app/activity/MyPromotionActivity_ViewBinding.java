/*
 * Binds MyPromotionActivity's TabLayout and ViewPager from a view tree, clears both in unbind, and
 * leaves the base class's views to the parent binding.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class MyPromotionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyPromotionActivity target;

    @UiThread
    public MyPromotionActivity_ViewBinding(MyPromotionActivity target) {
        // The decor view of the activity's window is the default root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPromotionActivity_ViewBinding(MyPromotionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tlPromotionType = Utils.findRequiredViewAsType(source, R.id.tl_promotion_type, "field 'tlPromotionType'", TabLayout.class);
        target.vpPromotionType = Utils.findRequiredViewAsType(source, R.id.vp_promotion_type, "field 'vpPromotionType'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyPromotionActivity target = this.target;
        // Calling unbind twice throws; the second call finds target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlPromotionType = null;
        target.vpPromotionType = null;

        super.unbind();
    }
}
