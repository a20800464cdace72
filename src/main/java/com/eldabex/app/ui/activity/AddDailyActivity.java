/*
 * Lets the user create or edit one DailyRecord that arrives in the launching intent under
 * "main_click_date". afterCreate copies the record into a time label, a weather icon, a notice
 * switch and two text fields. The time and weather pickers opened from onClick write their choices
 * straight into the record and set changed, while the title, content and switch values are copied
 * in only when onOkClick saves. Saving inserts or updates through RecordDao and closes with
 * RESULT_OK, and deleting closes with CalendarLogger.RESULT_DELETED. finish is overridden to ask
 * before discarding unsaved edits, and the closing flag lets these deliberate exits skip that
 * prompt.
 */
package com.eldabex.app.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.R;
import com.eldabex.app.data.RecordDao;
import com.eldabex.app.view.dialog.ConfirmDialog;
import com.eldabex.app.entities.DailyRecord;
import com.eldabex.app.helper.weather.WeatherIcons;
import com.eldabex.app.monthui.SwitchButton;
import com.eldabex.app.toolbar.ToolBarActivity;
import com.eldabex.app.util.LunarCalendar;
import com.eldabex.app.util.StatusBarUtils;
import com.eldabex.app.wheelpicker.datepicker.DateTimePicker;
import com.eldabex.app.wheelpicker.datepicker.WeatherPicker;

import java.util.Calendar;

public class AddDailyActivity extends ToolBarActivity {
    /**
     * The record being shown. Picker choices change it at once, but typed text and the switch
     * state reach it only in onOkClick.
     */
    private DailyRecord record;

    private TextView timeView;
    private ImageView weatherView;
    private SwitchButton noticeSwitch;
    private EditText titleInput;
    private EditText contentInput;

    /**
     * Marks edits that the field comparison in finish cannot see. These are picker changes, which
     * already live in the record, and a failed save, which has already copied the typed values in.
     */
    private boolean changed = false;
    /**
     * When true, finish closes straight away without checking for unsaved edits. It is set just
     * before each intended close.
     */
    private boolean closing = false;

