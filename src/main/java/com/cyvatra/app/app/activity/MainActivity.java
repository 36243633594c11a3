/*
 * Hosts the app's four main pages in a NoScrollViewPager driven by a JPTabBar, and when its views
 * are set up it offers to search whatever text is on the clipboard. initView must fill mFragments
 * before initTab, because the pager adapter is built from that list. initData can open the fourth
 * page when the launching intent carries is_login set to true. Back must be pressed twice within
 * DELAY_TIME to leave, and activity results are passed on to UMShareAPI.
 */
package com.cyvatra.app.app.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import butterknife.BindView;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.UniFragmentPagerAdapter;
import com.cyvatra.app.app.fragment.FirstTabFrag;
import com.cyvatra.app.app.fragment.MineFragment;
import com.cyvatra.app.app.fragment.SearchCouponFragment;
import com.cyvatra.app.app.fragment.ShareFragment;
import com.cyvatra.app.common.base.BaseActivity;
import com.cyvatra.app.common.widget.CustomDialog;
import com.cyvatra.app.common.widget.NoScrollViewPager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements OnTabSelectListener {
    /**
     * Window in milliseconds within which a second back press really exits (see onBackPressed).
     */
    private static final long DELAY_TIME = 1500L;
    private static final @Titles
    String[] tabNames = {"首页", "搜券", "分享赚", "我的"};

    /**
     * Unselected tab icons, index-aligned with tabNames.
     */
    private static final @NorIcons
    int[] normalTabRes = {R.mipmap.icon_nav1, R.mipmap.icon_nav2, R.mipmap.icon_nav3, R.mipmap.icon_nav4};
    /**
     * Selected tab icons, index-aligned with tabNames and normalTabRes.
     */
    private static final @SeleIcons
    int[] selectedTabRes = {R.mipmap.icon_nav1hover, R.mipmap.icon_nav2hover, R.mipmap.icon_nav3hover, R.mipmap.icon_nav4hover};

    @BindView(R.id.vp_home)
    NoScrollViewPager mVpHome;
    @BindView(R.id.tb_main)
    JPTabBar tbMain;
    /**
     * Pager pages in tab order 0..3; index 3 is the MineFragment that initData selects.
     */
    private List<Fragment> mFragments;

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
        return R.layout.activity_main;
    }

    //粘贴板内容
    private void copyFromClipboard() {
        // Only the first clip item is used, and the method returns with no dialog when there is no
        // clip, no items, or the first item has no text (for example a URI-only clip), which also
        // guards the toString call below.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        final ClipData.Item item = clip.getItemAt(0);
        final String content = item.getText().toString();
        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        // Confirm opens SearchAllActivity with the clipboard text verbatim; cancel only dismisses.
        // The clipboard is left unchanged, so the prompt appears again each time initView runs.
        CustomDialog dialog = builder.setTitle("是否要搜索以下内容：").setContent(content).setListener(new CustomDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                SearchAllActivity.start(MainActivity.this, content);
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        }).build();
        dialog.show();
    }


    @Override
    public void initView() {
        hideTitleBar();
        fullScreenLightMode();
        mFragments = new ArrayList<>();
        mFragments.add(new FirstTabFrag());
        mFragments.add(new SearchCouponFragment());
        mFragments.add(new ShareFragment());

        mFragments.add(new MineFragment());
        // Must come after the four add calls: the adapter created in initTab receives mFragments
        // as it is at that moment.
        initTab();
        tbMain.setTabListener(this);
        // Runs last, once the pager and tab bar are ready behind the dialog.
        copyFromClipboard();
    }

    @Override
    public void initData() {
        // The "is_login" extra defaults to false, which leaves the pager on page 0; true jumps to
        // page 3.
        boolean isLogin = getIntent().getBooleanExtra("is_login", false);
        if (isLogin) {
            mVpHome.setCurrentItem(3);
        }
    }


    private void initTab() {
        // When the pager needs a login, it passes the page index it was going to show; that index
        // goes to LoginActivity as "item_id".
        mVpHome.setCheckLoginListener(new NoScrollViewPager.CheckLoginListener() {
            @Override
            public void jumpToLogin(int item) {
                Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                loginIntent.putExtra("item_id", item);
                startActivity(loginIntent);
            }
        });
        mVpHome.setAdapter(new UniFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        // Links the tab bar to the pager that now has its adapter, so setContainer must follow
        // setAdapter.
        tbMain.setContainer(mVpHome);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so that flows it started from this activity get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Time of the last back press that showed the hint; starting at 0 means the first press always
     * toasts, because the current time minus 0 is far above 1500.
     */
    long lastPressBackKeyTime = 0;

    @Override
    public void onBackPressed() {

        // Example: a press at t=10000 stores the time and shows the "press again to exit" toast; a
        // press at 11000 (1000 < 1500) exits; a press at 12000 instead (2000) toasts again and
        // resets the stamp.
        if (System.currentTimeMillis() - lastPressBackKeyTime < DELAY_TIME) {
            super.onBackPressed();
        } else {
            lastPressBackKeyTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTabSelect(int index) {
        // Each tab change re-applies the transparent status bar, whatever the index.
        transparentStatusBar();
    }

    @Override
    public boolean onInterruptSelect(int index) {

        // Returning false never blocks a tab selection.
        return false;
    }
}
