/*
 * Shows and edits the signed-in user's profile: nickname, sex and avatar, plus a read-only user
 * name, phone and recommendation code. initData reads the stored token and asks the presenter for
 * the profile, and showPersonalInfo decrypts the reply and fills the views. Nickname and sex edits
 * only change the labels until Save, which reads them back, encrypts them together with the avatar
 * address and submits them. A new avatar, taken by camera or picked from the album, is cropped,
 * rewritten as head.jpg and uploaded; setHeadUrl then stores the returned address for the next
 * Save.
 */
package com.cyvatra.app.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.dialog.ChooseDialog;
import com.cyvatra.app.app.dialog.InfoEditDialog;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.UserInfoBean;
import com.cyvatra.app.app.presenter.PersonalInfoPresenter;
import com.cyvatra.app.app.view.PersonalInfoView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.BitmapUtils;
import com.cyvatra.app.common.utils.FileUtils;
import com.cyvatra.app.common.utils.LogUtil;
import com.cyvatra.app.common.utils.RxGalleryMyApi;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.SimpleRxGalleryFinal;
import com.cyvatra.app.common.utils.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfoActivity extends BaseMvpActivity<PersonalInfoView, PersonalInfoPresenter> implements PersonalInfoView {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_recommend_code)
    TextView tvRecommendCode;
    /**
     * Clicks on this button reach onSaveClicked through the OnClick binding below.
     */
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Read once from shared preferences in initData and reused for every request on this screen,
     * including the avatar upload.
     */
    private String userToken;
    /**
     * Starts as headImg from the loaded profile and is replaced by setHeadUrl after an upload.
     * onSaveClicked sends whatever it holds at that moment; while it is null, JSONObject.put
     * leaves the HeadImg key out.
     */
    private String headImgUrl;   //头像图片地址

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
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
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        setTitle("基本信息");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initData() {
        userToken = (String) SPUtils.get(this, "user_token", "");
        mPresenter.requestUserInfo(userToken);
    }

    @Override
    public PersonalInfoPresenter initPresenter() {
        return new PersonalInfoPresenter();
    }

    @OnClick(R.id.tv_sex)
    public void onSexClicked() {
        // The first choice writes 女 and the second 男. onSaveClicked compares these exact texts, so
        // they must match the ones it checks. This dialog never offers 保密; only a loaded profile
        // can show it.
        ChooseDialog chooseDialog = ChooseDialog.newInstance(null, "女", "男", new ChooseDialog.OnChoiceClickListener() {
            @Override
            public void onChooseFirst() {
                tvSex.setText("女");
            }

            @Override
            public void onChooseSecond() {
                tvSex.setText("男");
            }
        });
        chooseDialog.show(getSupportFragmentManager(), "choose_dia");
    }

    @OnClick(R.id.back_ll)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.btn_save)
    public void onSaveClicked() {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("NickName", tvNickname.getText().toString());
            requestData.put("HeadImg", headImgUrl);
            String sex = tvSex.getText().toString();
            // Reverses the display mapping in showPersonalInfo: 保密 gives 0, 女 gives 2, and any
            // other text, including 男 or a label still empty before the profile loads, gives 1.
            int sexVal = sex.equals("保密") ? 0 : sex.equals("女") ? 2 : 1;
            requestData.put("Sex", sexVal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON string is encrypted with SafeUtils before the presenter sends it along
        // with the token.
        mPresenter.submitUserInfo(userToken, SafeUtils.encrypt(this, requestData.toString()));
    }

    @OnClick(R.id.iv_head)
    public void onHeadClicked() {
        // The first option opens the camera once permissions are granted and the second opens the
        // album. Both paths end in compressAndUploadHeadImg.
        ChooseDialog chooseDialog = ChooseDialog.newInstance("更换头像", "程序相机拍照", "相册", new ChooseDialog.OnChoiceClickListener() {
            @Override
            public void onChooseFirst() {
                // Camera and storage-write permissions are requested together. takePhoto runs only
                // if they are granted; otherwise a toast reports the refusal.
                AndPermission.with(PersonalInfoActivity.this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                takePhoto();
                            }
                        }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort(PersonalInfoActivity.this, "权限拒绝");
                    }
                }).start();
            }

            @Override
            public void onChooseSecond() {
                chooseFromAlbum();
            }
        });
        chooseDialog.show(getSupportFragmentManager(), "choose_dia");
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The listener given to init receives the outcome of the camera and crop flow that
        // openCamera starts. onActivityResult below forwards the results to the same helper.
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {

            @NonNull
            @Override
            public Activity getSimpleActivity() {
                return PersonalInfoActivity.this;
            }

            @Override
            public void onCropCancel() {
                ToastUtils.showShort(getSimpleActivity(), "操作被取消");
            }

            @Override
            public void onCropSuccess(@Nullable Uri uri) {
                // A crop that returns no Uri gets a toast instead of an upload.
                if (uri != null) {
                    // The Uri is turned into a file path because compressAndUploadHeadImg works on
                    // paths.
                    String path = FileUtils.getPath(getSimpleActivity(), uri);
                    // The upload starts before the preview loads, and the preview shows the
                    // cropped file rather than the rewritten head.jpg.
                    compressAndUploadHeadImg(path);
                    RequestOptions options = new RequestOptions().centerCrop();
                    Glide.with(PersonalInfoActivity.this).load(path).apply(options).into(ivHead);
                } else {
                    ToastUtils.showShort(getSimpleActivity(), "图片不存在");
                }
            }

            @Override
            public void onCropError(@NonNull String errorMessage) {
                ToastUtils.showShort(getSimpleActivity(), errorMessage);
            }
        })
                .openCamera();
    }

    /**
     * 压缩并上传头像
     */
    private void compressAndUploadHeadImg(String path) {
        // head.jpg is written in the same directory as the chosen image, so each new avatar
        // replaces the previous head.jpg there.
        File file = new File(path);
        Bitmap bitmap = BitmapUtils.compressImage(BitmapFactory.decodeFile(file.getAbsolutePath()));
        LogUtil.e(file.getParent());
        File photoDir = new File(file.getParent());
        File head = new File(photoDir, "head.jpg");
        // Any earlier head.jpg is removed so that the file created below holds only this image.
        if (head.exists()) {
            head.delete();
        }
        try {
            head.createNewFile();
            // If writing fails, nothing is uploaded.
            FileOutputStream fos = new FileOutputStream(head);
            // Quality 100 is the highest JPEG setting, so any size reduction comes from
            // BitmapUtils.compressImage above.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the user sees a toast, and the method returns before anything is
            // uploaded.
            ToastUtils.showShort(this, "头像保存失败");
            return;
        }
        LogUtil.e(head.getAbsolutePath());
        //上传头像图片
        mPresenter.uploadImage(head.getAbsolutePath(), userToken);
    }

    /**
     * 从相册选择头像
     */
    private void chooseFromAlbum() {
        // The album picker takes one image. The crop result, not the selection event, drives the
        // preview and the upload.
        RxGalleryMyApi instance = RxGalleryMyApi.getInstance(this);
        instance.openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                // Runs on each selection before cropping and only writes a log line.
                Logger.i("只要选择图片就会触发");
            }
        }).onCropImageResult(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object t) {
                // The crop result arrives as an Object and is cast to File.
                File file = (File) t;
                RequestOptions options = new RequestOptions().centerCrop();
                Glide.with(PersonalInfoActivity.this).load(file).apply(options).into(ivHead);
                compressAndUploadHeadImg(file.getAbsolutePath());
                Logger.i("裁剪完成");
            }

            /**
             * 返回true代表裁剪完成后关闭裁剪页面
             */
            @Override
            public boolean isActivityFinish() {
                Logger.i("返回false不关闭，返回true则为关闭");
                return true;
            }
        });
    }

    @OnClick(R.id.tv_nickname)
    public void onNicknameClicked() {
        // The confirmed text replaces only the label; nothing is sent until Save.
        InfoEditDialog dialog = InfoEditDialog.newInstance("修改昵称", new InfoEditDialog.OnConfirmListener() {
            @Override
            public void onOkClick(String content) {
                tvNickname.setText(content);
            }
        });
        dialog.show(getSupportFragmentManager(), "info_edit");
    }

    @Override
    public void showPersonalInfo(HttpRespond httpRespond) {
        // A result of 1 means success; any other value shows the server message instead.
        if (httpRespond.result == 1) {
            // The payload arrives encrypted, so its string form is decrypted and then parsed by
            // Gson into UserInfoBean.
            String decrypt = SafeUtils.decrypt(this, httpRespond.data.toString());
            UserInfoBean userInfo = new Gson().fromJson(decrypt, UserInfoBean.class);
            tvUserName.setText(userInfo.userName);
            // The default avatar is shown both while loading and when the image fails.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.ic_avatar)
                    .placeholder(R.mipmap.ic_avatar);
            // The picture shown comes from the bean's headImgUrl, while the value kept for saving
            // is its headImg.
            Glide.with(this).load(userInfo.headImgUrl).apply(options).into(ivHead);
            tvNickname.setText(userInfo.nickName);
            // 0 shows 保密, 1 shows 男, and any other value shows 女; onSaveClicked reverses this
            // mapping.
            tvSex.setText(userInfo.sex == 0 ? "保密" : userInfo.sex == 1 ? "男" : "女");
            tvPhone.setText(userInfo.mobileStr);
            tvRecommendCode.setText(userInfo.code);
            headImgUrl = userInfo.headImg;
        } else {
            ToastUtils.showShort(this, httpRespond.message);
        }
    }

    @Override
    public void onSaveInfoFinish(HttpRespond httpRespond) {
        // The server message is shown whether or not the save succeeded.
        ToastUtils.showShort(this, httpRespond.message);
    }

    @Override
    public void setHeadUrl(String avatar) {
        // Stores the uploaded avatar's address, which the next Save sends as HeadImg.
        headImgUrl = avatar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its request code, because the camera and crop flow
        // started in takePhoto runs through this helper.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }
}
