/*
 * Settings tab fragment that opens the daily, alarm, shift-work and global settings screens for a
 * result and the about screen without one, then hands each returned result to any CalendarActivity
 * fragment in the same activity. The toolbar is stretched under the status bar once after
 * creation. It is recoloured from CalendarColors.primaryColor whenever a ConstellationPlaceholder
 * event arrives on the main thread.
 */
package com.eldabex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseFragment;
import com.eldabex.app.R;
import com.eldabex.app.monthui.CalendarColors;
import com.eldabex.app.util.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.eldabex.app.event.ConstellationPlaceholder;

public class SettingFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private void openSettings() {
        // Request code 3 marks a return from the global settings screen; the bundle attached here
        // is empty.
        Intent settingIntent = new Intent(mContext, GlobalSettingActivity.class);
        Bundle bundle = new Bundle();
        settingIntent.putExtras(bundle);
        startActivityForResult(settingIntent, 3);
    }

    @Override
    protected void afterCreate() {
        // The toolbar sits behind the status bar, so its height grows by the status bar height and
        // the same amount becomes top padding, keeping its content below the bar; a 56 px toolbar
        // under a 24 px status bar becomes 80 px tall with 24 px of top padding.
        if (mToolbar != null) {
            int statusHeight = StatusBarUtils.getStatusBarHeight(mContext);
            mToolbar.getLayoutParams().height += statusHeight;
            mToolbar.setPadding(mToolbar.getPaddingLeft(), statusHeight,
                    mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
            mToolbar.setBackgroundColor(CalendarColors.primaryColor);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_setting;
    }


    @Override
    public void onClick(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConstellationEvent(ConstellationPlaceholder event) {
        // Re-applies the current CalendarColors.primaryColor, which may have changed since
        // afterCreate set it.
        mToolbar.setBackgroundColor(CalendarColors.primaryColor);
    }

    /**
     * The lists and settings report to the calendar tab, which reloads its month.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code passes through unchanged, so the receiving fragment can tell which list
        // (0, 1, 2) or the settings screen (3) returned.
        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CalendarActivity) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick({R.id.action_daily, R.id.action_alarm_clock, R.id.action_shifts_work, R.id.action_settings, R.id.action_about})
    public void onViewClicked(View view) {
        Intent intent;
        // Request codes 0 to 2 identify the three record lists. The about screen is started
        // plainly, so its return never reaches onActivityResult.
        switch (view.getId()) {
            case R.id.action_daily:
                intent = new Intent(mContext, DailyRecordList.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.action_alarm_clock:
                intent = new Intent(mContext, AlarmRecordList.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.action_shifts_work:
                intent = new Intent(mContext, ShiftsWorkRecordList.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.action_settings:
                openSettings();
                break;
            case R.id.action_about:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            default:
                break;
        }
    }
}
