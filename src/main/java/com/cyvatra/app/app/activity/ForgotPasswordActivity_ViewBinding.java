/*
 * ButterKnife binding for ForgotPasswordActivity. The constructor finds the phone and code inputs,
 * the code hint, the next button and the service link, stores them in the activity, and attaches
 * click listeners that call the matching activity methods. The three clickable views are also kept
 * in this object so that unbind can detach their listeners after clearing the activity's fields.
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

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ForgotPasswordActivity target;

    /**
     * These are kept only so unbind can still reach the views and remove their listeners after the
     * activity's references have been nulled.
     */
    private View randomHintTvView;
    private View nextBtnView;
    private View tvFindPswByServiceView;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.userphoneCet = Utils.findRequiredViewAsType(source, R.id.userphone_cet, "field 'userphoneCet'", EditText.class);

        View view;
        // Clickable views use findRequiredView and then castView, because the listener needs the
        // untyped view while the field needs the cast type.
        view = Utils.findRequiredView(source, R.id.random_hint_tv, "field 'randomHintTv' and method 'onRandomHintTvClicked'");
        target.randomHintTv = Utils.castView(view, R.id.random_hint_tv, "field 'randomHintTv'", TextView.class);
        randomHintTvView = view;
        // DebouncingOnClickListener ignores taps that follow an accepted one too closely, so a
        // quick double tap calls onRandomHintTvClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRandomHintTvClicked();
            }
        });

        target.randomCet = Utils.findRequiredViewAsType(source, R.id.random_cet, "field 'randomCet'", EditText.class);

        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onNextBtnClicked'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextBtnClicked();
            }
        });

        // The service link is bound like the others, even though its handler currently does
        // nothing.
        view = Utils.findRequiredView(source, R.id.tv_find_psw_by_service, "field 'tvFindPswByService' and method 'onContactServiceClicked'");
        target.tvFindPswByService = Utils.castView(view, R.id.tv_find_psw_by_service, "field 'tvFindPswByService'", TextView.class);
        tvFindPswByServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactServiceClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail with the exception above.
        this.target = null;

        target.userphoneCet = null;
        target.randomHintTv = null;
        target.randomCet = null;
        target.nextBtn = null;
        target.tvFindPswByService = null;

        // Removing the listeners cuts the link from each view back to the now-unbound activity.
        randomHintTvView.setOnClickListener(null);
        randomHintTvView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
        tvFindPswByServiceView.setOnClickListener(null);
        tvFindPswByServiceView = null;

        // The superclass releases its own bindings last, mirroring the constructor, where it bound
        // first.
        super.unbind();
    }
}
