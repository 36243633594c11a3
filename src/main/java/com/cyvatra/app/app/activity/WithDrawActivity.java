/*
 * Shows the user's withdrawable balance and limits, submits a withdrawal amount, and moves to
 * WithdrawSuccessActivity when the submission succeeds. initData reads the saved token and asks
 * WithDrawPresenter for the account info. The presenter answers through showWithdrawInfo, which
 * decodes the payload and fills the form. Tapping submit sends the amount through the presenter,
 * and its answer arrives in onSubmitted. Each request opens a progress dialog that its matching
 * callback closes, and submit relies on token having been set by initData first.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.WithdrawBean;
import com.cyvatra.app.app.presenter.WithDrawPresenter;
import com.cyvatra.app.app.view.WithDrawView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WithDrawActivity extends BaseMvpActivity<WithDrawView, WithDrawPresenter> implements WithDrawView {


    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_withdraw_limit)
    TextView tvWithdrawLimit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_zfb_account)
    EditText etZfbAccount;
    @BindView(R.id.et_cash)
    EditText etCash;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    /**
     * Read once in initData from the "user_token" preference, defaulting to an empty string, and
     * reused for both presenter calls.
     */
    private String token;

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
        return R.layout.activity_with_draw;
    }

    @Override
    public void initView() {
        setTitle("提现");
    }


    @OnClick(R.id.btn_submit)
    public void onSubmitClicked() {
        showProgressDialog("");
        // The amount is sent exactly as typed, as a JSON string value such as {"price":"50"}, and
        // the whole JSON text goes through SafeUtils.encrypt before reaching the presenter.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("price", etCash.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.submitWithdrawInfo(token, SafeUtils.encrypt(this, jsonObject.toString()));

    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        finish();
    }

    @Override
    public WithDrawPresenter initPresenter() {
        return new WithDrawPresenter();
    }

    @Override
    public void initData() {
        token = (String) SPUtils.get(this, "user_token", "");
        showProgressDialog("");
        // showWithdrawInfo dismisses the dialog opened just above.
        mPresenter.requestWithdrawInfo(token);
    }

    @Override
    public void showWithdrawInfo(HttpRespond<String> httpRespond) {
        dismissProgressDialog();
        // The response data is run through SafeUtils.decrypt before Gson parses it into a
        // WithdrawBean, whose fields fill the balance label, the limits text and the prefilled
        // name and account fields.
        WithdrawBean withdrawBean = new Gson().fromJson(SafeUtils.decrypt(this, httpRespond.data), WithdrawBean.class);
        tvCash.setText(String.format("¥%s", withdrawBean.withdrawCash));
        // The fee, minimum and maximum are cast to int to match the %d placeholders, and
        // Locale.CHINA fixes how the digits are formatted.
        tvWithdrawLimit.setText(String.format(Locale.CHINA, "             提现手续费固定为%d元每笔，转账时自动扣除。最低提现金额%d元，最高%d元。", (int) withdrawBean.withdrawCost, (int) withdrawBean.lowestCash, (int) withdrawBean.highestCash));
        etName.setText(withdrawBean.payName);
        etZfbAccount.setText(withdrawBean.payNo);
    }

    @Override
    public void onSubmitted(HttpRespond httpRespond) {
        dismissProgressDialog();
        ToastUtils.showShort(this, httpRespond.message);
        // The toast shows the server message for every result, but only a result of 1 moves on.
        // The form values go out as the "name", "num" and "money" extras that
        // WithdrawSuccessActivity reads, and this screen is finished so that Back does not return
        // to the filled form.
        if (httpRespond.result == 1) {
            Intent intent = new Intent(this, WithdrawSuccessActivity.class);
            intent.putExtra("name", etName.getText().toString());
            intent.putExtra("num", etZfbAccount.getText().toString());
            intent.putExtra("money", etCash.getText().toString());
            startActivity(intent);
            finish();
        }
    }
}
