/*
 * Screen for choosing a new password. The phone number and a verification number come from the
 * intent extras "phone_num" and "verify_rand". The done button checks the two entries locally and
 * hands them to ResetPwdPresenter. The answer comes back through resetPwdComplete, which shows the
 * message and closes the screen on success.
 */
package com.cyvatra.app.app.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.ResetPwdPresenter;
import com.cyvatra.app.app.view.ResetPwdView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.RegUtils;

public class ResetPwdActivity extends BaseMvpActivity<ResetPwdView, ResetPwdPresenter> implements ResetPwdView {

    @BindView(R.id.cet_new_pwd)     //输入密码
            EditText cetNewPwd;
    @BindView(R.id.cet_confirm_pwd) //再次输入密码
            EditText cetConfirmPwd;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.tv_find_psw_by_service)
    TextView tvFindPswByService;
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
        return R.layout.activity_reset_pwd;
    }



    @Override
    public void initView() {
        setTitle("忘记密码");
        tvFindPswByService.setText(Html.fromHtml("<font color=\"#aaaaaa\">温馨提示: 找回密码也可以通过</font>" +
                "<font color=\"#f4436d\">客服找回</font>"));
    }

    @OnClick(R.id.tv_find_psw_by_service)
    public void onContactServiceClicked() {

    }


    @OnClick(R.id.btn_done)
    public void onBtnDoneClicked() {
        String phoneNum=getIntent().getStringExtra("phone_num");
        // -1 is used when the extra is absent and is passed on to the presenter unchanged.
        int rand=getIntent().getIntExtra("verify_rand",-1);
        String newPsw=cetNewPwd.getText().toString();
        String confirmPsw=cetConfirmPwd.getText().toString();
        // Checks run from loosest to strictest: both entries filled, then equal, then at least six
        // characters and not flagged by RegUtils.isLetter or RegUtils.isNumber. For example,
        // "abc12" typed twice matches but fails on length.
        if(TextUtils.isEmpty(newPsw)|| TextUtils.isEmpty(confirmPsw)){
            toast("密码不能为空");
        }else{
            if(!newPsw.equals(confirmPsw)){
                toast("两次输入的密码不一致");
            }else{
                if(newPsw.length()<6 || RegUtils.isLetter(newPsw) || RegUtils.isNumber(newPsw)){
                    toast("请设置由数字和字母组成且至少六位的密码");
                }else{
                    // Both entries are sent even though they are equal at this point.
                    mPresenter.submitNewPwd(phoneNum,newPsw,confirmPsw,rand);
                }
            }
        }
    }

    @Override
    public ResetPwdPresenter initPresenter() {
        return new ResetPwdPresenter();
    }

    @Override
    public void resetPwdComplete(HttpRespond respond) {
        toast(respond.message);
        // Only result 1 finishes the activity; other results leave the inputs for another try.
        if(respond.result==1){
            finish();
        }
    }

}
