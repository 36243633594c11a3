/*
 * Asks the user to type the text from a captcha image before an SMS code is sent to a phone
 * number. newInstance stores the phone number and image URL as fragment arguments and keeps the
 * listener in a field. onCreateView binds the views, shows the number and loads the image with
 * Glide, and onStart widens the window. OK passes the trimmed entry to the listener but leaves the
 * dialog open, while cancel dismisses it. The ButterKnife binding lasts from onCreateView to
 * onDestroyView.
 */
package com.cyvatra.app.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyvatra.app.R;

/**
 * 图形验证码对话框：显示服务器给的验证码图片，点"确定"把输入的验证码交给监听。
 * It does not close itself on OK: the caller dismisses it once the SMS request succeeds.
 */
public class VerifyCaptchaDialog extends DialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String KEY_PHONE = "phone_num";
    private static final String KEY_CAPTCHA_URL = "captcha_url";

    @BindView(R.id.tv_captcha_phone)
    TextView tvCaptchaPhone;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;

    private Unbinder unbinder;
    /**
     * Kept only in memory: a dialog restored by the system after a configuration change has none.
     */
    private OnVerifyListener listener;

    public interface OnVerifyListener {
        void onOkClick(String captcha);
    }

    /**
     * Both strings go into the arguments, so they come back when the system recreates the
     * fragment.
     */
    public static VerifyCaptchaDialog newInstance(String phoneNum, String captchaUrl, OnVerifyListener listener) {
        VerifyCaptchaDialog dialog = new VerifyCaptchaDialog();
        Bundle args = new Bundle();
        args.putString(KEY_PHONE, phoneNum);
        args.putString(KEY_CAPTCHA_URL, captchaUrl);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_captcha, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // The number is appended to a fixed prompt exactly as it was passed in.
        tvCaptchaPhone.setText("短信验证码将发送至：" + args.getString(KEY_PHONE));
        // Every captcha is a new picture, so nothing is taken from Glide's caches.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Glide.with(this) ties the load to this fragment's lifecycle: the request is paused when
        // the fragment stops and cleared when it is destroyed.
        Glide.with(this).load(args.getString(KEY_CAPTCHA_URL)).apply(options).into(ivCaptcha);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            // Same sizing as the other dialogs: 80 percent of the screen width, so a
            // 1440-pixel-wide screen gives 1152 pixels.
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.tv_captcha_ok)
    void onOkClicked() {
        // Trimming drops spaces around the typed code and makes an entry of only spaces count as
        // empty.
        String captcha = etCaptcha.getText().toString().trim();
        // An empty entry shows an inline error on the field, and nothing reaches the listener.
        if (TextUtils.isEmpty(captcha)) {
            etCaptcha.setError("请输入图形验证码");
            return;
        }
        // There is no dismiss here, so after a rejected code the user can correct the entry in the
        // same dialog.
        if (listener != null) {
            listener.onOkClick(captcha);
        }
    }

    @OnClick(R.id.tv_captcha_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, where unbinder is set.
        unbinder.unbind();
    }
}
