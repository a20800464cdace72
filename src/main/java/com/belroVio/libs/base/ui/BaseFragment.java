/*
 * Abstract base fragment that inflates a subclass layout, binds it with ButterKnife, registers for
 * EventBus events, and then uses stored switches from PublicSp and a VersionAdSwitchBean to decide
 * which ads and entry views to show. Lazy loading uses two flags: onViewCreated sets prepared and
 * setUserVisibleHint sets visible. Once both are true, lazyInit and onShow run one time, and later
 * visibility changes only toggle showAble through onShow and onHide. Full-screen ads go from
 * openAd, openTcCSJ or openTcGDT to showCsjTcAd or showGdtTcAd. Feed ads go through showCsjDraw to
 * AdUtil, with an optional callback that reloads after a delay. Most view helpers read the
 * inflated root and the banner views, so they need onCreateView to have run first.
 */
package com.belroVio.libs.base.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belroVio.libs.base.ui.logout.LogoutActivity;
import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.AdInfoCpPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.StaticPopPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.PopupShowAd;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.utils.OnClickAdViewUtils;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoHPView;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoTCView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.CsjUtls.CsjAdUtils;
import com.belroVio.libs.utils.CsjUtls.iViews.ICsjDrawView;
import com.belroVio.libs.utils.PermissionUtil;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.Timeutils;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.belroVio.libs.utils.images.ImageManager;
import com.google.gson.Gson;
import com.lib.cooby.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 懒加载
 */

public abstract class BaseFragment extends RxCyFragment implements IAdInfoHPView, IAdInfoTCView {
    /**
     * Read only in openAd's outer condition. The inner ad_cp_on check still decides whether
     * anything is shown.
     */
    public boolean isOpenZGN_AD = true;
    public Gson gson = new Gson();
    /**
     * Root view inflated in onCreateView. Every findViewById helper below reads it, so those
     * helpers depend on onCreateView having run.
     */
    public View view;
    /**
     * Kept, together with container, so that showMyAdHP can inflate its ad item with the same
     * inflater and parent that created the page.
     */
    public LayoutInflater inflater;
    private ViewGroup container;
    /**
     * Both this field and _mActivity are set to the same host activity in onCreate and stay null
     * before that.
     */
    protected Activity mContext;
    protected Activity _mActivity;

    /**
     * onRequestPermissionsResult compares against this code. Only results that come back with code
     * 0 can open the missing-permission dialog.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    protected InputMethodManager inputMethodManager;
    /**
     * Created once by showProgressDialog and reused by later calls. Null means no dialog has ever
     * been shown.
     */
    protected ProgressDialog progressDialog;

    //懒加载
    /**
     * 是否显示当前的Fragment
     */
    protected boolean visible = false;
    /**
     * 是否已创建View
     */
    protected boolean prepared = false;
    /**
     * 标记
     */
    protected boolean hasInit = false;
    /**
     * 标记可显示
     */
    protected boolean showAble = true;

    //banner的关闭按钮.....
    private FrameLayout bannerContainer;
    /**
     * Set by the initView variants. A non-null tvCloseBanner is the gate for interstitial display
     * in openAd and onResume, and it is also the anchor for the popup in showMyAdTC.
     */
    private TextView tvCloseBanner;
    private ImageView ivCloseBanner;
    /**
     * Rebuilt from scratch on each show_sjkscdjsq call. It holds whichever nativeExpressAd1 to
     * nativeExpressAd9 containers the layout actually has.
     */
    private List<FrameLayout> nativeExpressADView = new ArrayList<>();

    /**
     * 检查权限
     */
    protected String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * 是否需要检查权限，权限被拒绝后置为false
     */
    private boolean isNeedCheck = true;