    private void showToast(int resid) {
        Toast.makeText(this, getResources().getString(resid),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * A blank title opens a dialog and keeps the screen open. RecordDao.titleExists gets the title
     * together with this record's index, and a clash only shows a toast. Otherwise the record is
     * inserted if new or updated if saved, and success closes the screen with RESULT_OK.
     */
    @Override
    public void onOkClick() {
        String title = titleInput.getText().toString();
        if (StatusBarUtils.isEmpty(title)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this,
                    getResources().getString(R.string.must_input_title));
            confirmDialog.show();
        } else {
            String content = contentInput.getText().toString();
            if (RecordDao.titleExists(title, record.getIndex())) {
                // 存在同名的数据
                showToast(R.string.existed_record);
            } else {
                // Only a new record gets a creation time, taken as the current moment; an existing
                // record keeps its stored one.
                if (record.getIsNew()) {
                    record.setTitle(title);
                    record.setContent(content);
                    record.setDisplay(noticeSwitch.isChecked());
                    record.setCreateTime(Calendar.getInstance());
                    if (RecordDao.insert(record)) {
                        showToast(R.string.add_record_success);
                        // changed is cleared and closing is set before finish, so the overridden
                        // finish closes without showing the discard prompt.
                        changed = false;
                        record.setIsNew(false);
                        closing = true;
                        setResult(Activity.RESULT_OK, null);
                        finish();
                        return;
                    }
                } else {
                    record.setTitle(title);
                    record.setContent(content);
                    record.setDisplay(noticeSwitch.isChecked());
                    if (RecordDao.update(record)) {
                        showToast(R.string.edit_record_success);
                        changed = false;
                        closing = true;
                        setResult(Activity.RESULT_OK, null);
                        finish();
                        return;
                    }
                }
                // Reached only when insert or update returns false. The record already holds the
                // typed values, so the edits are marked unsaved for a later finish().
                changed = true;
                showToast(R.string.add_fail);
            }
        }
    }

    @Override
    protected void afterCreate() {
        // The record is the only input, and the views are filled from it below.
        record = getIntent().getParcelableExtra("main_click_date");

        // With no record the screen closes at once. closing is set first so finish does not
        // compare text fields that were never looked up.
        if (record == null) {
            closing = true;
            finish();
        } else {
            setTitle(getResources().getString(R.string.add_daily));

            timeView = (TextView) findViewById(R.id.record_time);
            timeView.setText(record.getRecordTime().toRecordTime());
            timeView.setOnClickListener(this);

            weatherView = (ImageView) findViewById(R.id.record_weather);
            if (weatherView != null) {
                weatherView.setImageResource(WeatherIcons.getIconRes(record
                        .getWeather()));
                weatherView.setOnClickListener(this);
            }
            noticeSwitch = (SwitchButton) findViewById(R.id.switch_notice);
            noticeSwitch.setChecked(record.getDisplay());

            RelativeLayout displayLayout = (RelativeLayout) findViewById(R.id.display_layout);
            if (displayLayout != null) {
                displayLayout.setOnClickListener(this);
            }

            titleInput = (EditText) findViewById(R.id.text_record_title);
            // An empty stored title or content leaves the field as the layout defines it.
            if (titleInput != null && !StatusBarUtils.isEmpty(record.getTitle()))
                titleInput.setText(record.getTitle());

            contentInput = (EditText) findViewById(R.id.text_record_content);
            if (contentInput != null && !StatusBarUtils.isEmpty(record.getContent()))
                contentInput.setText(record.getContent());

            // Only a saved record gets the edit title and the delete button, which matches the
            // check in onDeleteClick.
            if (!record.getIsNew()) {
                setTitle(getResources().getString(R.string.edit_daily));
                // 编辑状态，显示删除按钮
                setDeleteButtonVisible(true);
            }
        }
    }

    @Override
    public void onDeleteClick() {
        // 不为新增时才能删除
        if (!record.getIsNew()) {
            ConfirmDialog dialog = new ConfirmDialog(this,
                    getResources().getString(R.string.confirm_delete));
            dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {

                @Override
                public void onConfirm(boolean result) {
                    if (result) {
                        // The record is deleted by its index. Success sets a distinct result code
                        // so the caller can tell a deletion from a save, while failure leaves the
                        // screen open with a toast.
                        if (RecordDao.delete(record.getIndex())) {
                            showToast(R.string.delete_success);
                            setResult(CalendarLogger.RESULT_DELETED, null);
                            closing = true;
                            finish();
                        } else
                            showToast(R.string.delete_fail);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * With closing false, the current title, content and switch are compared with the record; any
     * difference, or changed already true, shows a confirm dialog instead of closing. Confirming
     * calls super.finish directly, so this check is not run again. For example, a stored title
     * "Trip" edited to "Trips" fails equals and raises the prompt.
     */
    @Override
    public void finish() {
        if (closing)
            super.finish();
        else {
            String title = titleInput.getText().toString();
            String content = contentInput.getText().toString();
            boolean isDisplay = noticeSwitch.isChecked();

            // If the record's title or content is null, an empty field still counts as a change,
            // because String.equals(null) is false.
            if (!title.equals(record.getTitle())
                    || !content.equals(record.getContent())
                    || isDisplay != record.getDisplay())
                changed = true;

            if (changed) {
                closing = false;
                // 显示对话框提示
                ConfirmDialog confirmDialog = new ConfirmDialog(this,
                        getResources().getString(R.string.is_cancel_edit));
                confirmDialog
                        .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(boolean result) {
                                if (result) {
                                    closing = true;
                                    AddDailyActivity.super.finish();
                                }
                            }
                        });
                confirmDialog.show();
            } else
                super.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_daily;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the cases below react to this screen's own
        // views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.display_layout:
                noticeSwitch.setChecked(!noticeSwitch.isChecked());
                break;
            case R.id.record_time:
                // The picker opens on the record's current date and time. Month is passed as the
                // Calendar.MONTH value, and the callback compares it in the same form.
                DateTimePicker mPicker = new DateTimePicker(this, DateTimePicker.HOUR_MINUTE);
                LunarCalendar recordTime = record.getRecordTime();
                mPicker.setDateTime(recordTime.get(Calendar.YEAR),
                        recordTime.get(Calendar.MONTH),
                        recordTime.get(Calendar.DAY_OF_MONTH),
                        recordTime.get(Calendar.HOUR_OF_DAY),
                        recordTime.get(Calendar.MINUTE));
                mPicker.setCallback(new DateTimePicker.DateTimeCallback() {
                    @Override
                    public void onDateTimeSelected(int year, int month, int day,
                            int hour, int minute) {
                        // The callback changes the record's LunarCalendar in place. Only a value
                        // that differs in some field sets changed and refreshes the label. For
                        // example, moving 9:30 to 9:45 differs in MINUTE, so changed becomes true,
                        // while choosing 9:30 again changes nothing.
                        LunarCalendar selectedTime = record.getRecordTime();
                        if (selectedTime.get(Calendar.YEAR) != year
                                || selectedTime.get(Calendar.MONTH) != month
                                || selectedTime.get(Calendar.DAY_OF_MONTH) != day
                                || selectedTime.get(Calendar.HOUR_OF_DAY) != hour
                                || selectedTime.get(Calendar.MINUTE) != minute) {
                            changed = true;

                            selectedTime.set(Calendar.YEAR, year);
                            selectedTime.set(Calendar.MONTH, month);
                            selectedTime.set(Calendar.DAY_OF_MONTH, day);
                            selectedTime.set(Calendar.HOUR_OF_DAY, hour);
                            selectedTime.set(Calendar.MINUTE, minute);
                            timeView.setText(selectedTime.toRecordTime());
                        }
                    }
                });
                mPicker.show();
                break;
            case R.id.record_weather:
                WeatherPicker weatherPicker = new WeatherPicker(this);
                weatherPicker.setSelectedWeather(record.getWeather());
                weatherPicker
                        .setOnWeatherSelectedListener(new WeatherPicker.OnWeatherSelectedListener() {

                            @Override
                            public void onWeatherSelected(int weather) {
                                // Follows the same rule as the time picker: re-selecting the
                                // current weather leaves changed and the icon as they are.
                                if (record.getWeather() != weather) {
                                    changed = true;
                                    record.setWeather(weather);
                                    weatherView
                                            .setImageResource(WeatherIcons.getIconRes(weather));
                                }
                            }
                        });
                weatherPicker.show();
                break;
        }
    }

}
