/*
 * Confirmation screen after a successful withdrawal: it shows the name, account and amount that
 * WithDrawActivity passed as "name", "num" and "money" intent extras, and closes when Done is
 * tapped.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity;

public class WithdrawSuccessActivity extends BaseActivity {


    @BindView(R.id.tv_user_phone)
    TextView tv_phone;
    @BindView(R.id.btn_done)
    Button ivDone;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;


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
        return R.layout.activity_withdraw_success;

    }

    @Override
    public void initView() {
        setTitle("提现");
        Intent intent = getIntent();
        if (intent != null) {
            tv_name.setText(intent.getStringExtra("name"));
            // The "num" extra carries the account text from the withdrawal form, and it is shown
            // in the view bound as tv_phone.
            tv_phone.setText(intent.getStringExtra("num"));
            tv_money.setText(intent.getStringExtra("money"));
        }
    }

    @OnClick(R.id.btn_done)
    public void onDoneClicked() {
        finish();
    }

}
