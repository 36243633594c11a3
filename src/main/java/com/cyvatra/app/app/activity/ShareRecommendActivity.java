/*
 * Loads the signed-in user's share poster and lets the user share a recommendation link with it.
 * initData sends the stored token to the presenter. showSharePic keeps the returned ShareBean and
 * shows its picture with Glide. The share button builds a web share from that bean and opens a
 * share panel limited to four targets.
 */
package com.cyvatra.app.app.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ShareBean;
import com.cyvatra.app.app.presenter.ShareRecommendPresenter;
import com.cyvatra.app.app.view.ShareRecommendView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.ShareUtils;
import com.cyvatra.app.common.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 推荐分享：显示当前用户的分享海报，并可把推荐链接分享给好友
 */
public class ShareRecommendActivity extends BaseMvpActivity<ShareRecommendView, ShareRecommendPresenter> implements ShareRecommendView {

    @BindView(R.id.iv_share_pic)
    ImageView ivSharePic;

    /**
     * Set only by a successful reply; the share button does nothing before that.
     */
    private ShareBean shareBean;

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
        return R.layout.activity_share_recommend;
    }

    @Override
    public void initView() {
        setTitle("推荐分享");
    }

    @Override
    public ShareRecommendPresenter initPresenter() {
        return new ShareRecommendPresenter();
    }

    @Override
    public void initData() {
        // MineFragment opens this screen only for a signed-in user, so the stored token is sent.
        String token = (String) SPUtils.get(this, "user_token", "");
        // Dismissed in showSharePic whatever the result.
        showProgressDialog("正在加载");
        mPresenter.getSharePic(token);
    }

    @Override
    public void showSharePic(HttpRespond<ShareBean> result) {
        dismissProgressDialog();
        if (result.result == 1) {
            // The bean is kept only on success, so after an error reply the share button still
            // reports that the poster is not loaded.
            shareBean = result.data;
            Glide.with(this).load(shareBean.picUrl).into(ivSharePic);
        } else {
            ToastUtils.showShort(this, result.message);
        }
    }

    @OnClick(R.id.btn_share_pic)
    public void onShareClick() {
        if (shareBean == null) {
            ToastUtils.showShort(this, "分享海报还未加载");
            return;
        }
        // The poster is the thumb of a web share of the recommendation link.
        UMWeb web = new UMWeb(shareBean.shareUrl);
        web.setTitle(shareBean.title);
        // The description is left empty; only the title, the link and the picture carry content.
        web.setDescription("");
        web.setThumb(new UMImage(this, shareBean.picUrl));
        // setDisplayList limits the share panel to these four platforms, and ShareUtils supplies
        // the listener that receives the outcome of the share.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(ShareUtils.getShareListener(this))
                .open();
    }
}
