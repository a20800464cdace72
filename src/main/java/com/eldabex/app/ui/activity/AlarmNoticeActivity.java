package com.eldabex.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.eldabex.app.R;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.ui.adapter.AlarmNoticeAdapter;

import java.util.ArrayList;

/**
 * 通知页面：列出刚到时间的提醒，点通知栏的提醒打开。
 */
public class AlarmNoticeActivity extends Activity {

    public static final String EXTRA_ALARMS = "alarm_notices";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.alarm_notice);
        ArrayList<AlarmRecord> alarms = getIntent().getParcelableArrayListExtra(EXTRA_ALARMS);
        ListView listView = new ListView(this);
        listView.setAdapter(new AlarmNoticeAdapter(this, alarms));
        setContentView(listView);
    }
}
