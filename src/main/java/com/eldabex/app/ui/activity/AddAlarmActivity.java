package com.eldabex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.R;
import com.eldabex.app.data.AlarmRecordDao;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.monthui.SwitchButton;
import com.eldabex.app.services.CalendarService;
import com.eldabex.app.toolbar.ToolBarActivity;
import com.eldabex.app.util.LunarCalendar;
import com.eldabex.app.util.StatusBarUtils;
import com.eldabex.app.weekpicker.WeekChoiceDialog;
import com.eldabex.app.wheelpicker.datepicker.DateTimePicker;
import com.eldabex.app.wheelpicker.datepicker.LunarMonthDayPicker;
import com.eldabex.app.wheelpicker.datepicker.StringWheelPicker;
import com.eldabex.app.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 添加/编辑提醒。记录由 "main_click_date" 传入，新记录的 index 为 0。
 * 保存或删除后重启 CalendarService，让它按新的记录排下一次提醒。
 */
public class AddAlarmActivity extends ToolBarActivity {
    private AlarmRecord record;

    private EditText titleInput;
    private EditText contentInput;
    private TextView timeView;
    private TextView typeView;
    private RelativeLayout repeatLayout;
    private TextView repeatView;
    private SwitchButton pauseSwitch;

    private boolean changed = false;
    private boolean closing = false;

    private void showToast(int resid) {
        Toast.makeText(this, getResources().getString(resid), Toast.LENGTH_SHORT).show();
    }

