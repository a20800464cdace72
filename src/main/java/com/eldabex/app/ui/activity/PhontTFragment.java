/*
 * Runs a battery cooling screen: a battery listener shows the current temperature with a small
 * random offset added, and a tap on the start layout goes through a rewarded-ad call before a
 * ten-second snowflake animation. When the countdown ends, the time and a short result phrase are
 * saved to preferences, and the screen shows the raw temperature as cooled, then opens
 * PhontResoutActivity and closes. Any battery update that arrives within seven minutes of the
 * saved time skips straight to that result screen. The BatteryMonitor made in afterCreate is
 * unregistered in onDestroy, which also raises the flag that stops a late countdown from acting.
 */
package com.eldabex.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.PreferenceHelper;
import com.belroVio.libs.utils.ToastUtils;
import com.eldabex.app.R;
import com.eldabex.app.util.AppInfoUtil;

import java.util.Random;

public class PhontTFragment extends BaseActivity {
    @BindView(R.id.PhontT_start_btn)
    TextView PhontT_start_btn;
    @BindView(R.id.im_type)
    ImageView im_type;
    @BindView(R.id.im_loding)
    ImageView im_loding;
    @BindView(R.id.tv_battery_t)
    TextView tvBatteryT;
    @BindView(R.id.ll_PhontT_start_btn)
    View ll_PhontT_start_btn;

    private double batteryTemp;

    /**
     * Seven minutes, 420000 ms: how long after a finished cooling run a battery update sends the
     * user directly to the result screen.
     */
    public static long show_time = 7 * 60 * 1000;  //单位毫秒

