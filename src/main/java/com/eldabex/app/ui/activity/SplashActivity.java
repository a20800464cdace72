/*
 * Splash screen that shows a protocol popup on every window focus change; once the popup's runApp
 * fires and IS_FIRST_OPEN holds a value, it asks for version data. When that data enables the
 * splash ad, an ad presenter fetches a random ad and either shows it in splash_container or moves
 * on to a runtime permission check. Version and ad failures, the skip view and a finished progress
 * listener go straight to enterMainScreen, which cancels any countdown and finishes this activity.
 * The IS_FIRST_OPEN preference also gates the foreground flag and finishing in onStop.
 */
package com.eldabex.app.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.popup.IProtocolPopupView;
import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.Presenter.AdInfoKpPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.UI.WelFragment;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoView;
import com.eldabex.app.R;
import com.eldabex.app.callback.VersionCallback;
import com.eldabex.app.presenter.VersionUpdatePresenter2;
import com.eldabex.app.ui.MainActivity;
import com.eldabex.app.util.SPUtil;
import com.eldabex.app.widget.CircleTextProgressbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity implements IAdInfoView, VersionCallback {

    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.splash_container)
    FrameLayout container;
    @BindView(R.id.skip_button)
    TextView mSkipButton;
    @BindView(R.id.skip_view1)
    TextView skipView1;
    @BindView(R.id.skip_view)
    TextView skipView;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.rl_skip_button)
    RelativeLayout rlSkipButton;
    //闪屏页默认等待时间
    private long adDurationMillis = 10000;
    /**
     * Calls enterMainScreen when a CircleTextProgressbar reports 100 percent.
     */
    private CircleTextProgressbar.OnProgressListener progressListener = new CircleTextProgressbar.OnProgressListener() {
        @Override
        public void onProgress(int what, int progress) {
            if (progress == 100) {
                enterMainScreen();
            }
        }
    };
    /**
     * True between onResume and onPause, but only once IS_FIRST_OPEN holds a value; onStop also
     * clears it.
     */
    public boolean isForeground = false;
    private boolean allPermissionsGranted(final int[] grantResults) {
        // Any single denial fails the check; an empty array counts as all granted.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions() {
        final List<String> missingPermissions = new ArrayList<>();
        // Only permissions not yet granted are requested. When none are missing the app proceeds
        // at once; otherwise the answer arrives in onRequestPermissionsResult under request code
        // 1024.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (missingPermissions.size() == 0) {
            enterMainScreen();
        } else {
            final String[] permissions = new String[missingPermissions.size()];
            missingPermissions.toArray(permissions);
            requestPermissions(permissions, 1024);
        }
    }
    private void checkPermissionsThenEnter() {
        // Runtime permissions exist from API 23 (M); earlier versions grant them at install, so
        // the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions();
        } else {
            enterMainScreen();
        }
    }

    private CountDownTimer countDownTimer;//倒计时

    private void enterMainScreen() {
        //参数是目标Activity完整的包名
        Intent intent = null;
        try {
            // The main screen class is loaded by name from Constants.MAIN_PATH. If it cannot be
            // found, the error is only printed and the splash still finishes.
            intent = new Intent(this,
                    Class.forName(Constants.MAIN_PATH));
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void MesssageEventBus(WelFragment welFragment) {
        // A WelFragment posted on the event bus starts MainActivity directly, without
        // Constants.MAIN_PATH and without finishing this activity.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // The else branch runs for any denial and also for any other request code. A long toast
        // explains the missing permissions, the system app-details screen for this package opens,
        // and the splash finishes.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
            enterMainScreen();
        } else {
            Toast.makeText(SplashActivity.this,
                    "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
            this.finish();
        }
    }

    @Override
    public void onVersionCheckFailed() {
        enterMainScreen();
    }

    @Override
    public void onVersionLoaded(VersionDataBean data) {
        // The ad is shown only when ad_switch is "2" and ad_cp_on is "1"; any other combination
        // goes straight to the main screen.
        if (!"2".equals(data.getAd_switch()) || !"1".equals(data.getAd_cp_on())) {
            enterMainScreen();
        } else {
            //广告弹窗
            AdInfoKpPresenter adInfoKpPresenter = new AdInfoKpPresenter(this);
            adInfoKpPresenter.getAdRandomInfo("");
        }
    }

    @Override
    protected void afterCreate() {
        //请求版本和广告
        if (!TextUtils.isEmpty(SPUtil.getString("IS_FIRST_OPEN", ""))) {
            // Reached only after IS_FIRST_OPEN has been stored. runApp from the protocol popup
            // calls afterCreate again, so a new version request can be made on each such call.
            VersionUpdatePresenter2 versionUpdatePresenter2 = new VersionUpdatePresenter2(this);
            versionUpdatePresenter2.requestVersion();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void getRandomInfoFailure() {
        enterMainScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad popup held in PopupProtocol's static field is cleared, so it does not outlive
        // this activity.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }

        PopupProtocol.popupShowAd = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtil.getString("IS_FIRST_OPEN", ""))) {
            isForeground = true;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        //第一次进入App，接受了弹出的协议，finish
        String firstOpen = SPUtil.getString("IS_FIRST_OPEN", "");
        // Once IS_FIRST_OPEN holds a value, any stop finishes the splash instead of leaving it in
        // the back stack.
        if (!TextUtils.isEmpty(firstOpen)) {
            finish();
            isForeground = false;
        }
    }

    @OnClick(R.id.skip_view)
    public void onViewClicked() {
        enterMainScreen();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The popup is requested on every focus change, gained or lost, anchored on the skip view.
        // runApp restarts the startup flow through afterCreate, and showWeb opens the given url in
        // WebActivity, ignoring mark and title.
        PopupProtocol.showPopupProtocol(SplashActivity.this, findViewById(R.id.skip_view), new IProtocolPopupView() {
            @Override
            public void runApp() {
                afterCreate();
            }
            @Override
            public void showWeb(int mark, String url, String title) {
                WebActivity.newIntent(SplashActivity.this, url);
            }
        });
    }

    @Override
    public void showGdtAd(AdRandomInfoBean data) {
        // This ad type is not rendered here; it only leads to the permission check and then the
        // main screen.
        checkPermissionsThenEnter();
    }

    @Override
    public void showMyAd(AdRandomInfoBean data) {
        // An ad without an id falls back to the permission check; otherwise WelFragment renders it
        // into splash_container.
        if (data == null || TextUtils.isEmpty(data.getAd_id())) {
            checkPermissionsThenEnter();
        } else {
            WelFragment.SplashAD(this, data, R.id.splash_container);
        }
    }
}
