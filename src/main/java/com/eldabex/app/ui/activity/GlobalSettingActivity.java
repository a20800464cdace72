/*
 * Edits the app's global settings on a working object obtained through depthClone. Each picker
 * callback updates that object and the value shown on screen, and sets settingsChanged when the
 * value differs. Nothing is written until onOkClick saves and applies the settings, reloads the
 * primary color, posts a ConstellationPlaceholder event and closes the screen. finish intercepts
 * leaving with pending picker changes and asks for confirmation first. The activity is registered
 * as the click listener on each row layout, and onClick dispatches on the row id.
 */
package com.eldabex.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldabex.app.R;
import com.eldabex.app.data.CalendarDatabase;
import com.eldabex.app.data.RecordSyncer;
import com.eldabex.app.view.dialog.ConfirmDialog;
import com.eldabex.app.colorpicker.dialog.ColorPickerDialog;
import com.eldabex.app.entities.GlobalSetting;
import com.eldabex.app.entities.KeyValue;
import com.eldabex.app.event.ConstellationPlaceholder;
import com.eldabex.app.filepicker.dialog.FilePickerDialog;
import com.eldabex.app.monthui.CalendarColors;
import com.eldabex.app.monthui.SwitchButton;
import com.eldabex.app.toolbar.ToolBarActivity;
import com.eldabex.app.util.StatusBarUtils;
import com.eldabex.app.wheelpicker.datepicker.NumberRangePicker;
import com.eldabex.app.wheelpicker.datepicker.StringWheelPicker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class GlobalSettingActivity extends ToolBarActivity {

    /**
     * Shift choices from RecordSyncer, with an extra entry of index 0 inserted at position 0 for
     * the not-displayed option.
     */
    private ArrayList<KeyValue> workShifts;
    private GlobalSetting settings;
    private TextView themeColorView;
    private TextView workShiftView;
    private TextView ringFileView;
    private TextView ringTimeView;
    private SwitchButton notificationSwitch;

    /**
     * Set only by the four picker callbacks. The two switches do not set it; their state is read
     * only in onOkClick.
     */
    private boolean settingsChanged = false;
    /**
     * Set when a different color is picked. On a confirmed discard it makes finish reload the
     * primary color and post the same event onOkClick posts.
     */
    private boolean colorChanged;
    /**
     * Once true, finish goes straight to super.finish; set by onOkClick and by a confirmed
     * discard.
     */
    private boolean saved = false;
    private SwitchButton debugSwitch;

    /**
     * Linear search that returns the first entry with a matching index, or null when none matches.
     */
    private String getWorkTitle(long index){
        String title = null;
        for (KeyValue keyValue : workShifts){
            if (keyValue.Index == index){
                title = keyValue.Title;
                break;
            }
        }
        return title;
    }

    private void showToast(int resId){
        Toast.makeText(this, getResources().getString(resId),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOkClick() {
        // The switch states are copied into settings only here, just before saving.
        settings.setIsNotification(notificationSwitch.isChecked());
        settings.setIsRecordLog(debugSwitch.isChecked());
        CalendarDatabase.saveGlobalSetting(settings);
        CalendarDatabase.applySetting(this);
        showToast(R.string.set_success);
        settingsChanged = false;
        // Must be set before finish below, so the override closes immediately instead of
        // prompting.
        saved = true;
        setResult(Activity.RESULT_OK,null);
        CalendarColors.loadPrimaryColor();
        EventBus.getDefault().post(new ConstellationPlaceholder());
        finish();
    }

    @Override
    protected void afterCreate() {
        setTitle(getResources().getString(R.string.action_settings));
        // Edits go to the object returned by depthClone and are written back only through
        // saveGlobalSetting in onOkClick.
        settings = CalendarDatabase.getGlobalSetting().depthClone();
        workShifts = RecordSyncer.getWorkShifts();
        workShifts.add(0, new KeyValue(0, getString(R.string.not_display)));

        themeColorView = (TextView) findViewById(R.id.theme_color);
        themeColorView.setBackgroundColor(settings.getPrimaryColor());
        RelativeLayout colorLayout = (RelativeLayout) findViewById(R.id.color_layout);
        if (colorLayout != null) {
            colorLayout.setOnClickListener(this);
        }

        workShiftView = (TextView) findViewById(R.id.display_work);
        Long index = settings.getShiftsWorkIndex();
        // Index 0 is the inserted not-displayed entry, so the layout's default text is kept for
        // it; a title is shown only for a positive index that getWorkTitle finds.
        if (index > 0) {
            String title = getWorkTitle(index);
            if (!StatusBarUtils.isEmpty(title)) {
                workShiftView.setText(title);
            }
        }
        RelativeLayout workLayout = (RelativeLayout) findViewById(R.id.work_layout);
        if (workLayout != null) {
            workLayout.setOnClickListener(this);
        }

        ringFileView = (TextView) findViewById(R.id.ring_file);
        if (!StatusBarUtils.isEmpty(settings.getRingPath())) {
            ringFileView.setText(StatusBarUtils.getFileName(settings.getRingPath()));
        }
        RelativeLayout ringLayout = (RelativeLayout) findViewById(R.id.ring_layout);
        if (ringLayout != null) {
            ringLayout.setOnClickListener(this);
        }

        ringTimeView = (TextView) findViewById(R.id.ring_time);
        ringTimeView.setText(String.valueOf(settings.getRingSeconds()));
        RelativeLayout timeLayout = (RelativeLayout) findViewById(R.id.time_layout);
        if (timeLayout != null) {
            timeLayout.setOnClickListener(this);
        }

        notificationSwitch = (SwitchButton) findViewById(R.id.notification_switch_button);
        notificationSwitch.setChecked(settings.getIsNotification());
        RelativeLayout notificationLayout = (RelativeLayout) findViewById(R.id.notification_layout);
        if (notificationLayout != null) {
            notificationLayout.setOnClickListener(this);
        }

        debugSwitch = (SwitchButton) findViewById(R.id.debug_switch_button);
        debugSwitch.setChecked(settings.getIsRecordLog());
        RelativeLayout debugLayout = (RelativeLayout) findViewById(R.id.debug_layout);
        if (debugLayout != null) {
            debugLayout.setOnClickListener(this);
        }
    }

    /**
     * Three cases: already saved, pending picker changes, or nothing to save. With pending changes
     * a dialog is shown; confirming sets saved and calls finish again, which now takes the first
     * branch. Declining leaves the screen open with the edits intact.
     */
    @Override
    public void finish() {
        if (saved) {
            super.finish();
        }
        else if (settingsChanged) {
            saved = false;
            ConfirmDialog confirmDialog = new ConfirmDialog(this, getResources().getString(R.string.is_cancel_set));
            confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(boolean ok) {
                    if (ok) {
                        saved = true;
                        if (colorChanged) {
                            CalendarColors.loadPrimaryColor();
                            EventBus.getDefault().post(new ConstellationPlaceholder());
                        }
                        finish();
                    }
                }
            });
            confirmDialog.show();
        }
        else {
            super.finish();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.color_layout: {
                final ColorPickerDialog dialog = new ColorPickerDialog(this);
                dialog.setInitColor(settings.getPrimaryColor());
                dialog.setColorListener(new ColorPickerDialog.ColorListener() {
                    @Override
                    public void onColorPicked(@ColorInt int color) {
                        // Picking the same color is ignored. A new color is previewed right away
                        // on the swatch and toolbar, but it is stored only by onOkClick.
                        if (color !=settings.getPrimaryColor()) {
                            settingsChanged = true;
                            settings.setPrimaryColor(color);
                            themeColorView.setBackgroundColor(color);
                            GlobalSettingActivity.super.setToolbarColor(color);
                            //保存后生效
                            colorChanged = true;
                        }
                    }
                });
                dialog.show();
                break;
            }

            case R.id.work_layout: {
                // Parallel arrays: the wheel works with positions, and gIndex maps the chosen
                // position back to the shift index.
                long[] gIndex = new long[workShifts.size()];
                final String[] gTitle = new String[workShifts.size()];
                int i = 0;
                for (KeyValue keyValue : workShifts){
                    gIndex[i] = keyValue.Index;
                    gTitle[i] = keyValue.Title;
                    i ++;
                }

                final StringWheelPicker dialog = new StringWheelPicker(this, gTitle);
                i = 0;
                // Stops at the first position whose index equals the stored shift index, so that
                // row starts out selected.
                for (;i < gTitle.length; i++){
                    if (settings.getShiftsWorkIndex() == gIndex[i]){
                        break;
                    }
                }
                dialog.setSelectedIndex(i);
                dialog.setTextSize(16);
                dialog.setWheelIndexListener(new StringWheelPicker.WheelIndexListener() {
                    @Override
                    public void onIndexSelected(int index) {
                        long shiftIndex = gIndex[index];
                        if (shiftIndex != settings.getShiftsWorkIndex() ) {
                            settingsChanged = true;
                            settings.setShiftsWorkIndex(shiftIndex);
                            workShiftView.setText(gTitle[index]);
                        }
                    }
                });
                dialog.show();
                break;
            }

            case R.id.ring_layout: {
                final FilePickerDialog dialog;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        dialog = new FilePickerDialog(this, 1);
                    } else {
                        dialog = new FilePickerDialog(this, 1);
                    }
                } else {
                    dialog = new FilePickerDialog(this, 1);
                }
                dialog.setShowHidden(false);
                dialog.setShowUpDir(true);
                // Starts from the default root, then moves to the folder of the current ring file
                // when one is set.
                dialog.useDefaultRootPath();
                if (!StatusBarUtils.isEmpty(settings.getRingPath())){
                    dialog.setRootPath(StatusBarUtils.getParentPath(settings.getRingPath()));
                }
                dialog.setFilePickedListener(new FilePickerDialog.FilePickedListener() {
                    @Override
                    public void onFilePicked(String path) {
                        if (!settings.getRingPath().equals(path)) {
                            settingsChanged = true;
                            settings.setRingPath(path);

                            // An empty picked path shows the "none" text instead of a file name.
                            if (StatusBarUtils.isEmpty(path)){
                                ringFileView.setText(getString(R.string.has_no));
                            }else
                                ringFileView.setText(StatusBarUtils.getFileName(path));
                        }
                    }
                });
                dialog.show();
                break;
            }

            case R.id.time_layout: {
                NumberRangePicker dialog = new NumberRangePicker(this);
                // Offers 15 to 180 seconds in steps of 15 (15, 30, …, 180, twelve values); the
                // current setting is passed in through addValue.
                dialog.addRangeWithStep(15,180,15);
                dialog.addValue(settings.getRingSeconds());
                dialog.setOnOptionSelectedListener(new StringWheelPicker.OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(String value) {
                        // The picker returns the chosen number as a string, which is parsed back
                        // to seconds for the comparison.
                        int second = Integer.parseInt(value);
                        if (second != settings.getRingSeconds()) {
                            settingsChanged = true;
                            settings.setRingSeconds(second);
                            ringTimeView.setText(value);
                        }
                    }
                });
                dialog.show();
                break;
            }

            case R.id.notification_layout: {
                // Tapping the row toggles only the switch itself. The new state is neither stored
                // nor marked as changed until onOkClick reads it.
                notificationSwitch.setChecked(!notificationSwitch.isChecked());
                break;
            }

            case R.id.debug_layout: {
                debugSwitch.setChecked(!debugSwitch.isChecked());
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_global_setting;
    }
}
