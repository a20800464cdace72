/*
 * Relays system battery and power broadcasts to a single callback object. setListener stores the
 * listener and registers an inner receiver on the given context for five actions. Each received
 * broadcast is matched by its action and forwarded to the matching listener method; the intent is
 * passed along for battery-changed and for power connect and disconnect. unregister detaches the
 * receiver and must follow a setListener call, because Android rejects unregistering a receiver
 * that was never registered.
 */
package com.eldabex.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 电池监听
 */
public class BatteryMonitor {

    /**
     * 上下文
     */
    private Context appContext;
    /**
     * Created once in the constructor and reused, so the same instance is what setListener
     * registers and unregister removes.
     */
    private BatteryReceiver receiver;
    /**
     * Read on every broadcast; while it is null, broadcasts are received and dropped.
     */
    private BatteryListener listener;

    public BatteryMonitor(Context context) {
        appContext = context;
        receiver = new BatteryReceiver();
    }

    /**
     * 设置监听
     *
     * @param listener 监听
     */
    public void setListener(BatteryListener listener) {
        this.listener = listener;
        if (receiver != null) {
            // Battery-changed is a sticky broadcast, so registering delivers the current battery
            // state to the receiver right away, before any real change happens.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_BATTERY_LOW);
            filter.addAction(Intent.ACTION_BATTERY_OKAY);
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            // Registration happens here rather than in the constructor, so nothing is received
            // until a listener is set.
            appContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * 取消监听
     */
    public void unregister() {
        appContext.unregisterReceiver(receiver);
    }

    /**
     * 电池广播接收器
     */
    private class BatteryReceiver extends BroadcastReceiver {

        /**
         * 接收广播
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            // Only the five registered actions are handled; any other action falls through the
            // switch with no call.
            switch (intent.getAction()) {
                case Intent.ACTION_BATTERY_CHANGED:
                    if (listener != null) {
                        listener.onBatteryChanged(intent);
                    }
                    break;
                case Intent.ACTION_BATTERY_LOW:
                    if (listener != null) {
                        listener.onBatteryLow();
                    }
                    break;
                case Intent.ACTION_BATTERY_OKAY:
                    if (listener != null) {
                        listener.onBatteryOkay();
                    }
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    if (listener != null) {
                        listener.onPowerConnected(intent);
                    }
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    if (listener != null) {
                        listener.onPowerDisconnected(intent);
                    }
                    break;
            }
        }
    }

    /**
     * 电池监听接口
     */
    public interface BatteryListener {
        /**
         * 电池电量改变时调用
         *
         * @param intent Intent
         */
        void onBatteryChanged(Intent intent);

        /**
         * 低电量时调用
         */
        void onBatteryLow();

        /**
         * 电量恢复正常时调用
         */
        void onBatteryOkay();

        /**
         * 连接电源时调用
         *
         * @param intent Intent
         */
        void onPowerConnected(Intent intent);

        /**
         * 断开电源时调用
         *
         * @param intent Intent
         */
        void onPowerDisconnected(Intent intent);
    }
}
