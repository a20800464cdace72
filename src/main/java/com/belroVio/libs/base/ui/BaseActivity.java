/*
 * Base screen for the library's activities. onCreate builds a spinner ProgressDialog, inflates the
 * subclass layout, binds views, registers with the default EventBus when it can, then runs the
 * initView and afterCreate hooks in that order. onDestroy undoes the registration and closes the
 * dialog. The rest are helpers for subclasses: ad placement through AdUtil, showing or hiding a
 * hint by VIP or video state, dialog and keyboard control, and static lookups of channel name and
 * version code, the last of which is handled by BaseFragment.
 */
package com.belroVio.libs.base.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.lib.cooby.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;

/**
 * 所有页面的基类: onCreate 依次 setContentView(getLayoutId())、ButterKnife 绑定、initView、afterCreate,
 * 有 @Subscribe 方法的页面同时注册 EventBus.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 开屏后第一次回到页面时才请求插屏自家广告 (BaseFragment.onResume), 用过即清.
     */
    public static boolean isSplash2 = false;

    /**
     * Set to this activity in onCreate, so it is null before that; subclasses pass it wherever a
     * Context or Activity is needed.
     */
    protected Activity mContext;
    /**
     * Shared loading dialog, created once per activity in onCreate. Use showDialog and
     * dismissDialog rather than calling it directly, so the finishing and showing checks apply.
     */
    protected ProgressDialog mDialog;

    /**
     * 重新请求广告时, 用于判断首次请求是否错误
     */
    public boolean isFirstError = false;

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    //初始化控件，绑定数据等操作
    protected abstract void afterCreate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage("加载中...");
        // The layout must be set before ButterKnife.bind, otherwise the bound views are not found.
        setContentView(getLayoutId());
        //绑定控件
        ButterKnife.bind(this);
        try {
            // The isRegistered check avoids the exception EventBus throws when the same object
            // registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);//注册eventBus
            }
        } catch (EventBusException e) {
            // 页面没有 @Subscribe 方法, 不用注册
        }
        // initView runs before afterCreate, so subclass setup in afterCreate can rely on what
        // initView prepared.
        initView();
        afterCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the conditional registration in onCreate, so pages that were never registered
        // are left alone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Closing the dialog here keeps a still-showing dialog from outliving the activity's
        // window.
        dismissDialog();
    }

    /**
     * 初始化界面, 不需要就重写
     */
    protected void initView() {
    }

    /**
     * 带广告的页面: 插屏 (每组页面一次), 广点通信息流 nativeExpressAd3, 穿山甲信息流 nativeExpressAd1;
     * 会员不加载信息流. 布局里没有这些 id 时对应的广告不加载
     */
    protected void initView6() {
        // Looked up by a fixed id, so a layout without tv_closeBanner hands null to AdUtil.
        TextView tvCloseBanner = (TextView) findViewById(R.id.tv_closeBanner);
        AdUtil.openTcAdOne(this, tvCloseBanner);
        try {
            if (!AdUtil.getIsvipStart()) {
                // The id is resolved by name at runtime, so the container can live in the app's
                // own layouts; getIdentifier returns 0 when no such id exists.
                FrameLayout nativeExpressAd3 = (FrameLayout) findViewById(getResources().getIdentifier("nativeExpressAd3", "id", getPackageName()));
                AdUtil.showGdtNativeExpressAd(true, -1, -1, this, nativeExpressAd3, Constants.NativeExpressAD1, false);
                FrameLayout nativeExpressAd1 = (FrameLayout) findViewById(getResources().getIdentifier("nativeExpressAd1", "id", getPackageName()));
                if (nativeExpressAd1 != null) {
                    AdUtil.showNativeExpressAd(this, nativeExpressAd1, Constants.CsjNativeExpressAD1, AdUtil.NATIVE_TYPR_CSJ);
                }
            }
        } catch (Exception e) {
            // Any failure while setting up ads is only logged, so the page still opens.
            e.printStackTrace();
        }
    }

    /**
     * 会员或今天已看过激励视频 (按 img_id) 时隐藏 tv_id 的"看视频"提示; 两个 id 都在布局里才生效
     */
    public void setShowJlspImage(int img_id, int tv_id) {
        try {
            View imgView = findViewById(img_id);
            View tvView = findViewById(tv_id);
            if (imgView != null && tvView != null) {
                // The hint is hidden when the user is a VIP or when AdUtil.isViewShowJlsp is true
                // for img_id, and is shown again otherwise, so calling this again refreshes the
                // hint.
                if (AdUtil.getIsvipStart() || AdUtil.isViewShowJlsp(imgView.getId())) {
                    tvView.setVisibility(View.GONE);
                } else {
                    tvView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog() {
        // Showing a dialog on a finishing activity can crash with a bad window token, and the
        // isShowing check skips a dialog that is already visible.
        if (mDialog != null && !isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void hideKeyboard() {
        //隐藏软键盘
        View decorView = getWindow().peekDecorView();
        // peekDecorView does not create the window decor; before the decor exists there is no
        // window token and nothing to hide.
        if (decorView != null) {
            InputMethodManager inputmethodmanager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmethodmanager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * 返回按钮 (android:onClick)
     */
    public void btn_bank(View view) {
        finish();
    }

    /**
     * 插屏广告显示前清掉开屏后的自家插屏请求
     */
    public static void initPresenterData2(boolean isSplash) {
        // Static, so the value is shared by every page until the next call.
        isSplash2 = isSplash;
    }

    /**
     * 渠道名, 读 manifest 的 UMENG_CHANNEL, 没有时为 ""
     */
    public static String getChannelName(Context context) {
        String channelName = "";
        if (context == null) {
            return channelName;
        }
        try {
            // GET_META_DATA is required; without it info.metaData is left null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also handles values that are not strings: a numeric meta-data
                // value such as 360 is stored as an Integer and becomes "360".
                channelName = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    public static int getVersionCode(Context mContext) {
        // Delegates so that activities and fragments share one implementation.
        return BaseFragment.getVersionCode(mContext);
    }

    /**
     * 状态栏字体颜色变色 (the same as BaseFragment's)
     */
    public void StatusBarLightMode(Activity activity, int color) {
        BaseFragment.StatusBarLightMode(activity, color);
    }
}
