/*
 * Shows a support contact. initData opens a progress dialog and asks the presenter for contact
 * details, and showContact closes it and then either fills in the account text and a generated QR
 * image or toasts the server message. The account kept in wxAccount is what the copy button puts
 * on the clipboard, so the copied text is the received account only after a successful
 * showContact.
 */
package com.cyvatra.app.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.ContactBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.presenter.ContactServicePresenter;
import com.cyvatra.app.app.view.ContactServiceView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ContactServiceActivity extends BaseMvpActivity<ContactServiceView, ContactServicePresenter> implements ContactServiceView {

    @BindView(R.id.tv_wx_id)
    TextView tvWxId;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_scan_qr_code)
    TextView tvScanQrCode;

    /** The WeChat account shown, which 复制微信号 copies. */
    private String wxAccount = "";

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_service;
    }

    @Override
    public void initView() {
        setTitle("联系客服");
        // fromHtml turns the two font tags into two differently coloured spans inside one
        // TextView.
        tvScanQrCode.setText(Html.fromHtml("<font color=\"#aaaaaa\">或</font><font color=\"#f4436d\">微信扫一扫</font>"));
    }

    @Override
    public ContactServicePresenter initPresenter() {
        return new ContactServicePresenter();
    }

    @Override
    public void initData() {
        showProgressDialog("");
        mPresenter.getContactService();
    }

    @OnClick(R.id.tv_copy)
    public void onCopyClick() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable the tap does nothing at all, not even the toast.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", wxAccount));
            ToastUtils.showShort(this, "已复制");
        }
    }

    @Override
    public void showContact(HttpRespond<ContactBean> respond) {
        dismissProgressDialog();
        if (respond.result == 1) {
            wxAccount = respond.data.getWxAccount();
            tvWxId.setText(getString(R.string.wx_id_text, wxAccount));
            // createImage encodes the getWxQrPic string itself as a 400 by 400 pixel QR bitmap
            // with no centre logo, rather than loading a picture from it.
            ivQrCode.setImageBitmap(CodeUtils.createImage(respond.data.getWxQrPic(), 400, 400, null));
        } else {
            ToastUtils.showShort(this, respond.message);
        }
    }

}
