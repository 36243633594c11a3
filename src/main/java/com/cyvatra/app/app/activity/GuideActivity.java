/*
 * Shows a three-page introduction. initCreate skips straight to MainActivity when the stored
 * has_guide flag is true. Otherwise initView builds one centre-cropped ImageView per image id and
 * a ViewPager whose adapter shows those views. The finish button appears only on the last page,
 * and tapping it stores has_guide as true before opening MainActivity, so later launches skip the
 * guide.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity;
import com.cyvatra.app.common.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The number of entries sets both the page count and which index counts as the last page.
     */
    private static final int[] imgIds = {R.mipmap.load_img1, R.mipmap.load_img2, R.mipmap.load_img3};
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.finish_btn)
    Button finishButton;

    /**
     * Filled in initView with one view per imgIds entry. The adapter indexes it by page position,
     * so its size must match getCount.
     */
    private List<ImageView> guideImgList;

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
        return R.layout.activity_guide;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // Once the guide has been finished, the launcher goes straight to MainActivity.
        if ((boolean) SPUtils.get(this, "has_guide", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @OnClick(R.id.finish_btn)
    public void onFinishClick() {
        // The flag is saved before leaving, so the check in initCreate sends later launches
        // straight on.
        SPUtils.put(this, "has_guide", true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void initView() {
        transparentStatusBar();
        viewPager.setAdapter(new GuideAdapter());
        viewPager.addOnPageChangeListener(this);

        guideImgList = new ArrayList<>();
        // Glide loads each resource into its own view once here, and the adapter reuses these same
        // instances whenever pages are added again.
        for (int img : imgIds) {
            ImageView imageView = new ImageView(this);
            RequestOptions options = new RequestOptions().centerCrop();
            Glide.with(this).load(img).apply(options).into(imageView);
            guideImgList.add(imageView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With three images, the button shows only at position 2; any earlier page hides it while
        // keeping its layout space.
        if (position == imgIds.length - 1) {
            finishButton.setVisibility(View.VISIBLE);
        } else {
            finishButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are the prebuilt views themselves, so the object returned is the very view
            // added to the container.
            container.addView(guideImgList.get(position));

            return guideImgList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity comparison is enough because instantiateItem returns the page view
            // itself as the key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in guideImgList for reuse when the page comes back.
            container.removeView((View) object);
        }
    }
}
