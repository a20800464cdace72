/*
 * Main screen that hosts three tab pages: weather, calendar and settings. initView builds the
 * three fragments in that order and hands them to a TabController, which swaps them inside the
 * R.id.main container as the tabs_rg radio group changes. afterCreate styles the status bar,
 * records this activity in the static instance and shows the base class's loading dialog with a
 * ten-second timeout. start() finishes the activity held in instance before launching a new one.
 * onDestroy clears instance and the weather page's static currentCity only when instance still
 * refers to this activity. Any permission result makes the weather page locate again, and the back
 * key needs two presses within two seconds to close the screen.
 */
package com.eldabex.app.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.dialog.desktopdialog.DialogAdUtils;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.utils.CsjUtls.CsjAdUtils;
import com.belroVio.libs.utils.ToastUtils;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.eldabex.app.R;
import com.eldabex.app.CalendarLogger;
import com.eldabex.app.controller.TabController;
import com.eldabex.app.ui.activity.CalendarActivity;
import com.eldabex.app.ui.activity.SettingActivity;
import com.eldabex.app.ui.activity.WeatherMJViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the three tab fragments. The static instance points at the most recently created activity
 * until it is destroyed, so start() can close it before opening a new one.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tabs_rg)
    RadioGroup tabsRg;
    /**
     * 存放Fragment
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in initView; it owns switching between the entries of fragments inside R.id.main
     * whenever tabsGroup's checked button changes.
     */
    private TabController tabController;

    /**
     * Looked up by the same id as tabsRg, so both refer to the one radio group; TabController is
     * given this reference.
     */
    private RadioGroup tabsGroup;

    /**
     * Set in afterCreate and cleared either by start() or by this activity's own onDestroy.
     */
    public static MainActivity instance = null;

    /**
     * Nulling instance here means that when the old activity reaches onDestroy, instance no longer
     * equals it, so it leaves the static city alone.
     */
    public static void start(Activity context) {
        if (instance != null) {
            instance.finish();
            instance = null;
        }
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts at 0, so the first back press always finds a gap above 2000 ms and only shows the
     * toast.
     */
    private long lastBackPressTime;

    /**
     * 权限申请结果返回后刷新天气页
     */
    private void refreshWeatherPage(boolean isSwitch) {
        // Index 0 must hold the weather fragment, as initView adds it first. A wrong cast or an
        // empty list after onDestroy leads to no relocation: the cast error is caught, and the
        // size check skips the empty list.
        try {
            if (fragments != null && fragments.size() > 0) {
                WeatherMJViewPagerActivity fragment = (WeatherMJViewPagerActivity) fragments.get(0);
                if (fragment != null) {
                    fragment.locate(isSwitch);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void afterCreate() {
        // 修改状态栏颜色
        Window window = getWindow();
        // Must run before setStatusBarColor is applied, together with the white color set from
        // resources.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // Registered before the dialog work, so start() can finish this activity even if showing
        // the dialog throws.
        instance = this;
        try {
            if (mDialog != null) {
                mDialog.setMessage("城市加载中。。。");
                mDialog.show();
            }
            // Fallback: if nothing else dismisses the loading dialog, it closes after 10000 ms.
            // Posting on tabsRg requires the view binding to have run already.
            tabsRg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            }, 10000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog();
        CalendarLogger.init(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The order matters: refreshWeatherPage reads index 0 as the weather page, and
        // TabController receives the list in this order.
        fragments.add(new WeatherMJViewPagerActivity());
        fragments.add(new CalendarActivity());
        fragments.add(new SettingActivity());

        tabsGroup = (RadioGroup) findViewById(R.id.tabs_rg);
        tabController = new TabController(this, fragments, R.id.main, tabsGroup);

        // On every tab switch the soft keyboard is hidden, so it does not carry over to the next
        // page.
        tabController.setOnTabChangedListener(new TabController.OnTabChangedListener() {
            @Override
            public void onTabChanged(RadioGroup parent, int oldIndex, int newIndex) {
                hideKeyboard();
            }
        });

        //全屏视频广告
        CsjAdUtils.showCsjLoadFullScreenVideoAd(this, Constants.CSJ_NEW_INTERTERSTAL);
        //全局插屏广告
        GdtAdutils.getUnifiedInterstitialExpressAD(this, Constants.InterteristalPosID);
    }


    /**
     * 释放内存
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            FrameLayout main = (FrameLayout) findViewById(R.id.main);
            if (main != null) {
                main.removeAllViews();
            }
            // With the list empty, any late refreshWeatherPage call finds size 0 and does nothing.
            fragments.clear();
            // The static city and instance are cleared so a later launch does not start with the
            // previous city, unless start() has already replaced this screen with one showing the
            // chosen city.
            if (instance == this) {
                WeatherMJViewPagerActivity.currentCity = null;
                instance = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Example: a press at t=10000 sets lastBackPressTime and shows the toast. A press at
            // 11500 (gap 1500) finishes, while a press at 13000 (gap 3000) shows the toast again.
            // Both branches return true, so the default back handling never runs.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showToast(this, "再按一次退出应用");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for every request code and whatever the grant results, passing true to the weather
        // page's locate.
        refreshWeatherPage(true);
    }


    @Override
    protected void onStart() {
        super.onStart();
        DialogAdUtils.start();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
