/*
 * Edits a rotating shift schedule passed in under the intent extra "main_click_date": a title, a
 * start date, a cycle length of 2 to 8 days, and a shift type and time range for each day of the
 * cycle. afterCreate reads the record and calls initViews, which binds up to eight day rows to the
 * record's item list. updateDayLayouts then shows the first period rows and creates default items
 * for any row that lacks one. Pickers change the record and its items in place and set modified,
 * and onOkClick flags the items through syncItems before handing the record to RecordSyncer. The
 * finish override, guarded by canFinish, asks before discarding changes.
 */
package com.eldabex.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.R;
import com.eldabex.app.data.RecordSyncer;
import com.eldabex.app.view.dialog.ConfirmDialog;
import com.eldabex.app.entities.ShiftsWorkItem;
import com.eldabex.app.entities.ShiftsWorkRecord;
import com.eldabex.app.toolbar.ToolBarActivity;
import com.eldabex.app.util.LunarCalendar;
import com.eldabex.app.util.StatusBarUtils;
import com.eldabex.app.wheelpicker.datepicker.DateTimePicker;
import com.eldabex.app.wheelpicker.datepicker.NumberRangePicker;
import com.eldabex.app.wheelpicker.datepicker.StringWheelPicker;
import com.eldabex.app.wheelpicker.datepicker.TimeRangePicker;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 添加排班
 */

