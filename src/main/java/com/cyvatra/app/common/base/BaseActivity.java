/*
 * Gives every screen a shared shell: a common title bar with a back action, a frame that holds the
 * subclass layout, status bar styling, one reusable progress dialog and a toast helper. Subclasses
 * supply the layout, the status bar colour, light mode and initView. transparentStatusBar and
 * fullScreenLightMode can restyle the bar later and push the title bar down beneath it.
 */
package com.cyvatra.app.common.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvatra.app.R;
import com.cyvatra.app.common.utils.ActivityManager;
import com.cyvatra.app.common.utils.ToastUtils;

/**
 * 所有页面的基类。onCreate 的顺序：initCreate → 设置 activity_base（公共标题栏 + fl_base_content，
 * getLayoutId() 的布局放进 fl_base_content）→ ButterKnife.bind → 状态栏 → initView → initData。
 * 页面在 onCreate 时加入 ActivityManager，onDestroy 时移除。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * These views come from activity_base, so every screen has them; the same ButterKnife.bind
     * call binds them together with the subclass's views.
     */
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    /**
     * 状态栏背景的颜色资源 id；0 表示不指定（浅色模式用白色，否则用主题颜色）
     */
    protected abstract int getStatusBarBackground();

    /**
     * 是否浅色状态栏（深色的状态栏图标和文字）
     */
    protected abstract boolean isLightMode();

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {
    }

    /**
     * 设置布局之前调用的钩子
     */
    public void initCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.add(this);
        initCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.fl_base_content);
        // With attachToRoot set to true, the subclass layout goes straight into the frame. This
        // has to happen before ButterKnife.bind so the subclass's @BindView fields can find their
        // views.
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        mUnbinder = ButterKnife.bind(this);
        // 返回键在绑定之后设置，子类绑定在同一控件上的点击（如 MyIntegralActivity）不会让返回失效
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        ivTitleBack.setOnClickListener(backListener);
        tvTitleBack.setOnClickListener(backListener);
        // initStatusBar runs before initView, so a subclass that calls transparentStatusBar or
        // fullScreenLightMode in initView overrides this default styling.
        initStatusBar();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        dismissProgressDialog();
        ActivityManager.remove(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    private void initStatusBar() {
        // A custom colour is applied only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and the
        // translucent flag is cleared, so both flags change first. Below Lollipop the colour is
        // left to the theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A non-zero resource id wins. If the id is 0 and light mode is on, the bar is white.
            // If the id is 0 and light mode is off, setStatusBarColor is never called and the
            // theme colour stays.
            int background = getStatusBarBackground();
            if (background != 0) {
                window.setStatusBarColor(ContextCompat.getColor(this, background));
            } else if (isLightMode()) {
                window.setStatusBarColor(Color.WHITE);
            }
        }
        setLightStatusBar(isLightMode());
    }

    private void setLightStatusBar(boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 透明状态栏，页面内容延伸到状态栏下面；标题栏向下留出状态栏的高度
     */
    public void transparentStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            return;
        }
        // 只加一次（MainActivity 每次切换页签都会调用）
        int statusBarHeight = getStatusBarHeight();
        // A top padding of zero marks a title bar that has not been shifted yet. For example, a 72
        // px status bar turns a 144 px bar into 216 px with 72 px top padding, and a later call
        // sees padding 72 and adds nothing. A status bar height of 0 also skips the shift.
        if (rlTitleBar.getPaddingTop() == 0 && statusBarHeight > 0) {
            rlTitleBar.getLayoutParams().height += statusBarHeight;
            rlTitleBar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * 全屏（透明状态栏）并使用深色的状态栏图标
     */
    public void fullScreenLightMode() {
        transparentStatusBar();
        setLightStatusBar(true);
    }

    private int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 隐藏公共标题栏
     */
    public void hideTitleBar() {
        rlTitleBar.setVisibility(View.GONE);
    }

    /**
     * 设置公共标题栏的标题并显示标题栏
     */
    public void setTitle(String title) {
        // This overload takes a String, so String arguments pick it over
        // Activity.setTitle(CharSequence). A CharSequence that is not statically a String still
        // goes to the framework method and neither sets this text nor shows the bar.
        tvTitleName.setText(title);
        rlTitleBar.setVisibility(View.VISIBLE);
    }

    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        // show is skipped while the activity is finishing, so no dialog window is added to an
        // activity that is going away.
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void toast(String message) {
        ToastUtils.showShort(this, message);
    }
}
