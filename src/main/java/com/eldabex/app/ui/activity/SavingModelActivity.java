/*
 * Runs a power saving screen: on creation it reads the sticky battery broadcast to show the charge
 * level and a matching battery image, and restores the saving switch from the isOpenSDMS
 * preference. Tapping the switch row goes through a rewarded-ad call, then toggleSaving flips the
 * state and applies DeviceManager network and brightness settings at once. Two seconds later it
 * saves "1" or "0", updates the texts and closes the loading dialog. powerSaver and loadingDialog
 * are set in afterCreate and must exist before toggleSaving or setMode runs; the last mode set is
 * what the popup opened from the on-state text receives.
 */
package com.eldabex.app.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.widgets.LoadingDialog;
import com.eldabex.app.R;
import com.eldabex.app.ui.protocolPopup.PopupSavingModel;
import com.eldabex.app.util.AppInfoUtil;
import com.eldabex.app.util.StatusBarUtils;
import com.eldabex.app.util.DeviceManager;
import com.eldabex.app.util.QQCreditPrefs;

public class SavingModelActivity extends BaseActivity {
    @BindView(R.id.tv_6)
    TextView tvElectric;
    @BindView(R.id.imv_animation)
    ImageView imv_animation;
    @BindView(R.id.imv_1)
    ImageView imv_1;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_if_open)
    TextView tv_if_open;
    @BindView(R.id.tv_open_before)
    TextView tv_open_before;
    @BindView(R.id.tv_open_after)
    TextView tv_open_after;
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;

    /**
     * Defaults to 1, changes only through setMode, and is passed to PopupSavingModel when the
     * on-state text is tapped.
     */
    private int mode = 1;

    /**
     * Preference key for the saving switch: "1" means on and "0" means off, and it is read with
     * "0" as the default.
     */
    private String key = "isOpenSDMS";
    /**
     * In-memory switch state; it starts false, so the restore in afterCreate is a single toggle to
     * true.
     */
    private boolean isSaving;

    private DeviceManager powerSaver;

    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saving_model;
    }

    /**
     * 电池信息初始化
     */
    private void updateBatteryInfo() {
        // Besides filling the battery display, this is where powerSaver is assigned, so it must
        // run before toggleSaving or setMode.
        powerSaver = DeviceManager.getInstance(mContext);
        IntentFilter battery_filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver just returns the current sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        Intent battery_intent = getApplication().registerReceiver(null, battery_filter);
        // EXTRA_LEVEL, the charge level, is used below as a percentage and defaults to 0 if absent.
        int level = battery_intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        updateBatteryIcon(level);
        SpannableString string = new SpannableString(AppInfoUtil.formatBatteryLevel(level));
        // Both spans set 30 px text on the fixed character ranges 2..4 and 6..7, so the formatted
        // level must be at least seven characters long, or setSpan throws.
        string.setSpan(new AbsoluteSizeSpan(30), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new AbsoluteSizeSpan(30), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextUtils.concat keeps the spans of the level text after the plain resource prefix.
        tv_5.setText(TextUtils.concat(mContext.getString(R.string.battery_info_status_charging_new_2), string));
        tvElectric.setText(level + "%");
    }

    PopupSavingModel popup;

    private void toggleSaving() {

        // The flag flips at once, while the visible state and preference follow two seconds later,
        // so a second toggle in between acts on the new value.
        isSaving = !isSaving;

        loadingDialog.showDialog();

        if (isSaving) {

            // Runs on imv_1's handler after 2000 ms; the DeviceManager calls below run
            // immediately, before this.
            imv_1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        QQCreditPrefs.saveString(key, "1");
                        // hours is 1 or 2 and minutes is 1..40, so the text ranges from 1 h 1 min to
                        // 2 h 40 min.
                        int hours = (int) (Math.random() * 2) + 1;
                        int minutes = (int) (Math.random() * 40) + 1;
                        tv_if_open.setText("已延长" + hours + "小时" + minutes + "分钟");
                        tv_open_before.setVisibility(View.GONE);
                        tv_open_after.setVisibility(View.VISIBLE);
                        imv_1.setImageResource(R.drawable.intelligent_switch_no);
                        loadingDialog.dismiss();
                    } catch (Exception e) { e.printStackTrace(); }

            }
        }, 2000);

            // Both branches end with auto brightness off and brightness at 60; only this branch
            // also enables Wi-Fi and mobile data.
            powerSaver.enableWifi();
            powerSaver.enableMobileData();
            DeviceManager.disableAutoBrightness();
            DeviceManager.setScreenBrightness(60);

        } else {
            imv_1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Saving "0" means the next afterCreate leaves the switch off.
                    QQCreditPrefs.saveString(key, "0");
                    tv_if_open.setText("未开启");
                    tv_open_before.setVisibility(View.VISIBLE);
                    tv_open_after.setVisibility(View.GONE);
                    imv_1.setImageResource(R.drawable.intelligent_switch_off);
                    loadingDialog.dismiss();
                }
            }, 2000);

            DeviceManager.disableAutoBrightness();
            DeviceManager.setScreenBrightness(60);

        }
    }

    /**
     * 更新电池图标
     */
    private void updateBatteryIcon(int level) {
        // Logs the level to standard output on every call.
        System.out.println("============" + level);

        // For example, 55 falls in 51..60 and shows battery_3, and 31 to 50 share battery_2. A
        // level of 0, negatives and values over 100 match no branch and leave the previous image.
        if (level > 90 && level <= 100) {
            imv_animation.setImageResource(R.drawable.battery_7);
        } else if (level > 80 && level <= 90) {
            imv_animation.setImageResource(R.drawable.battery_6);
        } else if (level > 70 && level <= 80) {
            imv_animation.setImageResource(R.drawable.battery_5);
        } else if (level > 60 && level <= 70) {
            imv_animation.setImageResource(R.drawable.battery_4);
        } else if (level > 50 && level <= 60) {
            imv_animation.setImageResource(R.drawable.battery_3);
        } else if (level > 30 && level <= 50) {
            imv_animation.setImageResource(R.drawable.battery_2);
        } else if (level > 0 && level <= 30) {
            imv_animation.setImageResource(R.drawable.battery_1);
        }
    }


    /**
     * 设置模式。1 打开网络并将亮度设为 60，其他值关闭网络、蓝牙等并将亮度设为 0
     */
    public void setMode(int mode) {
        // The dialog shows now and is dismissed after 2000 ms whichever branch runs; the settings
        // themselves are applied at once.
        loadingDialog.showDialog();
        this.mode = mode;
        if (mode == 1) {
            imv_1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 2000);

            powerSaver.enableWifi();
            powerSaver.enableMobileData();
            DeviceManager.disableAutoBrightness();
            DeviceManager.setScreenBrightness(60);
        } else {
            // Any mode other than 1, including 0 or negatives, takes this branch.
            imv_1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 2000);

            powerSaver.disableWifi();
            powerSaver.disableMobileData();
            powerSaver.disableBluetooth();
            powerSaver.blinkTorch();
            powerSaver.refreshGpsState();
            DeviceManager.disableAutoBrightness();
            DeviceManager.setScreenBrightness(0);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void afterCreate() {
        // Top padding equal to the status bar height pushes the toolbar below it.
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        updateBatteryInfo();
        // Created after updateBatteryInfo but before the delayed restore, which needs both this
        // dialog and powerSaver.
        loadingDialog = LoadingDialog.newInstance();
        loadingDialog.init(mContext);

        // Restores the on state 500 ms later by calling toggleSaving directly, with no ad. That
        // call reapplies the device settings, writes "1" again and shows a fresh random extension
        // text.
        if ("1".equals(QQCreditPrefs.getString2(key, "0"))) {
            imv_1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleSaving();
                }
            }, 500);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        setShowJlspImage(R.id.ll_3, R.id.im_shengdian);
    }
    @OnClick({R.id.iv_back, R.id.ll_3, R.id.tv_open_after})
    public void onViewClicked(View view) {
        // The loading text is set on every click, including back.
        loadingDialog.setLoadText(mContext.getString(R.string.loading_modle));
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_3:
                showAd(view);
                break;

            case R.id.tv_open_after:
                // A new popup is built for each tap with the current mode; the field keeps it so
                // the key listener can dismiss it.
                popup = new PopupSavingModel(SavingModelActivity.this, mode);
                // Focusable so that its content view receives key events; back dismisses the popup
                // and is consumed, while other keys pass on.
                popup.setFocusable(true);
                popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                popup.getContentView().setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            popup.dismiss();
                            return true;
                        } else {
                            return false;
                        }
                    }
                });

                break;
        }
    }


    public void showAd(View v) {
        // Success or load failure of the ad call toggles the switch, while showSplashAdFail does
        // nothing and the state stays as it was.
        AdUtil.show_Jlsp(this, v.getId() + "", new IAdShowJlspTypeView() {
            @Override
            public void showSplashAdSuccess() {
                toggleSaving();
            }
            @Override
            public void showSplashAdFail() {

            }

            @Override
            public void loadAdFail() {
                toggleSaving();
            }
        });
    }

}
