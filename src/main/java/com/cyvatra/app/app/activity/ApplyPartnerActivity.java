/*
 * Collects a name and a number for a partner application, sends them encrypted, and on success
 * moves to PartnerReviewActivity. initView reads the stored token, which the submit handler later
 * passes to the presenter together with the encrypted JSON. The presenter's answer comes back
 * through showResult, which closes the progress dialog and shows the message. Both fields must be
 * non-blank after trimming before anything is sent.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.ApplyPartnerPresent;
import com.cyvatra.app.app.view.ApplyPartnerView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyPartnerActivity extends BaseMvpActivity<ApplyPartnerView, ApplyPartnerPresent> implements ApplyPartnerView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ap_edt_name)
    EditText edt_name;
    @BindView(R.id.ap_edt_number)
    EditText edt_number;

    /**
     * Set in initView from the stored "user_token", with an empty string when none is stored.
     */
    String token;
    @BindView(R.id.ap_btn_commit)
    Button btn_commit;

    @Override
    public ApplyPartnerPresent initPresenter() {
        return new ApplyPartnerPresent();
    }

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return true;
    }

    @OnClick({R.id.ap_btn_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ap_btn_commit:
                // Both values are trimmed, so input made only of spaces counts as empty and shows
                // the prompt instead.
                String name = edt_name.getText().toString().trim();
                String number = edt_number.getText().toString().trim();
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number)) {
                    // Closed again in showResult, whatever the result.
                    showProgressDialog("");
                    JSONObject object = new JSONObject();
                    try {
                        // The keys payname and paynum carry the two field values; the JSON text is
                        // encrypted before it reaches the presenter.
                        object.put("payname", name);
                        object.put("paynum", number);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String safeInfo = SafeUtils.encrypt(this, object.toString());
                    mPresenter.ApplyPartner(token, safeInfo);

                } else {
                    ToastUtils.showShort(this, "请输入信息");
                }
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_partner;
    }

    @Override
    public void initView() {
        setTitle("申请代理");
        token = (String) SPUtils.get(this, "user_token", "");
    }

    @Override
    public void showResult(HttpRespond<String> respond) {
        dismissProgressDialog();
        ToastUtils.showShort(this, respond.message);
        // Only result 1 opens the review screen and closes this one; any other result leaves the
        // form filled for another try after its message is shown.
        if (respond.result == 1) {
            // 申请成功
            Intent intent = new Intent(this, PartnerReviewActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