    /**
     * 结果短语
     */
    private String resultTemp;
    /**
     * Length of the cooling countdown, 10000 ms; the timer ticks every second but only its finish
     * is used.
     */
    private long countDownMillis = 10 * 1000;
    /**
     * Set in onDestroy and read by the countdown's onFinish, so a countdown that ends after the
     * screen is gone neither writes preferences nor touches views.
     */
    private boolean isDestroyed = false;
    private BatteryMonitor batteryMonitor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phont_t;
    }

    @Override
    protected void initView() {
        im_type.setImageResource(R.drawable.electric_09);
        // The click goes to showAd, so cooling starts only from the ad callbacks.
        ll_PhontT_start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd(v);

            }
        });
    }

    @Override
    protected void afterCreate() {
        // onDestroy calls unregister on this without a null check, so afterCreate must have run
        // before the activity is destroyed.
        batteryMonitor = new BatteryMonitor(mContext);
        batteryMonitor.setListener(new BatteryMonitor.BatteryListener() {
            @Override
            public void onBatteryChanged(Intent intent) {
                batteryTemp = AppInfoUtil.getBatteryTemperature(intent);
                if (batteryTemp != 0) {
                    // discount is 5..34, i.e. 0.5 to 3.4 degrees once scaled by 0.1. resultTemp
                    // keeps the first three characters of discount * 0.1: 12 gives
                    // 1.2000000000000002, cut to "1.2℃", and 5 gives "0.5℃".
                    int discount = 5 + new Random().nextInt(30);
                    resultTemp = String.valueOf(discount * 0.1).substring(0, 3) + "℃";
                    double shownTemp = discount + batteryTemp;
                    // The random offset is added before display. For example, 320 + 12 = 332 gives
                    // "33.2℃", one decimal whatever the whole part (below 10 ℃ too).
                    String temp = String.format("%.1f", shownTemp * 0.1) + "℃";
                    // The threshold 450 applies to the offset value, so the warning appears when
                    // the displayed reading is above 45.0℃.
                    if (shownTemp > 450) {
                        String str = "手机温度为" + temp + ",建议停止充电。";
                        ToastUtils.showToast(mContext, str);
                    }
                    tvBatteryT.setText(temp);

                } else {
                    // A zero reading shows 0℃ and leaves resultTemp as it was; the redirect check
                    // below still runs and, inside the window, shows 0.0℃ as cooled.
                    tvBatteryT.setText("0℃");
                }

                long currentTime = System.currentTimeMillis();
                // The default of 1 means that with no saved cooling time the difference is roughly
                // the current epoch time, far beyond 420000 ms, so no redirect happens.
                long lastTime = PreferenceHelper.getLong(mContext, "ADD_PhontT_KEY", 1L);
                if (currentTime - lastTime <= show_time) {
                    // The raw reading is shown here, without the offset, matching what
                    // finishCooling displays.
                    String temp = String.format("%.1f", batteryTemp * 0.1) + "℃";

                    if (batteryTemp > 450) {
                        String str = "手机温度为" + temp + ",建议停止充电。";
                        ToastUtils.showToast(mContext, str);
                    }
                    tvBatteryT.setText("已降温\n" + temp);
                    //如果充电温度高过450就提醒

                    PhontResoutActivity.start(mContext, temp);
                    // finish() only schedules closing, so the two view updates below still run in
                    // this callback.
                    finish();
                    ll_PhontT_start_btn.setVisibility(View.GONE);
                    im_type.setImageResource(R.drawable.electric_09);
                }
            }

            @Override
            public void onBatteryLow() {

            }

            @Override
            public void onBatteryOkay() {

            }

            @Override
            public void onPowerConnected(Intent intent) {

            }

            @Override
            public void onPowerDisconnected(Intent intent) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        batteryMonitor.unregister();
    }


    @Override
    protected void onResume() {
        super.onResume();
        setShowJlspImage(R.id.ll_PhontT_start_btn, R.id.im_uninstall);
    }


    public void showAd(View  v) {
        // The view id, as a string, is handed to AdUtil.show_Jlsp. Success and load failure both
        // start cooling and hide the button; showSplashAdFail does nothing, leaving the button for
        // another try.
        AdUtil.show_Jlsp(this, v.getId() + "", new IAdShowJlspTypeView() {
            @Override
            public void showSplashAdSuccess() {
                startCooling();
                ll_PhontT_start_btn.setVisibility(View.GONE);
            }

            @Override
            public void showSplashAdFail() {
            }

            @Override
            public void loadAdFail() {
                startCooling();
                ll_PhontT_start_btn.setVisibility(View.GONE);
            }
        });
    }

    private CountDownTimer countDownTimer;

    private void startCooling() {
        im_type.setVisibility(View.GONE);
        tvBatteryT.setText("正在降温中");
        im_loding.setVisibility(View.VISIBLE);

        im_loding.setImageResource(R.drawable.jiangwen_xuehua);
        //动画
        AnimationDrawable anima = (AnimationDrawable) im_loding.getDrawable();
        anima.start();


        countDownTimer = new CountDownTimer(countDownMillis, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // 防止页面已销毁时执行操作
                if (!isDestroyed) {
                    PreferenceHelper.setLong(mContext, "ADD_PhontT_KEY", System.currentTimeMillis());
                    // resultTemp comes from the latest battery update with a nonzero reading, or
                    // is null if there has been none.
                    PreferenceHelper.setString(mContext, "phont_cuccess", resultTemp);
                    finishCooling();
                }
            }
        };
        countDownTimer.start();
    }


    private void finishCooling() {
        try {
            ll_PhontT_start_btn.setVisibility(View.GONE);
            im_type.setImageResource(R.drawable.electric_09);
            im_type.setVisibility(View.VISIBLE);
            im_loding.setVisibility(View.GONE);
            // Uses the raw reading: if it was 320 and an offset of 12 showed 33.2℃ before, the
            // screen now shows 32.0℃ as cooled.
            if (batteryTemp != 0) {
                String temp = String.format("%.1f", batteryTemp * 0.1) + "℃";
                if (batteryTemp > 450) {
                    String str = "手机温度为" + temp + ",建议停止充电。";
                    ToastUtils.showToast(mContext, str);
                }
                tvBatteryT.setText("已降温\n" + temp);

                // After one second on the UI thread, the result screen opens with the same text
                // and this activity closes; with a zero reading, the screen instead stays on 0℃.
                im_loding.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PhontResoutActivity.start(mContext, temp);
                        finish();
                    }
                }, 1000);
            } else {
                tvBatteryT.setText("0℃");
            }
        } catch (Exception e) {
            // Any exception in these view updates is printed and dropped, leaving the screen as it
            // stood.
            e.printStackTrace();
        }

    }

}
