/*
 * Lists every alarm record from AlarmRecordDao and lets the user open one or delete several. A tap
 * opens AddAlarmActivity for result with the record under "main_click_date", and onActivityResult
 * reloads the list when that screen saved or deleted. A long press switches to edit mode: multiple
 * choice, with the OK button showing a delete icon, and onOkClick deletes the checked records
 * after confirmation. While rows are checked, finish leaves edit mode instead of closing.
 */
package com.eldabex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.R;
import com.eldabex.app.data.AlarmRecordDao;
import com.eldabex.app.view.dialog.ConfirmDialog;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.services.CalendarService;
import com.eldabex.app.toolbar.ToolBarActivity;
import com.eldabex.app.ui.adapter.AlarmRecordAdapter;

import java.util.ArrayList;

/**
 * 显示闹钟记录列表
 */

public class AlarmRecordList extends ToolBarActivity {
    private AlarmRecordAdapter recordAdapter;
    private ListView recordListView;
    /**
     * Position of the last opened row; it stays -1 until a row is opened, and onActivityResult
     * reloads only after that.
     */
    private int selectedPosition = -1;
    /**
     * True while rows are being checked for deletion; taps then stop opening records.
     */
    private boolean editMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_list;
    }

    private void openRecord(AlarmRecord record) {
        Intent intent = new Intent(this, AddAlarmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("main_click_date", record);
        intent.putExtras(bundle);
        // Request code 0 is not checked in onActivityResult; the result code alone decides whether
        // to reload.
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void initViews() {
        recordListView = (ListView) findViewById(R.id.record_list);
        if (recordListView != null) {
            recordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (recordAdapter != null && !editMode) {
                        Object record = recordAdapter.getItem(position);
                        if (record != null) {
                            selectedPosition = position;
                            openRecord((AlarmRecord) record);
                        }
                    }
                }
            });

            recordListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Enters edit mode; returning false leaves the long press unconsumed by this
                    // listener.
                    editMode = true;
                    recordListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    setOkButtonVisible(true);
                    return false;
                }
            });
        }
        loadRecords();
    }

    /**
     * Builds a new adapter on each call from a fresh query of all records.
     */
    private void loadRecords() {
        ArrayList<AlarmRecord> recordList = AlarmRecordDao.getAll();
        recordAdapter = new AlarmRecordAdapter(this, recordList);
        recordListView.setAdapter(recordAdapter);
    }

    @Override
    public void onOkClick() {
        // Outside edit mode the OK button does nothing; it is hidden then anyway.
        if (editMode) {
            if (recordListView.getCheckedItemCount() <= 0) {
                Toast.makeText(AlarmRecordList.this, getResources().getString(R.string.please_select_delete_item), Toast.LENGTH_SHORT).show();
            } else {
                ConfirmDialog dialog = new ConfirmDialog(AlarmRecordList.this, getResources().getString(R.string.confirm_delete));
                dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean confirmed) {
                        if (confirmed) {
                            // Each checked id is used as an adapter position, which relies on the
                            // adapter giving positions as item ids; the records' own indexes are
                            // then collected for one batch delete.
                            long[] ids = recordListView.getCheckedItemIds();
                            ArrayList<Long> indexes = new ArrayList<>(ids.length);
                            for (long id : ids) {
                                AlarmRecord record = (AlarmRecord) recordAdapter.getItem((int) id);
                                if (record != null) {
                                    indexes.add(record.getIndex());
                                }
                            }
                            if (AlarmRecordDao.delete(indexes)) {
                                Toast.makeText(AlarmRecordList.this, getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                                editMode = false;
                                setOkButtonVisible(false);
                                recordListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
                                // reloading drops the deleted rows and redraws without check marks
                                loadRecords();
                                startService(new Intent(AlarmRecordList.this, CalendarService.class));
                            } else {
                                Toast.makeText(AlarmRecordList.this, getResources().getString(R.string.delete_fail), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    protected void afterCreate() {
        setTitle(getResources().getString(R.string.action_alarm_clock));
        setOkButtonVisible(false);
        setOkButtonIcon(R.drawable.icon_delete);
        initViews();
    }

    /**
     * With rows checked, this only leaves edit mode and resets the adapter to clear the checks.
     * With none checked, even in edit mode, the screen closes with RESULT_OK and a slide-right
     * transition.
     */
    @Override
    public void finish() {
        if (editMode && recordListView.getCheckedItemCount() > 0) {
            editMode = false;
            setOkButtonVisible(false);
            recordListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            recordListView.setAdapter(recordAdapter);
        } else {
            this.setResult(RESULT_OK, null);
            super.finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Reloads after RESULT_OK or CalendarLogger.RESULT_DELETED from the edit screen, once any row
     * has been opened; other result codes, such as a cancel, leave the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (selectedPosition >= 0) {
            if (resultCode == RESULT_OK) {
                loadRecords();
            } else if (resultCode == CalendarLogger.RESULT_DELETED) {
                loadRecords();
            }
        }
    }
}