    /**
     * Returns 0 when the context is null or the package lookup throws. The exception is printed
     * and swallowed, so callers always get a number.
     */
    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        if (mContext != null) {
            try {
                PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                versionCode = pi.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return versionCode;
    }

    /**
     * 我的vip入口
     */
    private void initMyVIP() {
        try {
            // IDs are resolved by name at runtime because the layout belongs to the subclass. If
            // the layout lacks either view, the null checks below skip the whole block.
            int lineMyVipId = getResources().getIdentifier("line_my_vip", "id", getActivity().getPackageName());
            int btnMyVipId = getResources().getIdentifier("btn_my_vip", "id", getActivity().getPackageName());
            if (view != null && view.findViewById(lineMyVipId) != null && view.findViewById(btnMyVipId) != null) {
                // The entry is made visible only when the switch is exactly "1". Otherwise both
                // views keep whatever visibility the layout gave them.
                if ("1".equals(PublicSp.getOpen_vip())) {
                    view.findViewById(lineMyVipId).setVisibility(View.VISIBLE);
                    view.findViewById(btnMyVipId).setVisibility(View.VISIBLE);
                    view.findViewById(btnMyVipId).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //支付宝支付
                            AliPayVipDetailActivity2.newIntent(BaseFragment.this.mContext,true);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 懒加载初始化
     */
    private void initPrepared() {
        // Fires only when the view exists and the fragment is visible, whichever happens last.
        // Example: setUserVisibleHint(true) arrives before the view exists, so nothing runs. Then
        // onViewCreated sets prepared and this method runs. Resetting both flags afterwards makes
        // it fire only once, and hasInit then sends later visibility changes through onShow and
        // onHide.
        if (prepared && visible) {
            // lazyInit runs before onShow, so subclass data is ready by the time onShow clears
            // showAble.
            lazyInit();
            onShow();
            hasInit = true;
            prepared = false;
            visible = false;
        }
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        // Always returns the host activity's inflater and ignores savedInstanceState. It needs an
        // attached activity.
        return getActivity().getLayoutInflater();
    }

    /**
     * 布局id
     *
     * @return
     */
    protected abstract int getLayoutId();

    //初始化控件，绑定数据等操作
    protected abstract void afterCreate();

    /**
     * Hook that runs once, on the first moment the view exists and the fragment is visible. The
     * default does nothing.
     */
    protected void lazyInit() {
    }

    //显示
    protected void onShow() {
        // A false showAble means the fragment is currently shown. An override that skips super
        // leaves showAble true, so setUserVisibleHint would call onShow again on every visible
        // hint.
        showAble = false;
    }

    //隐藏
    protected void onHide() {
        // Restores showAble so that the next visible hint calls onShow again.
        showAble = true;
    }

    //设置是否需要点击返回
    protected boolean isSwipeBack() {
        return true;
    }

    //标题栏
    protected void initToolbar(View view) {

    }

    //==========================================================================================
    //控件初始化
    //==========================================================================================

    /**
     * 初始化界面, 不需要就重写
     *
     * @param view
     */
    protected void initView(View view) {
        // The banner views must be looked up before openAd, because openAd shows nothing while
        // tvCloseBanner is null.
        bannerContainer = (FrameLayout) view.findViewById(R.id.bannerContainer);
        tvCloseBanner = (TextView) view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = (ImageView) view.findViewById(R.id.iv_closeBanner);
        openAd();
        openJlspVip();
        use_function();
    }

    //配置初始化控件, 不需要请不要重写
    public void setContentViewAfter(Bundle savedInstanceState) {

    }

    //softKeyboard隐藏
    protected void hideSoftKeyboard() {
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the window's soft input mode is not
        // SOFT_INPUT_STATE_HIDDEN, and only when a view has focus, because the window token comes
        // from the focused view.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // 如果软键盘已经显示，则隐藏
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //softKeyboard弹出
    protected void showKeyboard() {
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
        // up can hide it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns true only when a dialog was showing and got dismissed. A missing or already hidden
     * dialog gives false.
     */
    public Boolean dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * The context argument is used only when the dialog is first created. Later calls reuse that
     * dialog and only change its message.
     */
    public void showProgressDialog(Context context, String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        // The dialog cannot be cancelled by the user. It closes only through dismissProgressDialog
        // or the timer below.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Posts a 60000 ms (60 s) auto-dismiss on the calling thread's looper. Each call posts its
        // own timer, and any pending timer closes whatever dialog is showing when it fires.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dismissProgressDialog();
            }
        }, 60000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. Unregistering happens here and not in
        // onDestroyView, which is why registration is guarded.
        EventBus.getDefault().unregister(this);
        hideSoftKeyboard();
        dismissProgressDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

    }

    //==========================================================================================
    //fragment懒加载
    //==========================================================================================

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as existing, then tries lazy init in case the visible hint has already
        // arrived.
        prepared = true;
        initPrepared();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is stored first so that initPrepared can see it. After init, a true hint with
        // showAble true calls onShow, and a false hint with showAble false calls onHide. This
        // keeps the two calls alternating.
        this.visible = isVisibleToUser;
        if (this.visible) {
            if (hasInit && showAble) {
                onShow();
            }
            // Also covers the case where the view was created earlier but init was waiting for
            // visibility.
            initPrepared();
        } else {
            if (hasInit && !showAble) {
                onHide();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        _mActivity = getActivity();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the random ad only when ad_tc_on is "1", the banner views were found, and
        // BaseActivity.isSplash2 is set. The flag is cleared at once, so the request happens once
        // per set of the flag. The fragment itself is passed as the presenter's view.
        if ("1".equals(PublicSp.getad_tc_on()) && tvCloseBanner != null && BaseActivity.isSplash2) {
            new AdInfoCpPresenter(this).getAdRandomInfo("");
            BaseActivity.isSplash2 = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void hideKeyboard() {
        //隐藏软键盘
        View decorView = getActivity().getWindow().peekDecorView();
        if (decorView != null) {
            InputMethodManager inputmethodmanager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmethodmanager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * 获取未授权的权限
     */
    public List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when a rationale should be shown,
            // which means it was denied before. An empty result means everything is granted.
            // Requires mContext, so it must be called after onCreate.
            if (ContextCompat.checkSelfPermission(mContext, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(mContext, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }

    private boolean verifyPermissions(String[] permissions, int[] grantResults) {
        // An empty results array counts as verified, so no dialog is shown.
        if (grantResults.length == 0) {
            return true;
        }
        for (int i = 0; i < grantResults.length; i++) {
            // 未授权的权限中忽略WRITE_SETTINGS
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && permissions.length > 0 && permissions.length > i
                    && !Manifest.permission.WRITE_SETTINGS.equals(permissions[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(permissions, grantResults)) {
                showMissingPermissionDialog();
                // After a denial, isNeedCheck is set to false.
                isNeedCheck = false;
            }
        }

        // Forwarded for every request code, including 0, so PermissionUtil callers still receive
        // their results.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // The dialog cannot be cancelled, so the user has to choose either cancel or the settings
        // button, which opens the app's details page.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        builder.setCancelable(false);

        builder.show();
    }

    //返回服务状态栏的高度
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the framework dimen by name. If the resource is not found, the id is 0 and the
        // method returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored before anything else so that showMyAdHP can inflate ad items later.
        this.inflater = inflater;
        this.container = container;
        // Inflated without attaching to the container; the fragment manager adds the returned
        // view.
        view = inflater.inflate(getLayoutId(), container, false);
        //绑定控件
        ButterKnife.bind(this, view);

        // Binding happens first so that ButterKnife fields are ready when initView and the hooks
        // below run.
        initView(view);
        setContentViewAfter(savedInstanceState);
        // onCreateView can run again for the same instance while registration lasts until
        // onDestroy. EventBus rejects a second registration of the same subscriber, so the check
        // is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册eventBus
        }

        initToolbar(view);
        initMyVIP();

        // afterCreate runs last, so the subclass sees bound views, ads, the toolbar and the VIP
        // entry already set up.
        afterCreate();
        return view;
    }

    /**
     * Takes a View so it can be used as a click handler. A failure to start the activity is
     * printed and ignored.
     */
    public void btn_logout_lib(View view) {
        try {
            startActivity(new Intent(mContext, LogoutActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both overloads build an explicit Intent from mContext, so they must be called after
     * onCreate.
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void startActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }

    /**
     * Alternative setup that does not call openAd. It logs this fragment's simple class name under
     * the tag "ActivityName" and passes tvCloseBanner to AdUtil.openTcAdOne.
     */
    protected void initView6(View view) {
        bannerContainer = (FrameLayout) view.findViewById(R.id.bannerContainer);
        tvCloseBanner = (TextView) view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = (ImageView) view.findViewById(R.id.iv_closeBanner);
        Log.e("ActivityName", "当前Activity的类名是: " + this.getClass().getSimpleName());
        AdUtil.openTcAdOne(getActivity(),tvCloseBanner);
        // Each ad block has its own try, so a missing container or a failing call in one block
        // does not stop the other.
        try {
            if (!AdUtil.getIsvipStart()) {
                FrameLayout nativeExpressAd3 = (FrameLayout) view.findViewById(getResources().getIdentifier("nativeExpressAd3", "id", mContext.getPackageName()));
                // Unlike showGdtNativeExpressAd3, this passes -1 and -1 plus a trailing false, and
                // it uses mContext's package name for the lookup.
                AdUtil.showGdtNativeExpressAd(true, -1, -1, mContext, nativeExpressAd3, Constants.NativeExpressAD1, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!AdUtil.getIsvipStart()) {
                //一进页面就直接加载…
                showCsjDraw(false, 0, (FrameLayout) view.findViewById(getResources().getIdentifier("nativeExpressAd1", "id", mContext.getPackageName())), Constants.CsjNativeExpressAD1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always runs openAd, then the Gdt feed in nativeExpressAd3 and the Csj feed in
     * nativeExpressAd1, which reloads on close.
     */
    protected void initView4(View view) {
        bannerContainer = (FrameLayout) view.findViewById(R.id.bannerContainer);
        tvCloseBanner = (TextView) view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = (ImageView) view.findViewById(R.id.iv_closeBanner);
        openAd();
        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();
    }

    protected void initView2(View view) {
        bannerContainer = (FrameLayout) view.findViewById(R.id.bannerContainer);
        tvCloseBanner = (TextView) view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = (ImageView) view.findViewById(R.id.iv_closeBanner);
        // openAd runs only when the host activity was started with IS_SUCCESS_AD_CSJ_JLSP set to
        // true. A missing extra defaults to false.
        if (getActivity().getIntent().getBooleanExtra("IS_SUCCESS_AD_CSJ_JLSP", false)) {
            openAd();
        }
        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();
    }

    protected void initView3(View view) {
        bannerContainer = (FrameLayout) view.findViewById(R.id.bannerContainer);
        tvCloseBanner = (TextView) view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = (ImageView) view.findViewById(R.id.iv_closeBanner);
        String className = getActivity().getClass().getSimpleName();
        // openAd runs only when Constants.MAIN_PATH contains the host activity's simple class
        // name. The feeds load either way.
        if (Constants.MAIN_PATH.contains(className)) {
            openAd();
        }
        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();
    }



    protected void initView1(View view) {
        bannerContainer = (FrameLayout) view.findViewById(R.id.bannerContainer);
        tvCloseBanner = (TextView) view.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = (ImageView) view.findViewById(R.id.iv_closeBanner);
        // Uses the same intent gate as initView2. It then shows the draw ad, the rewarded-video
        // entry and the feature entry instead of the two feeds.
        if (getActivity().getIntent().getBooleanExtra("IS_SUCCESS_AD_CSJ_JLSP", false)) {
            openAd();
        }
        showCsjDrawAd();
        openJlspVip();
        use_function();
    }



    /**
     * 激励视频入口 开关
     */
    private void openJlspVip() {
        try {
            // The local view shadows the field. this.view is the fragment root, and view is the
            // entry button inside it.
            View view = this.view.findViewById(R.id.im_open_jlsp);
            if (view != null) {
                // The entry is hidden first, so any failed check or exception below leaves it
                // hidden.
                view.setVisibility(View.GONE);
                // Reads the switch bean with an empty package name and version 1, unlike openAd,
                // which passes the real package name and version code.
                VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
                if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())) {
                    if ("1".equals(PublicSp.getad_is_open_csj_on())) {
                        if ("1".equals(versionAdSwitchBean.getCsj().getGnjlsp())) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能特色
     */
    private void use_function() {
        try {
            if (this.view != null) {
                View view = this.view.findViewById(R.id.tv_use_function);
                if (view != null) {
                    view.setVisibility(View.GONE);
                    VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
                    // The two branches share every condition except the last. Effectively,
                    // IsOpenAd must equal IS_OPEN_GAME, the csj and gn3 switches must be "1", and
                    // either the Csj or the Gdt gnjlsp must be "1". The Gdt getter is evaluated
                    // only when the Csj one is not "1".
                    if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_gn3_on()) && "1".equals(versionAdSwitchBean.getCsj().getGnjlsp())
                            || Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_gn3_on()) && "1".equals(versionAdSwitchBean.getGdt().getGnjlsp())) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用这个方法，直接读取配置显示
     */
    public void openAd() {
        String isOpenAd = PublicSp.getIsOpenAd();
        // Csj is preferred. Example: Csj cp "1" with ad_is_open_csj_on "1" shows the Csj ad. Csj
        // cp "0" with Gdt cp "1" and ad_is_open_gdt_on "1" shows the Gdt interstitial. Nothing is
        // shown while tvCloseBanner is null.
        if (Constants.IS_OPENAD.equals(isOpenAd) && (("1".equals(PublicSp.getad_cp_on())) || !isOpenZGN_AD)) {
            if ("1".equals(PublicSp.getad_cp_on())) {
                if (tvCloseBanner != null) {
                    VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(getActivity(), getActivity().getPackageName(), getVersionCode(getActivity()));
                    if ("1".equals(versionAdSwitchBean.getCsj().getCp()) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                        //显示穿山甲广告
                        showTcAd();
                    } else if ("1".equals(versionAdSwitchBean.getGdt().getCp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                        //显示广点通广告
                        showGdtTcAd();
                    }
                }
            }
        }
    }

    /**
     * 开启穿山甲返回广告
     */
    public void openTcCSJ() {
        // Unlike openAd, this uses the eccp switch instead of cp, checks VIP status here, and
        // finds the close label itself when no initView variant has set it.
        if (view != null) {
            String isOpenAd = PublicSp.getIsOpenAd();
            if (Constants.IS_OPENAD.equals(isOpenAd) && "1".equals(PublicSp.getad_cp_on())) {
                if (tvCloseBanner == null) {
                    tvCloseBanner = (TextView) view.findViewById(R.id.tv_closeBanner);
                }
                //判断VIP和开关，显示相关广告
                if (!AdUtil.getIsvipStart()) {
                    if ("1".equals(PublicSp.getad_cp_on())) {
                        if (tvCloseBanner != null) {
                            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(getActivity(), getActivity().getPackageName(), getVersionCode(getActivity()));
                            if ("1".equals(versionAdSwitchBean.getCsj().getEccp()) && "1".equals(PublicSp.getad_is_open_csj_on())) {
                                //显示穿山甲广告
                                showTcAd();
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * 开启穿山甲返回广告
     * max 每天最大展示次数
     */
    public void openTcCSJ(int max) {
        // The daily cap is stored under today's date plus "openTcCSJ". The counter is increased
        // before the call, so it counts attempts even when the switches block display. Example:
        // with max 2, the first two calls of a day proceed and the third is skipped. A new date
        // starts again from 0. A max of 0 or less never shows anything.
        String todayKey = Timeutils.getTodayDate() + "openTcCSJ";
        int callsToday = SharedPreferencesUtils.getInt(todayKey, 0);
        if (callsToday < max) {
            callsToday = callsToday + 1;
            SharedPreferencesUtils.putInt(todayKey, callsToday);
            openTcCSJ();
        }
    }

    /**
     * 开启广点通返回广告
     */
    public void openTcGDT() {
        // Has no null check on view, so when tvCloseBanner is null it expects onCreateView to have
        // run.
        String isOpenAd = PublicSp.getIsOpenAd();
        if (Constants.IS_OPENAD.equals(isOpenAd) && "1".equals(PublicSp.getad_cp_on())) {
            if (tvCloseBanner == null) {
                tvCloseBanner = (TextView) view.findViewById(R.id.tv_closeBanner);
            }
            //判断VIP和开关，显示相关广告
            if (!AdUtil.getIsvipStart()) {
                if ("1".equals(PublicSp.getad_cp_on())) {
                    if (tvCloseBanner != null) {
                        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(getActivity(), getActivity().getPackageName(), getVersionCode(getActivity()));
                        if ("1".equals(versionAdSwitchBean.getGdt().getEccp()) && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                            //显示广点通广告
                            showGdtTcAd();
                        }
                    }
                }
            }

        }
    }

    /**
     * 开启广点通返回广告
     * max 每天最大展示次数
     */
    public void openTcGDT(int max) {
        // Uses its own key, "openTcGDT", so this cap is counted separately from the Csj one.
        String todayKey = Timeutils.getTodayDate() + "openTcGDT";
        int callsToday = SharedPreferencesUtils.getInt(todayKey, 0);
        if (callsToday < max) {
            callsToday = callsToday + 1;
            SharedPreferencesUtils.putInt(todayKey, callsToday);
            openTcGDT();
        }
    }

    private void showTcAd() {
        // Both guards must pass: the banner views were found and the user is not VIP.
        if (tvCloseBanner != null) {
            if (!AdUtil.getIsvipStart()) {
                showCsjTcAd();
            }
        }
    }

    private void showCsjTcAd() {
        CsjAdUtils.showcsjLoadFullScreenVideoAd(getActivity());
    }

    /**
     * csj自渲染 信息流
     */
    public void showCsjNativeExpressAd1() {
        try {
            if (!AdUtil.getIsvipStart()) {
                //抽屉
                FrameLayout nativeExpressAd1 = (FrameLayout) view.findViewById(getResources().getIdentifier("nativeExpressAd1", "id", getActivity().getPackageName()));
                // Passes true with 60, so after the ad is removed the same container reloads after
                // 60 s.
                showCsjDraw(true, 60, nativeExpressAd1, Constants.CsjNativeExpressAD1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * gdt自渲染信息流
     */
    public void showGdtNativeExpressAd3() {
        try {
            if (!AdUtil.getIsvipStart()) {
                FrameLayout nativeExpressAd3 = (FrameLayout) view.findViewById(getResources().getIdentifier("nativeExpressAd3", "id", getActivity().getPackageName()));
                // The Gdt feed goes into nativeExpressAd3 with the arguments 60 and 10 as given.
                AdUtil.showGdtNativeExpressAd(true, 60, 10, getActivity(), nativeExpressAd3, Constants.NativeExpressAD1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCsjDrawAd() {
        // Returning early for VIP users also skips the game-list toggle below.
        if (AdUtil.getIsvipStart()) {
            return;
        }
        try {
            FrameLayout nativeExpressAd3 = (FrameLayout) view.findViewById(getResources().getIdentifier("nativeExpressAd3", "id", getActivity().getPackageName()));
            // Loads once into nativeExpressAd3 with the second Csj position and no reload
            // callback.
            AdUtil.showNativeExpressAd(getActivity(), nativeExpressAd3, Constants.CsjNativeExpressAD2, AdUtil.NATIVE_TYPR_CSJ);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int gameListId = getResources().getIdentifier("btn_game_list", "id", getActivity().getPackageName());
            View gameListView = view.findViewById(gameListId);
            if (gameListView != null) {
                // The game-list button is shown only when IsOpenGame equals
                // Constants.IS_OPEN_GAME. Otherwise it is hidden.
                if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenGame())) {
                    gameListView.setVisibility(View.VISIBLE);
                } else {
                    gameListView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showGdtTcAd() {
        GdtAdutils.getUnifiedInterstitialExpressAD(getActivity(), Constants.InterteristalPosID);
    }

    public void showCsjDraw() {
        // With no container or position given, the ad falls back to nativeExpressAd3 with
        // CsjNativeExpressAD2 and no reload.
        showCsjDraw(false, -1);
    }

    /**
     * 抽屉
     *
     * @param isCsjDrawAd
     * @param drawDefaultTime
     */
    public void showCsjDraw(boolean isCsjDrawAd, int drawDefaultTime) {
        showCsjDraw(isCsjDrawAd, drawDefaultTime, null, null);
    }

    /**
     * 显示信息流 是否加载下一个
     *
     * @param isCsjDrawAd     关闭后是否再次请求
     * @param drawDefaultTime 间隔时间（秒）
     * @param nativeExpressAd
     */
    public void showCsjDraw(boolean isCsjDrawAd, int drawDefaultTime, FrameLayout nativeExpressAd, String posId) {
        try {
            //判断VIP，显示相关广告
            if (!AdUtil.getIsvipStart()) {
                // The fallback container is looked up on every call, even when a container is
                // passed in.
                int id = getResources().getIdentifier("nativeExpressAd3", "id", getActivity().getPackageName());
                FrameLayout nativeExpressAd3 = (FrameLayout) view.findViewById(id);
                //是否加载下一个
                ICsjDrawView iCsjDrawView = null;
                // Without the flag the callback stays null, so AdUtil gets no hook and a closed ad
                // is not reloaded.
                if (isCsjDrawAd) {
                    //加载下一个，这样做
                    iCsjDrawView = new ICsjDrawView() {
                        @Override
                        public void removeAllViews() {
                            // No reload is scheduled if the activity is finishing or the ad's
                            // container is missing.
                            FrameLayout container = nativeExpressAd != null ? nativeExpressAd : nativeExpressAd3;
                            if (!getActivity().isFinishing() && container != null) {
                                // The reload fills the same container with the same position id.
                                container.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The reload passes the same arguments, which builds a
                                        // fresh callback. Each close therefore schedules another
                                        // load after drawDefaultTime * 1000 ms, for example 60000
                                        // ms for 60.
                                        BaseFragment.this.showCsjDraw(isCsjDrawAd, drawDefaultTime, nativeExpressAd, posId);
                                        Log.e("showCsjDraw ", "穿山甲信息流关闭后，间隔 " + drawDefaultTime + "再次请求");
                                    }
                                }, drawDefaultTime * 1000);
                            }
                        }
                    };
                }
                //拿到containterView and 广告id
                if (nativeExpressAd != null) {
                    //如果有住广告位置  传入装载的  View和广告位置 id
                    AdUtil.showNativeExpressAd(getActivity(), nativeExpressAd, posId, AdUtil.NATIVE_TYPR_CSJ, iCsjDrawView);
                } else {
                    //即没有传入的，直接显示 抽屉的View
                    AdUtil.showNativeExpressAd(getActivity(), nativeExpressAd3, Constants.CsjNativeExpressAD2, AdUtil.NATIVE_TYPR_CSJ, iCsjDrawView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void setShowJlspImage(int img_id, int tv_id) {
        try {
            View imgView = this.view.findViewById(img_id);
            View tvView = this.view.findViewById(tv_id);
            if (imgView != null && tvView != null) {
                // Only the label's visibility changes. VIP users, and image ids for which
                // AdUtil.isViewShowJlsp returns true, have it hidden. All other cases show it.
                if (AdUtil.getIsvipStart()) {
                    //影藏观看广告
                    tvView.setVisibility(View.GONE);
                } else if (AdUtil.isViewShowJlsp(imgView.getId())) {
                    //影藏观看广告
                    tvView.setVisibility(View.GONE);
                } else {
                    tvView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show_sjkscdjsq(Activity activity) {
        if (activity.isFinishing()) return;
        // Runs only for one specific channel name returned by BaseActivity.getChannelName. Any
        // other channel makes this method do nothing.
        if ("华为".equals(BaseActivity.getChannelName(mContext))) {
            try {
                nativeExpressADView.clear();
                // Probes nativeExpressAd1 to nativeExpressAd9 by name (x from 1 to 9) and keeps
                // only the containers the layout actually has.
                for (int x = 1; x < 10; x++) {
                    int id = getResources().getIdentifier("nativeExpressAd" + x, "id", getActivity().getPackageName());
                    FrameLayout adContainer = (FrameLayout) view.findViewById(id);
                    if (adContainer != null) {
                        nativeExpressADView.add(adContainer);
                    }
                }
                // If there are no containers, the method returns before scheduling, so the repeat
                // cycle stops.
                if (nativeExpressADView == null || nativeExpressADView.size() == 0) {
                    return;
                }
                for (int i = 0; i < nativeExpressADView.size(); i++) {
                    nativeExpressADView.get(i).removeAllViews();
                    // Every found container is cleared. Only the first one schedules a repeat, so
                    // the clearing happens again every 15 s until the activity is finishing.
                    if (i == 0) {
                        nativeExpressADView.get(i).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                show_sjkscdjsq(mContext);
                            }
                        }, 15 * 1000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 状态栏字体颜色变色
     *
     * @param activity
     * @param color
     */
    public static void StatusBarLightMode(Activity activity, int color) {
        Window window = activity.getWindow();

        // On API 21 and above the translucent flag is replaced by a drawn status bar background.
        // Here color is a resource id, which goes through getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Setting these flags replaces every other system UI flag on the decor view.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            // Between API 19 and 20 only the translucent flag is set, and color is ignored.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 透明状态栏和导航栏
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both bars are fully transparent, so content draws under them.
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            getActivity().getWindow().setNavigationBarColor(Color.TRANSPARENT);
            // Lets content lay out under both bars. Below API 21 the method does nothing.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    public boolean isHasInited() {
        // Becomes true after the first lazy init and is never cleared in this class.
        return hasInit;
    }

    /**
     * 显示我的广告图片
     *
     * @param result 广告所需要参数id等
     */
    @Override
    public void showMyAdHP(final AdRandomInfoBean result) {
        // Does nothing for a null result or an empty ad id.
        if (result != null && !TextUtils.isEmpty(result.getAd_id())) {
            try {
                // Inflated against the saved container without attaching, then added to
                // bannerContainer below. A null bannerContainer throws there, and the catch
                // swallows it.
                final View adView = inflater.inflate(R.layout.item_hp_ad_layout, container, false);
                final ImageView imAd = (ImageView) adView.findViewById(R.id.im_ad);
                View btnDismiss = adView.findViewById(R.id.btn_dismiss);
                btnDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerContainer != null) {
                            // Dismiss removes every child of the banner container, not only this
                            // ad.
                            bannerContainer.removeAllViews();
                        }
                    }
                });
                adView.findViewById(R.id.im_ad).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (BaseFragment.this.mContext != null && !BaseFragment.this.mContext.isFinishing()) {
                            OnClickAdViewUtils.btnAd(BaseFragment.this.mContext, result);
                        }
                    }
                });
                // The image load, the add to the banner and the pop record happen only while the
                // host activity is alive.
                if (mContext != null && !mContext.isFinishing()) {
                    //显示图片
                    new ImageManager(mContext).loadUrlImage(result.getImg_url(), imAd);
                    //添加到view中
                    bannerContainer.addView(adView);
                    //添加pop
                    new StaticPopPresenter(this).addstaticPop(mContext.getPackageName(), "2");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty in this class, so Gdt results produce no UI here unless a subclass overrides this.
     */
    @Override
    public void showGdtAdHP(AdRandomInfoBean resultBean) {
    }



    /**
     * 显示单独广告
     *
     * @param result
     */
    @Override
    public void showMyAdTC(AdRandomInfoBean result) {
        if (result != null && !TextUtils.isEmpty(result.getAd_id())) {
            // Shown centered in the window of tvCloseBanner. onResume requests the ad only when
            // that view exists.
            new PopupShowAd(getActivity(), result).showAtLocation(tvCloseBanner, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void showGdtAdTC(AdRandomInfoBean resultBean) {

    }

    /**
     * Both failure callbacks are empty, so a failed request leaves the page unchanged.
     */
    @Override
    public void getRandomInfoFailure() {
    }

    @Override
    public void getRandomInfoFailureHp() {
    }
}
