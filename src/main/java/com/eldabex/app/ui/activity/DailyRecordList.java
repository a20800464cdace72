/*
 * Lists the saved daily records as a timeline, sorted with RecordComparator. A tap opens a record
 * in AddDailyActivity, and on return the row is refreshed or removed depending on the result code.
 * A long press switches the list into multi-select delete mode, and the toolbar OK button, showing
 * a delete icon, then confirms deletion through RecordDao. While in delete mode, finish() leaves
 * that mode instead of closing the screen, provided at least one row is checked.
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
import com.eldabex.app.data.RecordDao;
import com.eldabex.app.view.dialog.ConfirmDialog;
import com.eldabex.app.entities.DailyRecord;
import com.eldabex.app.entities.ICalendarRecord;
import com.eldabex.app.toolbar.ToolBarActivity;
import com.eldabex.app.ui.adapter.CalendarTimeLineAdapter;
import com.eldabex.app.widget.RecordComparator;

import java.util.ArrayList;
import java.util.Collections;

public class DailyRecordList extends ToolBarActivity {

    private ListView recordList;
    private CalendarTimeLineAdapter adapter;
    /**
     * Position of the row last opened for editing, with -1 meaning none yet. It is read when the
     * editor returns.
     */
    private int selectedPosition = -1;
    /**
     * While true, taps no longer open the editor and the OK button deletes the checked rows.
     */
    private boolean inDeleteMode = false;

    /**
     * Passes the record as a Parcelable under the key "main_click_date" and waits for a result
     * with request code 0. The result is handled in onActivityResult.
     */
    private void openRecordEditor(DailyRecord record) {
        Intent intent = new Intent(this, AddDailyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("main_click_date", record);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void initRecordList() {
        recordList = (ListView) findViewById(R.id.record_list);
        if (recordList != null) {
            recordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // Both conditions are checked so that taps made during multi-select only
                    // toggle checks and never open the editor.
                    if (adapter != null && !inDeleteMode) {
                        Object obj = adapter.getItem(position);
                        if (obj != null) {
                            selectedPosition = position;
                            openRecordEditor((DailyRecord) obj);
                        }
                    }
                }
            });

            // Any long press enters delete mode and shows the OK button. Returning false leaves
            // the long press unconsumed.
            recordList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                    inDeleteMode = true;
                    recordList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    setOkButtonVisible(true);
                    return false;
                }
            });
        }

        loadRecords();
    }

    /**
     * The records are copied into an ICalendarRecord list so RecordComparator can sort them. A new
     * adapter is then built over the sorted copy.
     */
    private void loadRecords() {
        ArrayList<DailyRecord> records = RecordDao.getRecords();
        ArrayList<ICalendarRecord> list = new ArrayList<>();
        list.addAll(records);
        Collections.sort(list, new RecordComparator());
        adapter = new CalendarTimeLineAdapter(this, true, list);
        recordList.setAdapter(adapter);
    }

    /**
     * Does nothing outside delete mode. With nothing checked it shows a toast, and otherwise it
     * asks for confirmation before deleting.
     */
    @Override
    public void onOkClick() {
        if (inDeleteMode) {
            if (recordList.getCheckedItemCount() <= 0) {
                Toast.makeText(this,
                        getResources().getString(R.string.please_select_delete_item),
                        Toast.LENGTH_SHORT).show();
            } else {
                ConfirmDialog dialog = new ConfirmDialog(this,
                        getResources().getString(R.string.confirm_delete));
                dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean confirmed) {
                        if (confirmed) {
                            // Each checked id is treated as an adapter position and cast to int.
                            // The record's own index, not that position, is what RecordDao deletes
                            // by.
                            long[] checkedIds = recordList.getCheckedItemIds();
                            ArrayList<Long> deletedIndex = new ArrayList<>(checkedIds.length);

                            for(long id : checkedIds) {
                                DailyRecord record = (DailyRecord) adapter.getItem((int) id);
                                if(record != null) deletedIndex.add(record.getIndex());
                            }

                            // The UI is updated only when the DAO reports success. On failure,
                            // delete mode and the checked rows stay as they were.
                            if(RecordDao.deleteRecords(deletedIndex)) {
                                Toast.makeText(DailyRecordList.this,
                                        getResources().getString(R.string.delete_success),
                                        Toast.LENGTH_SHORT).show();

                                inDeleteMode = false;
                                setOkButtonVisible(false);
                                recordList.setChoiceMode(ListView.CHOICE_MODE_NONE);

                                // Removing from the last checked id back to the first keeps the
                                // lower positions stable. With checked 1 and 3, removing 3 and
                                // then 1 removes the right rows, whereas removing 1 first would
                                // shift old row 3 to 2.
                                for(int i=checkedIds.length-1;i>=0;i--) {
                                    adapter.removeRecord((int) checkedIds[i]);
                                }
                                // Setting the adapter again redraws the list after the removals.
                                recordList.setAdapter(adapter);
                            } else {
                                Toast.makeText(DailyRecordList.this,
                                        getResources().getString(R.string.delete_fail),
                                        Toast.LENGTH_SHORT).show();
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
        setTitle(getResources().getString(R.string.action_daily));
        setOkButtonVisible(false);
        setOkButtonIcon(R.drawable.icon_delete);

        initRecordList();
    }

    @Override
    public void finish(){
        // Back pressed during delete mode with rows checked only leaves the mode and redraws the
        // list. If no rows are checked, or delete mode is off, the screen closes with RESULT_OK
        // and a reverse slide animation.
        if(inDeleteMode && recordList.getCheckedItemCount() > 0){
            inDeleteMode = false;
            setOkButtonVisible(false);
            recordList.setChoiceMode(ListView.CHOICE_MODE_NONE);
            recordList.setAdapter(adapter);
        }else {
            setResult(RESULT_OK, null);
            super.finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_list;
    }

    /**
     * Only one request code is ever used, so every result applies to the row at selectedPosition.
     * RESULT_OK reloads that record by its index from RecordDao and replaces the row.
     * CalendarLogger.RESULT_DELETED removes the row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (selectedPosition >= 0) {

            if (resultCode == RESULT_OK) {

                Object obj = adapter.getItem(selectedPosition);
                if(obj != null) {
                    DailyRecord editedObj = (DailyRecord) obj;
                    long editedIndex = editedObj.getIndex();
                    DailyRecord record = RecordDao.getRecordByIndex(editedIndex);
                    adapter.replaceRecord(selectedPosition,record);
                    recordList.setAdapter(adapter);
                }

            } else if (resultCode == CalendarLogger.RESULT_DELETED) {
                adapter.removeRecord(selectedPosition);
                recordList.setAdapter(adapter);
            }
        }
    }

}
