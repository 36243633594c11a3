/*
 * Password-change form: checks the old, new and confirm fields, builds a JSON body of the
 * SafeUtils.getSafePwd form of each, encrypts it and hands it with the stored token to
 * ModifyPswPresenter. The presenter answers through onSubmitFinish. On success the user is marked
 * logged out, every activity in ActivityManager is removed, and MainActivity is started.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.ModifyPswPresenter;
import com.cyvatra.app.app.view.ModifyPswView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.ActivityManager;
import com.cyvatra.app.common.utils.RegUtils;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPswActivity extends BaseMvpActivity<ModifyPswView, ModifyPswPresenter>
        implements ModifyPswView {

    @BindView(R.id.et_old_psw)
    EditText etOldPsw;
    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.et_confirm_psw)
    EditText etConfirmPsw;
    @BindView(R.id.btn_submit_psw)
    Button btnSubmitPsw;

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
        return R.layout.activity_modify_psw;
    }

    @OnClick(R.id.btn_submit_psw)
    public void onSubmitPswClicked() {
        // The checks below stop at the first failure and show exactly one toast, in this order:
        // old empty, new empty, confirm empty, new differs from confirm, then strength.
        String newPsw = etNewPsw.getText().toString();
        String confirmPsw = etConfirmPsw.getText().toString();

        if (TextUtils.isEmpty(etOldPsw.getText()))
            ToastUtils.showShort(this, "原密码不能为空");
        else if (TextUtils.isEmpty(newPsw))
            ToastUtils.showShort(this, "新密码不能为空");
        else if (TextUtils.isEmpty(confirmPsw))
            ToastUtils.showShort(this, "确认密码不能为空");
        else if (!newPsw.equals(confirmPsw))
            toast("两次输入的密码不一致");
        //密码强度验证
        else if (newPsw.length() < 6 || RegUtils.isLetter(newPsw) || RegUtils.isNumber(newPsw)) {
            // Shown when the new password is under six characters or when RegUtils.isLetter or
            // RegUtils.isNumber accepts it; for example "12345" fails on length alone.
            toast("请设置由数字和字母组成且至少六位的密码");
        } else {
            // Keys oldpsd, newpsd and confpsd carry the getSafePwd form of each field, never the
            // raw text.
            JSONObject json = new JSONObject();
            try {
                json.put("oldpsd", SafeUtils.getSafePwd(etOldPsw.getText().toString()));
                json.put("newpsd", SafeUtils.getSafePwd(newPsw));
                json.put("confpsd", SafeUtils.getSafePwd(confirmPsw));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The token is read from SPUtils under "user_token", with an empty string when nothing
            // is stored.
            String token = (String) SPUtils.get(this, "user_token", "");
            // The whole JSON string is encrypted with SafeUtils.encrypt before the presenter sees
            // it.
            mPresenter.submitPsw(token, SafeUtils.encrypt(this, json.toString()));
        }
    }

    @Override
    public void initView() {
        setTitle("修改密码");
    }

    @Override
    public ModifyPswPresenter initPresenter() {
        return new ModifyPswPresenter();
    }

    @Override
    public void onSubmitFinish(HttpRespond respond) {
        // A result of 1 means success; any other value shows the server's message and leaves the
        // user on this screen.
        if (respond.result == 1) {
            //退出登录并跳到主页
            SPUtils.put(this, "is_login", false);
            ActivityManager.removeAll();
            startActivity(new Intent(this, MainActivity.class));
            ToastUtils.showShort(this, "密码修改成功，请重新登录");
        } else {
            ToastUtils.showShort(this, respond.message);
        }
    }
}
