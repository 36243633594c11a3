/*
 * Connects ScreeningActivity to its layout. The constructor looks up each bound view by id in the
 * given root and stores it in the activity's fields, and it wires btn_ok to onClicked through a
 * debouncing listener. unbind reverses this by clearing those fields and the listener, and it may
 * be called only once.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ScreeningActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ScreeningActivity target;

    private View btnOkView;

    @UiThread
    public ScreeningActivity_ViewBinding(ScreeningActivity target) {
        // With no root given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreeningActivity_ViewBinding(final ScreeningActivity target, View source) {
        // The base class is bound against the same target and source before this class's own
        // views.
        super(target, source);
        this.target = target;

        target.tvPriceRange = Utils.findRequiredViewAsType(source, R.id.tv_price_range, "field 'tvPriceRange'", TextView.class);
        target.llPriceRange = Utils.findRequiredViewAsType(source, R.id.ll_price_range, "field 'llPriceRange'", LinearLayout.class);
        target.edt_keywords = Utils.findRequiredViewAsType(source, R.id.edt_keywords, "field 'edt_keywords'", EditText.class);
        target.edt_low_price = Utils.findRequiredViewAsType(source, R.id.edt_low_price, "field 'edt_low_price'", EditText.class);
        target.edt_high_price = Utils.findRequiredViewAsType(source, R.id.edt_high_price, "field 'edt_high_price'", EditText.class);
        target.rv_pindao = Utils.findRequiredViewAsType(source, R.id.screening_rv_pindao, "field 'rv_pindao'", RecyclerView.class);
        target.rv_classify = Utils.findRequiredViewAsType(source, R.id.screening_rv_classify, "field 'rv_classify'", RecyclerView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
        // btn_ok is looked up once, then both cast into the field and kept in btnOkView so unbind
        // can remove its listener.
        View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClicked'");
        target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
        btnOkView = view;
        // Clicks go through DebouncingOnClickListener, so a quick double tap reaches onClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.ll_jf_gone = Utils.findRequiredViewAsType(source, R.id.ll_jf_gone, "field 'll_jf_gone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScreeningActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPriceRange = null;
        target.llPriceRange = null;
        target.edt_keywords = null;
        target.edt_low_price = null;
        target.edt_high_price = null;
        target.rv_pindao = null;
        target.rv_classify = null;
        target.flowLayout = null;
        target.btn_ok = null;
        target.ll_jf_gone = null;

        // Removing the listener drops the button's reference back to the activity.
        btnOkView.setOnClickListener(null);
        btnOkView = null;

        super.unbind();
    }
}
