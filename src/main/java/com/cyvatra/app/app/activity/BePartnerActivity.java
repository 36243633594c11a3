/*
 * Shows a partner entry screen whose one action, the join view, opens ApplyPartnerActivity and
 * finishes this screen. The other overrides give the base activity its status bar mode, layout and
 * title.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity;

public class BePartnerActivity extends BaseActivity {

    @BindView(R.id.join)
    View join;

    @OnClick({R.id.join})
    void onClick(View view){
        switch (view.getId()){
            case R.id.join:
                startActivity(new Intent(this, ApplyPartnerActivity.class));
                // Finishing after starting the apply screen removes this screen from the back
                // stack, so pressing back from the form skips it.
                finish();
                break;
        }
    }

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_be_partner;
    }

    @Override
    public void initView() {
        setTitle("申请代理");
    }
}