    private void restartService() {
        startService(new Intent(this, CalendarService.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_alarm;
    }

    @Override
    protected void afterCreate() {
        record = getIntent().getParcelableExtra("main_click_date");
        if (record == null) {
            closing = true;
            finish();
            return;
        }
        // 类型名平时由日历页设置，从列表直接进入时这里补上
        if (CalendarLogger.names == null) {
            CalendarLogger.names = getResources().getStringArray(R.array.alarm_type_names);
        }
        setTitle(getResources().getString(R.string.add_alarm));

        titleInput = (EditText) findViewById(R.id.text_alarm_title);
        titleInput.setText(record.getOnlyTitle());
        contentInput = (EditText) findViewById(R.id.text_alarm_content);
        contentInput.setText(record.getContent());

        timeView = (TextView) findViewById(R.id.alarm_time);
        typeView = (TextView) findViewById(R.id.alarm_type);
        repeatLayout = (RelativeLayout) findViewById(R.id.alarm_repeat_layout);
        repeatView = (TextView) findViewById(R.id.alarm_repeat);
        showRecord();
        findViewById(R.id.alarm_time_layout).setOnClickListener(this);
        findViewById(R.id.alarm_type_layout).setOnClickListener(this);
        repeatLayout.setOnClickListener(this);

        pauseSwitch = (SwitchButton) findViewById(R.id.switch_pause);
        pauseSwitch.setChecked(record.getPause());
        findViewById(R.id.pause_layout).setOnClickListener(this);

        if (record.getIndex() > 0) {
            setTitle(getResources().getString(R.string.edit_alarm));
            setDeleteButtonVisible(true);
        }
    }

    /**
     * 每周和农历每月/每年需要另选日子，只有这几种显示重复日期一行
     */
    private void showRecord() {
        LunarCalendar date = new LunarCalendar(record.getYear(), record.getMonth(), record.getDay());
        timeView.setText(date.toShortString() + " " + record.getAlarmTime());
        int type = record.getRepeatType();
        typeView.setText(CalendarLogger.names[CalendarLogger.indexOfFlag(type)]);
        boolean needDays = type == 4 || type == (AlarmRecord.LUNAR | 8) || type == (AlarmRecord.LUNAR | 16);
        repeatLayout.setVisibility(needDays ? View.VISIBLE : View.GONE);
        repeatView.setText(record.getDateString());
    }

    @Override
    public void onOkClick() {
        String title = titleInput.getText().toString();
        if (StatusBarUtils.isEmpty(title)) {
            new ConfirmDialog(this, getResources().getString(R.string.must_input_title)).show();
            return;
        }
        record.setTitle(title);
        record.setContent(contentInput.getText().toString());
        record.setPause(pauseSwitch.isChecked());
        boolean isNew = record.getIndex() <= 0;
        if (isNew ? AlarmRecordDao.insert(record) : AlarmRecordDao.update(record)) {
            showToast(isNew ? R.string.add_record_success : R.string.edit_record_success);
            restartService();
            changed = false;
            closing = true;
            setResult(Activity.RESULT_OK, null);
            finish();
        } else {
            showToast(R.string.add_fail);
        }
    }

    @Override
    public void onDeleteClick() {
        if (record.getIndex() > 0) {
            ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.confirm_delete));
            dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(boolean confirmed) {
                    if (confirmed) {
                        ArrayList<Long> indexes = new ArrayList<>();
                        indexes.add(record.getIndex());
                        if (AlarmRecordDao.delete(indexes)) {
                            showToast(R.string.delete_success);
                            restartService();
                            setResult(CalendarLogger.RESULT_DELETED, null);
                            closing = true;
                            finish();
                        } else {
                            showToast(R.string.delete_fail);
                        }
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * 有未保存的修改时先确认再退出
     */
    @Override
    public void finish() {
        if (closing) {
            super.finish();
            return;
        }
        if (!titleInput.getText().toString().equals(record.getOnlyTitle())
                || !contentInput.getText().toString().equals(record.getContent())
                || pauseSwitch.isChecked() != record.getPause()) {
            changed = true;
        }
        if (changed) {
            ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.is_cancel_edit));
            dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(boolean confirmed) {
                    if (confirmed) {
                        closing = true;
                        AddAlarmActivity.super.finish();
                    }
                }
            });
            dialog.show();
        } else {
            super.finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.pause_layout:
                pauseSwitch.setChecked(!pauseSwitch.isChecked());
                break;
            case R.id.alarm_time_layout:
                DateTimePicker timePicker = new DateTimePicker(this, DateTimePicker.HOUR_MINUTE);
                timePicker.setDateTime(record.getYear(), record.getMonth(), record.getDay(),
                        record.getAlarmTime().Hour, record.getAlarmTime().Minute);
                timePicker.setCallback(new DateTimePicker.DateTimeCallback() {
                    @Override
                    public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
                        if (year != record.getYear() || month != record.getMonth() || day != record.getDay()
                                || hour != record.getAlarmTime().Hour || minute != record.getAlarmTime().Minute) {
                            changed = true;
                            record.setYear(year);
                            record.setMonth(month);
                            record.setDay(day);
                            record.setAlarmTime(hour, minute);
                            showRecord();
                        }
                    }
                });
                timePicker.show();
                break;
            case R.id.alarm_type_layout:
                StringWheelPicker typePicker = new StringWheelPicker(this, CalendarLogger.names);
                typePicker.setSelectedIndex(CalendarLogger.indexOfFlag(record.getRepeatType()));
                typePicker.setTextSize(16);
                typePicker.setWheelIndexListener(new StringWheelPicker.WheelIndexListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        int type = CalendarLogger.flags[index];
                        if (type != record.getRepeatType()) {
                            changed = true;
                            record.setRepeatType(type);
                            showRecord();
                        }
                    }
                });
                typePicker.show();
                break;
            case R.id.alarm_repeat_layout:
                if (record.getRepeatType() == 4) {
                    WeekChoiceDialog weekDialog = new WeekChoiceDialog(this);
                    // 没选过时默认开始日期那天
                    LunarCalendar start = new LunarCalendar(record.getYear(), record.getMonth(), record.getDay());
                    weekDialog.setCheckedMask(record.getWeekMask() != 0 ? record.getWeekMask()
                            : 1 << (start.get(Calendar.DAY_OF_WEEK) - 1));
                    weekDialog.setListener(new WeekChoiceDialog.WeekSelectListener() {
                        @Override
                        public void onWeekSelected(int weekMask) {
                            if (weekMask != record.getWeekMask()) {
                                changed = true;
                                record.setWeekMask(weekMask);
                                showRecord();
                            }
                        }
                    });
                    weekDialog.show();
                } else {
                    LunarMonthDayPicker lunarPicker = new LunarMonthDayPicker(this);
                    if (record.getLunarMonth() > 0) {
                        lunarPicker.setSelection(record.getLunarMonth(), record.getLunarDay());
                    }
                    lunarPicker.setCallback(new LunarMonthDayPicker.LunarMonthDayListener() {
                        @Override
                        public void onLunarSelected(int month, int day) {
                            if (month != record.getLunarMonth() || day != record.getLunarDay()) {
                                changed = true;
                                record.setLunar(month, day);
                                showRecord();
                            }
                        }
                    });
                    lunarPicker.show();
                }
                break;
        }
    }
}
