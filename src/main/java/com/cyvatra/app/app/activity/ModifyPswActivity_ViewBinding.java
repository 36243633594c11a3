/*
 * Binds ModifyPswActivity's three password EditTexts and submit button from a view tree and routes
 * debounced clicks on the button to onSubmitPswClicked. unbind reverses this, and the parent
 * binding handles the base class's own views on both paths.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class ModifyPswActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ModifyPswActivity target;

    /**
     * Holds the submit button so unbind can remove its click listener.
     */
    private View view2131624211;

    @UiThread
    public ModifyPswActivity_ViewBinding(ModifyPswActivity target) {
        // The one-argument form uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPswActivity_ViewBinding(ModifyPswActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.et_old_psw, "field 'etOldPsw'", EditText.class);
        target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", EditText.class);
        target.etConfirmPsw = Utils.findRequiredViewAsType(source, R.id.et_confirm_psw, "field 'etConfirmPsw'", EditText.class);
        // findRequiredView throws when the id is missing from the tree; the description string
        // names the field and method for that message.
        view = Utils.findRequiredView(source, R.id.btn_submit_psw, "field 'btnSubmitPsw' and method 'onSubmitPswClicked'");
        target.btnSubmitPsw = Utils.castView(view, R.id.btn_submit_psw, "field 'btnSubmitPsw'", Button.class);
        view2131624211 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap sends at most
        // one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitPswClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPswActivity target = this.target;
        // A second unbind throws; target is cleared first so that the check works.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPsw = null;
        target.etNewPsw = null;
        target.etConfirmPsw = null;
        target.btnSubmitPsw = null;

        // The listener is detached before the reference is dropped, so the button no longer calls
        // into the activity.
        view2131624211.setOnClickListener(null);
        view2131624211 = null;

        // The parent's bindings are released only after this class's own fields.
        super.unbind();
    }
}
