/*
 * Shows a Wi-Fi boost screen that either plays a timed sequence of eight steps or, if one finished
 * within the last seven minutes, goes straight to a finished state. The choice rests on a
 * timestamp stored under ADD_WIFI_KEY, which is written only when a full sequence reaches its end.
 * The sequence runs on a background thread that sleeps three seconds before each step and hands
 * each step to updateProgress. updateProgress posts the view changes to the UI thread unless the
 * activity has been destroyed. The last step shows the result, saves the timestamp and asks the
 * device manager to kill background apps.
 */
package com.eldabex.app.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.utils.PreferenceHelper;
import com.eldabex.app.R;
import com.eldabex.app.net.net.PublicSp;
import com.eldabex.app.util.DeviceManager;

import java.util.Random;

public class WifiOptimizeAcitivty extends BaseActivity {

    @BindView(R.id.im_logo)
    ImageView imLogo;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_optimize)
    TextView tvOptimize;
    @BindView(R.id.im_show_00)
    ImageView imShow00;
    @BindView(R.id.im_show_01)
    ImageView imShow01;
    @BindView(R.id.im_show_02)
    ImageView imShow02;
    @BindView(R.id.im_show_03)
    ImageView imShow03;
    @BindView(R.id.im_show_04)
    ImageView imShow04;
    @BindView(R.id.im_show_05)
    ImageView imShow05;
    @BindView(R.id.im_show_06)
    ImageView imShow06;
    @BindView(R.id.im_show_07)
    ImageView imShow07;

    /**
     * 7 * 60 * 1000 = 420,000 ms, seven minutes between full runs; it is public and static, so a
     * change applies to every later check.
     */
    public static long optimizeIntervalMillis = 7 * 60 * 1000;
    /**
     * Set in onDestroy and checked by the worker thread before each post, so steps that arrive
     * after the screen closes are dropped.
     */
    private boolean destroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_optimize;
    }

    @Override
    protected void afterCreate() {
        checkAndOptimize();
    }

    private void checkAndOptimize() {
        setTitle("网络增强");
        long currentTimeMillis = System.currentTimeMillis();
        // With the default of 1, a device that has never run the sequence sees a gap of nearly the
        // whole current epoch time, far above the interval, so the sequence plays.
        long lastTimeMillis = PreferenceHelper.getLong(mContext, "ADD_WIFI_KEY", 1);

        // Example: last run at t and now t + 300,000 ms; 420,000 is not less than 300,000, so the
        // result shows without animation. A gap of exactly seven minutes also shows the result;
        // only a strictly longer gap replays.
        if (optimizeIntervalMillis < (currentTimeMillis - lastTimeMillis)) {
            startAnimation();
        } else {
            showOptimizeResult();
        }
    }

    /**
     * Indexes 0 to 7 mark that row checked and set a fixed score for it, rising from 66 to 89; any
     * other index, -1 in practice, finishes the run. The message is shown for every index, but on
     * the final one showOptimizeResult overwrites that text.
     */
    private void updateProgress(final int index, final String message) {
        if (!destroyed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvOptimize.setText("正在优化:" + message);
                    switch (index) {
                        case 0:
                            tvScore.setText("66");
                            imShow00.setImageResource(R.drawable.icon_check);
                            break;
                        case 1:
                            tvScore.setText("72");
                            imShow01.setImageResource(R.drawable.icon_check);
                            break;
                        case 2:
                            tvScore.setText("73");
                            imShow02.setImageResource(R.drawable.icon_check);
                            break;
                        case 3:
                            tvScore.setText("75");
                            imShow03.setImageResource(R.drawable.icon_check);
                            break;
                        case 4:
                            tvScore.setText("79");
                            imShow04.setImageResource(R.drawable.icon_check);
                            break;
                        case 5:
                            tvScore.setText("82");
                            imShow05.setImageResource(R.drawable.icon_check);
                            break;
                        case 6:
                            tvScore.setText("85");
                            imShow06.setImageResource(R.drawable.icon_check);
                            break;
                        case 7:
                            tvScore.setText("89");
                            imShow07.setImageResource(R.drawable.icon_check);
                            break;
                        default:
                            // Saving the time only here means a run left midway keeps the old
                            // timestamp, and the next visit plays the whole sequence again.
                            showOptimizeResult();

                            // 保存本次优化的时间
                            PreferenceHelper.setLong(mContext, "ADD_WIFI_KEY", System.currentTimeMillis());
                            // Frees memory, the step the 优化内存减少网络丢包 row names.
                            DeviceManager mDeviceManager = DeviceManager.getInstance(mContext);
                            mDeviceManager.killBackgroundApps(mContext);
                            break;
                    }
                }
            });
        }
    }

    private void startAnimation() {

        // Each row shows the same loading image until its step replaces it with the check icon.
        Glide.with(mContext).load(R.drawable.acceleator_l).diskCacheStrategy(DiskCacheStrategy.ALL).into(imShow00);
        Glide.with(mContext).load(R.drawable.acceleator_l).diskCacheStrategy(DiskCacheStrategy.ALL).into(imShow01);
        Glide.with(mContext).load(R.drawable.acceleator_l).diskCacheStrategy(DiskCacheStrategy.ALL).into(imShow02);
        Glide.with(mContext).load(R.drawable.acceleator_l).diskCacheStrategy(DiskCacheStrategy.ALL).into(imShow03);
        Glide.with(mContext).load(R.drawable.acceleator_l).diskCacheStrategy(DiskCacheStrategy.ALL).into(imShow04);
        Glide.with(mContext).load(R.drawable.acceleator_l).diskCacheStrategy(DiskCacheStrategy.ALL).into(imShow05);
        Glide.with(mContext).load(R.drawable.acceleator_l).diskCacheStrategy(DiskCacheStrategy.ALL).into(imShow06);
        Glide.with(mContext).load(R.drawable.acceleator_l).diskCacheStrategy(DiskCacheStrategy.ALL).into(imShow07);

        // The thread is not stopped when the activity is destroyed; it sleeps through all nine
        // waits, 27 seconds in total, and the destroyed flag only keeps its posts off the views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    updateProgress(0, "大幅扩展无线网络");

                    Thread.sleep(3000);
                    updateProgress(1, "优化WIFI连接引擎");

                    Thread.sleep(3000);
                    updateProgress(2, "优化无线网络多线程");

                    Thread.sleep(3000);
                    updateProgress(3, "过滤钓鱼WIFI");

                    Thread.sleep(3000);
                    updateProgress(4, "优化内存减少网络丢包");

                    Thread.sleep(3000);
                    updateProgress(5, "优化WIFI/2G/3G网络");

                    Thread.sleep(3000);
                    updateProgress(6, "优化4G网络");

                    Thread.sleep(3000);
                    updateProgress(7, "提高频率调制效率");

                    Thread.sleep(3000);
                    // -1 matches no case, so it reaches the default branch that completes the run.
                    updateProgress(-1, "增强成功！");

                } catch (InterruptedException e) {
                    // An interrupt ends the sequence early, so the final step and the saved
                    // timestamp are skipped.
                    e.printStackTrace();
                }
            }
        }).start();
        imLogo.setImageResource(R.drawable.wifi_logo);
        // The cast requires wifi_logo to be an animation-list drawable; start then runs its
        // frames.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) imLogo.getDrawable();
        mAnimationDrawable.start();

    }

    private void showOptimizeResult() {
        Random random = new Random();
        // nextInt(3) gives 0, 1 or 2, so the stored score is the string 95, 96 or 97, which is
        // then read back from PublicSp for display.
        int i = random.nextInt(3);
        PublicSp.setNetworkScore("" + (95 + i));
        tvScore.setText(PublicSp.getNetworkScore());
        tvOptimize.setText("增强成功！");
        imLogo.setImageResource(R.drawable.icon_signal06);
        imShow00.setImageResource(R.drawable.icon_check);
        imShow01.setImageResource(R.drawable.icon_check);
        imShow02.setImageResource(R.drawable.icon_check);
        imShow03.setImageResource(R.drawable.icon_check);
        imShow04.setImageResource(R.drawable.icon_check);
        imShow05.setImageResource(R.drawable.icon_check);
        imShow06.setImageResource(R.drawable.icon_check);
        imShow07.setImageResource(R.drawable.icon_check);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The worker thread reads this flag before each post.
        destroyed = true;
    }
}
