/*
 * Runs the splash screen's own ad. SplashAD places the fragment in a container, and onCreateView
 * loads the ad image and starts a five-second countdown. finishAd posts the fragment itself on
 * EventBus when the countdown ends, when the image is tapped, or right away when there is no ad
 * data. The done flag keeps that post to one per fragment, and cancelTimer stops the countdown
 * when the view goes away.
 */
package com.belroVio.libs.net.MyAdUtils.UI;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.utils.OnClickAdViewUtils;
import com.belroVio.libs.utils.images.ImageManager;
import com.lib.cooby.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 开屏自家广告: 在容器里显示广告图片并倒计时; 点击时先结束(主页在广告页下面), 再按广告链接跳转.
 * 结束时把自己发到 EventBus, 开屏页收到后进入主页
 */
public class WelFragment extends Fragment {

    //广告显示时长
    private static final long AD_MILLIS = 5000;

    /**
     * Set only by SplashAD and not saved in the fragment's arguments, so a fragment rebuilt by the
     * system sees it as null.
     */
    private AdRandomInfoBean bean;
    private CountDownTimer countDownTimer;
    /**
     * Once true, finishAd does nothing, so a tap followed by the timer's onFinish still posts only
     * one event.
     */
    private boolean done = false;

    public static void SplashAD(Activity activity, AdRandomInfoBean bean, int containerId) {
        // Does nothing unless the activity is a FragmentActivity that is not finishing;
        // commitAllowingStateLoss lets the replace go through even after state was saved, and such
        // a fragment then comes back without bean.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        WelFragment welFragment = new WelFragment();
        welFragment.bean = bean;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(containerId, welFragment).commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wel, container, false);
        ImageView imAd = (ImageView) view.findViewById(R.id.im_ad);
        final TextView tvTime = (TextView) view.findViewById(R.id.tv_wel_time);
        if (bean == null) {
            //页面重建后没有广告数据, 直接结束
            finishAd();
            return view;
        }
        new ImageManager(getActivity()).loadUrlImage(bean.getImg_url(), imAd);
        imAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the timer first means no more ticks update the label while the click
                // handling navigates away.
                cancelTimer();
                finishAd();
                OnClickAdViewUtils.btnAd(getActivity(), bean);
            }
        });
        // With 5000 ms in total and a 1000 ms interval, onTick fires about once a second and
        // onFinish ends the ad.
        countDownTimer = new CountDownTimer(AD_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 4200 ms gives (4200 + 999) / 1000
                // = 5, and 3000 ms gives 3, so any positive remainder shows at least 1s.
                tvTime.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                finishAd();
            }
        };
        countDownTimer.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps onTick from writing into a text view that is no longer shown, and
        // keeps onFinish from firing after the view is gone.
        cancelTimer();
    }

    /**
     * Clearing the field makes a second call do nothing.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void finishAd() {
        if (!done) {
            done = true;
            EventBus.getDefault().post(this);
        }
    }
}
