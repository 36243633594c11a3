/*
 * Detail screen for one points-store item. initData sends the "id" extra and the stored token to
 * the presenter behind a progress dialog. showIntegralGoodsInfo closes the dialog and, on success,
 * decrypts and parses the item, then fills the text fields, image banner and HTML description from
 * it. The exchange button forwards the parsed item to OrderConfirmActivity.
 */
package com.cyvatra.app.app.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.IntegralGoodsInfoBean;
import com.cyvatra.app.app.presenter.IntegralStoreInfoPresent;
import com.cyvatra.app.app.view.IntegralStoreInfoView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.HtmlUtils;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

public class IntegralStoreInfoActivity extends BaseMvpActivity<IntegralStoreInfoView, IntegralStoreInfoPresent> implements IntegralStoreInfoView {

    @BindView(R.id.info_scroll)
    ScrollView scrollView;
    @BindView(R.id.info_banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tv_title;
    @BindView(R.id.tv_kucun)
    TextView tv_kucun;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_yiduihuan)
    TextView tv_yiduihuan;
    @BindView(R.id.info_web)
    WebView webView;
    @BindView(R.id.info_exchange)
    Button btn_exchange;

    /**
     * Set only by a successful response in showIntegralGoodsInfo; the exchange click passes this
     * object as the "bean" extra.
     */
    private IntegralGoodsInfoBean bean;

    @OnClick({R.id.iv_back, R.id.info_exchange})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.info_exchange:
                Intent intent = new Intent(this, OrderConfirmActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
        }

    }

    @Override
    public IntegralStoreInfoPresent initPresenter() {
        return new IntegralStoreInfoPresent();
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
        return R.layout.activity_integral_store_info;
    }

    @Override
    public void initView() {
        // The loader must be in place before banner.start() runs in showIntegralGoodsInfo, because
        // the banner uses it to draw each image.
        banner.setImageLoader(new GlideImageLoader());
    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("id");
        String token = (String) SPUtils.get(this, "user_token", "");
        showProgressDialog("");
        mPresenter.getIntegralStoreInfo(token, id);
    }

    @Override
    public void showIntegralGoodsInfo(HttpRespond<String> respond) {
        dismissProgressDialog();
        // Any other result only closes the dialog and leaves the fields unfilled.
        if (respond.result == 1) {
            bean = new Gson().fromJson(SafeUtils.decrypt(this, respond.data), IntegralGoodsInfoBean.class);
            tv_title.setText(bean.getName());
            // With no price or a price of "0", only points are shown, for example "100积分". A price
            // of 5 with 100 points gives "¥5+100积分".
            if (TextUtils.isEmpty(bean.getPrice()) || bean.getPrice().equals("0")) {
                tv_jifen.setText(bean.getPoint() + "积分");
            } else {
                tv_jifen.setText("¥" + bean.getPrice() + "+" + bean.getPoint() + "积分");
            }
            tv_kucun.setText("库存剩余 " + bean.getGoodsNumber());
            tv_num.setText("每人限兑 " + bean.getTimes() + "次");
            tv_yiduihuan.setText(bean.getOrders() + "已兑换");
            // The images must be set before start() so the banner begins with the item's pictures.
            banner.setImages(bean.getMultiPic());
            banner.start();
            webView.loadDataWithBaseURL(null, HtmlUtils.getFitImgHtml(bean.getContent()), "text/html", "UTF-8", null);
        }
    }

    /**
     * The banner calls this once per image path; Glide shows the launcher icon while an image
     * loads and if it fails.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher);
            //Glide 加载图片简单用法
            Glide.with(context).load(path).apply(options)
                    .into(imageView);
        }
    }
}