public class AddShiftsWorkActivity extends ToolBarActivity {
    /**
     * One row for each possible cycle day; the array's length (8) is the upper bound of the period
     * picker, and no more items than rows are ever created.
     */
    private final int[] dayLayoutIds = new int[]{
            R.id.work_day_layout_1, R.id.work_day_layout_2,
            R.id.work_day_layout_3, R.id.work_day_layout_4,
            R.id.work_day_layout_5, R.id.work_day_layout_6,
            R.id.work_day_layout_7, R.id.work_day_layout_8
    };
    /**
     * The schedule being edited; its item list is shared with the row listeners, which change
     * items in place, so nothing is copied back before saving.
     */
    private ShiftsWorkRecord record;
    /**
     * Set by picker changes; finish also sets it when the title text differs from the record's
     * title.
     */
    private boolean modified;
    /**
     * When true, finish closes at once without the discard check; it is set after a save, a
     * delete, a missing record or a confirmed discard.
     */
    private boolean canFinish = false;
    private EditText titleInput;
    private TextView periodText;
    private ArrayList<RelativeLayout> dayLayouts;
    /**
     * Shift type names from R.array.work_type, offered by each row's type picker.
     */
    private String[] workTypes;
    private TextView startDateText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shifts_work;
    }

    /**
     * Must run after record is set, since every row reads record.getItems().
     */
    private void initViews() {
        titleInput = (EditText) findViewById(R.id.text_shifts_title);
        if (this.titleInput != null) {
            if (!StatusBarUtils.isEmpty(record.getTitle())) {
                titleInput.setText(record.getTitle());
            }
        }
        dayLayouts = new ArrayList<>(dayLayoutIds.length);
        final ArrayList<ShiftsWorkItem> items = record.getItems();
        // Rows whose id is not found in the layout are skipped, so dayLayouts position i matches
        // dayLayoutIds[i] only while all rows exist.
        for (int i = 0; i < dayLayoutIds.length; i++) {
            RelativeLayout dayLayout = (RelativeLayout) findViewById(dayLayoutIds[i]);
            if (dayLayout != null) {
                dayLayouts.add(dayLayout);
                TextView dayNoText = (TextView) dayLayout.findViewById(R.id.work_day_text);
                // Rows are numbered i + 1 by default; a row that already has an item shows the
                // item's own day number instead.
                dayNoText.setText(String.format(getString(R.string.work_day_no), (i + 1)));
                TextView dayTitle = (TextView) dayLayout.findViewById(R.id.work_day_title);
                if (i < items.size()) {
                    dayTitle.setText(items.get(i).getTitle());
                    dayNoText.setText(String.format(getString(R.string.work_day_no), items.get(i).getDayNo()));
                }
                // Copied into a final local so the listeners can capture it; the item is looked up
                // at click time, after updateDayLayouts has filled the list for the visible rows.
                final int index = i;
                dayTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringWheelPicker stringWheelPicker = new StringWheelPicker(AddShiftsWorkActivity.this, workTypes);
                        final ShiftsWorkItem workItem = items.get(index);
                        stringWheelPicker.setSelectedItem(workItem.getTitle());
                        stringWheelPicker.setTextSize(16);
                        final TextView tv = (TextView) view;
                        stringWheelPicker.setOnOptionSelectedListener(new StringWheelPicker.OnOptionSelectedListener() {
                            @Override
                            public void onOptionSelected(String option) {
                                // Picking the current title again changes nothing and leaves
                                // modified unset.
                                if (!option.equals(workItem.getTitle())) {
                                    modified = true;
                                    tv.setText(option);
                                    workItem.setTitle(option);
                                    // an already saved item is marked as changed
                                    if (workItem.getIndex() > 0) {
                                        workItem.setFlag(1);
                                    }
                                }
                            }
                        });
                        stringWheelPicker.show();
                    }
                });
                final TextView timeSlotText = (TextView) dayLayout.findViewById(R.id.work_time_slot);
                timeSlotText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final ShiftsWorkItem workItem = items.get(index);
                        TimeRangePicker timeRangePicker = new TimeRangePicker(AddShiftsWorkActivity.this);
                        timeRangePicker.setTimeRange(
                                workItem.getStartTime().Hour, workItem.getStartTime().Minute,
                                workItem.getEndTime().Hour, workItem.getEndTime().Minute);
                        timeRangePicker.setOnTimeRangePickedListener(new TimeRangePicker.OnTimeRangePickedListener() {
                            @Override
                            public void onTimeRangePicked(int fromHour, int fromMinute, int endHour, int endMinute) {
                                // Unlike the type picker, any confirmed pick counts as a change,
                                // even one that repeats the same range.
                                modified = true;
                                workItem.setStartTime(fromHour, fromMinute);
                                workItem.setEndTime(endHour, endMinute);
                                if (workItem.getIndex() > 0)
                                    workItem.setFlag(1);
                                String timeRange = workItem.getStartTime().toString()
                                        + "~" + workItem.getEndTime().toString();
                                timeSlotText.setText(timeRange);
                            }
                        });
                        timeRangePicker.show();
                    }
                });
                // Only rows that already have an item get their time text here; updateDayLayouts
                // creates items without touching any row text.
                if (i < items.size()) {
                    ShiftsWorkItem workItem = items.get(i);
                    String timeRange = workItem.getStartTime().toString()
                            + "~" + workItem.getEndTime().toString();
                    timeSlotText.setText(timeRange);
                }
            }
        }
        periodText = (TextView) findViewById(R.id.work_period);
        updateDayLayouts(record.getPeriod());
        RelativeLayout periodLayout = (RelativeLayout) findViewById(R.id.period_layout);
        if (periodLayout != null) {
            periodLayout.setOnClickListener(this);
        }
        startDateText = (TextView) findViewById(R.id.work_start_date);
        startDateText.setText(record.getStartDate().toShortString());
        RelativeLayout startDateLayout = (RelativeLayout) this.findViewById(R.id.start_date_layout);
        if (startDateLayout != null) {
            startDateLayout.setOnClickListener(this);
        }
    }

    /**
     * Shows rows 0 to period-1 and hides the rest. Items are only appended, never removed, so
     * shrinking the period keeps the hidden items for syncItems to sort out. Example: with period
     * 4 and four items, switching to 2 hides rows 3 and 4 but keeps their items, and going back to
     * 4 shows them again with their earlier titles and times.
     */
    private void updateDayLayouts(int period) {
        periodText.setText(String.valueOf(period));
        ArrayList<ShiftsWorkItem> items = record.getItems();
        for (int i = 0; i < dayLayouts.size(); i++) {
            if (i < period) {
                dayLayouts.get(i).setVisibility(View.VISIBLE);
                if (items.size() <= i) {
                    // A new day defaults to the default shift type, running all day from 00:00 to
                    // 23:59.
                    ShiftsWorkItem workItem = new ShiftsWorkItem();
                    workItem.setDayNo(i + 1);
                    workItem.setTitle(getString(R.string.work_default_type));
                    workItem.setStartTime(0, 0);
                    workItem.setEndTime(23, 59);
                    items.add(workItem);
                }
            } else {
                dayLayouts.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs just before saving and turns row visibility into per-item flags: 1 means changed (set
     * by the pickers), 2 new and 3 remove. It walks from the end, so removing item i never shifts
     * an item not yet visited. Item i is paired with row i.
     */
    private void syncItems() {
        ArrayList<ShiftsWorkItem> items = record.getItems();
        for (int i = items.size() - 1; i >= 0; i--) {
            RelativeLayout dayLayout = dayLayouts.get(i);
            ShiftsWorkItem item = items.get(i);
            if (dayLayout.getVisibility() != View.VISIBLE) {
                // hidden days: saved items are marked for removal, unsaved ones dropped
                if (item.getIndex() > 0) {
                    item.setFlag(3);
                } else {
                    items.remove(i);
                }
            } else if (item.getIndex() <= 0) {
                // visible unsaved items are marked as new
                item.setFlag(2);
                // Only a record that already has an index links its new items to it; a new record
                // skips this step.
                if (record.getIndex() > 0)
                    item.setWorkIndex(record.getIndex());
            }
        }
    }

    private void showToast(int stringId) {
        Toast.makeText(this, getResources().getString(stringId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Validates, normalizes and saves. An empty title shows a dialog, and a title that
     * RecordSyncer reports as existing (checked together with this record's index) shows a toast.
     * Otherwise the record is added or updated, and the screen closes with RESULT_OK.
     */
    @Override
    public void onOkClick() {
        String title = titleInput.getText().toString();
        if (StatusBarUtils.isEmpty(title)) {
            ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.must_input_title));
            dialog.show();
        } else {
            if (RecordSyncer.existsTitle(title, record.getIndex())) {
                showToast(R.string.existed_record);
            } else {
                // The start date is cut to midnight so that only the calendar day is stored.
                record.getStartDate().set(Calendar.HOUR_OF_DAY, 0);
                record.getStartDate().set(Calendar.MINUTE, 0);
                record.getStartDate().set(Calendar.SECOND, 0);
                record.getStartDate().set(Calendar.MILLISECOND, 0);
                if (record.getIsNew()) {
                    record.setTitle(title);
                    // The title is set and the items flagged before add, so the stored record
                    // carries both, along with its creation time.
                    syncItems();
                    record.setCreateTime(Calendar.getInstance());
                    if (RecordSyncer.add(record)) {
                        showToast(R.string.add_record_success);
                        modified = false;
                        // Cleared so that the record counts as stored from now on; canFinish lets
                        // the finish call below skip the discard prompt.
                        record.setIsNew(false);
                        canFinish = true;
                        this.setResult(RESULT_OK, null);
                        this.finish();
                    } else {
                        showToast(R.string.add_fail);
                    }
                } else {
                    record.setTitle(title);
                    syncItems();
                    if (RecordSyncer.update(record)) {
                        showToast(R.string.edit_record_success);
                        modified = false;
                        canFinish = true;
                        this.setResult(RESULT_OK, null);
                        this.finish();
                    } else {
                        // Add and update failures show the same add_fail message and keep the
                        // screen open with the edits intact.
                        showToast(R.string.add_fail);
                    }
                }
            }
        }
    }

    @Override
    protected void afterCreate() {
        record = getIntent().getParcelableExtra("main_click_date");
        // Without a record there is nothing to edit; canFinish makes finish skip the title check,
        // which reads views that initViews never set up.
        if (record == null) {
            canFinish = true;
            this.finish();
        } else {
            setTitle(getResources().getString(R.string.add_work));
            workTypes = getResources().getStringArray(R.array.work_type);
            initViews();
            // A record that is already stored switches the title to edit mode and shows the delete
            // button.
            if (!record.getIsNew()) {
                setTitle(getResources().getString(R.string.edit_work));
                setDeleteButtonVisible(true);
            }
        }
    }

    /**
     * Deletes only a stored record, and only after confirmation; the caller then receives
     * CalendarLogger.RESULT_DELETED instead of RESULT_OK.
     */
    @Override
    public void onDeleteClick() {
        if (!record.getIsNew()) {
            ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.confirm_delete));
            dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(boolean confirmed) {
                    if (confirmed) {
                        if (RecordSyncer.delete(record.getIndex())) {
                            showToast(R.string.delete_success);
                            setResult(CalendarLogger.RESULT_DELETED, null);
                            canFinish = true;
                            AddShiftsWorkActivity.this.finish();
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
     * The save, delete and confirmed-discard paths set canFinish before calling this, so they pass
     * straight through; any other close while edits exist prompts first.
     */
    @Override
    public void finish() {
        if (canFinish) {
            super.finish();
        } else {
            // Title edits are not tracked while typing, so they are detected here by comparing the
            // input text with the record's title.
            if (!titleInput.getText().toString().equals(record.getTitle())) {
                modified = true;
            }
            if (modified) {
                canFinish = false;
                ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.is_cancel_edit));
                dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean confirmed) {
                        if (confirmed) {
                            // The confirmed path calls finish again; canFinish is now true, so the
                            // second call reaches super.finish.
                            AddShiftsWorkActivity.this.canFinish = true;
                            AddShiftsWorkActivity.this.finish();
                        }
                    }
                });
                dialog.show();
            } else {
                super.finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The period picker offers 2 to dayLayoutIds.length days with the current period
            // preselected; the rows are redrawn on every pick, even an unchanged one.
            case R.id.period_layout:
                NumberRangePicker numberRangePicker = new NumberRangePicker(this);
                numberRangePicker.addRange(2, dayLayoutIds.length);
                numberRangePicker.addValue(record.getPeriod());
                numberRangePicker.setOnOptionSelectedListener(new StringWheelPicker.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String option) {
                        int period = Integer.parseInt(option);
                        if (period != record.getPeriod()) {
                            modified = true;
                            record.setPeriod(period);
                        }
                        updateDayLayouts(period);
                    }
                });
                numberRangePicker.show();
                break;
            case R.id.start_date_layout:
                DateTimePicker datePicker = new DateTimePicker(this, DateTimePicker.NORMAL);
                final LunarCalendar startDate = record.getStartDate();
                // Year, month and day are passed in Calendar's field form, and the picked values
                // are compared against the same fields.
                datePicker.setDate(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
                datePicker.setCallback(new DateTimePicker.DateCallback() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        if (startDate.get(Calendar.YEAR) != year ||
                                startDate.get(Calendar.MONTH) != month ||
                                startDate.get(Calendar.DAY_OF_MONTH) != day) {
                            // Only a different day replaces the start date, marks the record
                            // modified and refreshes the shown date.
                            record.setStartDate(new LunarCalendar(year, month, day));
                            modified = true;
                            startDateText.setText(record.getStartDate().toShortString());
                        }
                    }
                });
                datePicker.show();
                break;
        }
    }
}
