/*
 * Lists every shift-work record; tapping a row opens the editor for it, and a long press switches
 * the list into multi-choice delete mode, confirmed through the toolbar OK button.
 * selectedPosition remembers the tapped row, so the editor's result can replace or remove just
 * that row. inDeleteMode gates taps, the OK action and the back behaviour. After deletions and
 * edits the adapter is set on the list again so the rows redraw, and when the screen does close it
 * reports RESULT_OK.
 */
package com.eldabex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.eldabex.app.R;
import com.eldabex.app.data.RecordSyncer;
import com.eldabex.app.CalendarLogger;
import com.eldabex.app.view.dialog.ConfirmDialog;
import com.eldabex.app.entities.ShiftsWorkRecord;
import com.eldabex.app.toolbar.ToolBarActivity;
import com.eldabex.app.ui.adapter.ShiftsWorkTimeLineAdapter;

import java.util.ArrayList;

public class ShiftsWorkRecordList extends ToolBarActivity {
    private ShiftsWorkTimeLineAdapter adapter;
    /**
     * Position of the last row opened in the editor. It is -1 until a row is tapped, and
     * onActivityResult ignores results while it is negative.
     */
    private int selectedPosition = -1;
    private ListView recordListView;
    /**
     * True while rows are being checked for deletion; taps then no longer open the editor.
     */
    private boolean inDeleteMode = false;

    private void openEditor(ShiftsWorkRecord record) {
        Intent intent = new Intent(this,AddShiftsWorkActivity.class);
        Bundle bundle = new Bundle();
        // The record travels as a Parcelable under the key main_click_date; request code 2 is the
        // one onActivityResult matches.
        bundle.putParcelable("main_click_date", record);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void initListView() {
        recordListView = (ListView) findViewById(R.id.record_list);
        if (recordListView != null) {
            recordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps are ignored in delete mode, so checking a row does not also open it.
                    if (adapter != null && !inDeleteMode) {
                        Object item = adapter.getItem(position);
                        if (item != null) {
                            selectedPosition = position;
                            openEditor((ShiftsWorkRecord) item);
                        }
                    }
                }
            });
            recordListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // Choice mode becomes multiple and the OK button, set to the delete icon in
                    // afterCreate, appears; returning false leaves the long-press event
                    // unconsumed.
                    inDeleteMode = true;
                    recordListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    setOkButtonVisible(true);
                    return false;
                }
            });
        }
        loadRecords();
    }

    private void loadRecords() {
        ArrayList<ShiftsWorkRecord> shiftsRecords = RecordSyncer.queryAllShiftsRecords();
        adapter = new ShiftsWorkTimeLineAdapter(this, shiftsRecords);
        recordListView.setAdapter(adapter);
    }

    @Override
    public void onOkClick() {
        if (inDeleteMode) {
            // With nothing checked, a toast asks for a selection and no dialog is shown.
            if (recordListView.getCheckedItemCount() <= 0) {
                Toast.makeText(this, getResources().getString(R.string.please_select_delete_item), Toast.LENGTH_SHORT).show();
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, getResources().getString(R.string.confirm_delete));
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(boolean confirm) {
                        if (confirm) {
                            // Each checked item id is used as an adapter position to look up the
                            // record, and the record's own index is what RecordSyncer deletes by.
                            long[] selectedIds = recordListView.getCheckedItemIds();
                            ArrayList<Long> deleteRecords =  new ArrayList<>(selectedIds.length);
                            for (long id: selectedIds) {
                                ShiftsWorkRecord record = (ShiftsWorkRecord) adapter.getItem((int) id);
                                if (record != null) {
                                    deleteRecords.add(record.getIndex());
                                }
                            }
                            boolean deleteSuccess = RecordSyncer.deleteShiftsRecords(deleteRecords);
                            if (deleteSuccess) {
                                Toast.makeText(ShiftsWorkRecordList.this, getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                                inDeleteMode = false;
                                setOkButtonVisible(false);
                                recordListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
                                // Rows are removed from the last id to the first, so with ids in
                                // ascending order each removal leaves the positions still to be
                                // removed unchanged; for ids {1, 3}, row 3 goes before row 1.
                                for (int i = selectedIds.length - 1; i >= 0; --i) {
                                    adapter.removeRecord((int) selectedIds[i]);
                                }
                                recordListView.setAdapter(adapter);
                            } else {
                                // On failure the list stays in delete mode with its selection
                                // intact, so the delete can be tried again.
                                Toast.makeText(ShiftsWorkRecordList.this, getResources().getString(R.string.delete_fail), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                confirmDialog.show();
            }
        }
    }

    @Override
    protected void afterCreate() {
        setTitle(getResources().getString(R.string.action_work_list));
        setOkButtonVisible(false);
        setOkButtonIcon(R.drawable.icon_delete);
        initListView();
    }

    @Override
    public void finish() {
        // Back in delete mode with rows checked leaves delete mode instead of closing. With
        // nothing checked, or outside delete mode, the screen closes with RESULT_OK and a
        // slide-back animation.
        if (inDeleteMode && recordListView.getCheckedItemCount() > 0) {
            inDeleteMode = false;
            setOkButtonVisible(false);
            recordListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            recordListView.setAdapter(adapter);
        } else {
            setResult(Activity.RESULT_OK, null);
            super.finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only editor results (code 2) for a remembered row matter. RESULT_OK re-reads that record
        // by its index and swaps it into the same row, and CalendarLogger.RESULT_DELETED drops the
        // row; any other result code changes nothing.
        if (selectedPosition >= 0 && requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                Object item = adapter.getItem(selectedPosition);
                if (item != null) {
                    ShiftsWorkRecord shiftsWorkRecord = RecordSyncer.queryShiftsRecord(((ShiftsWorkRecord) item).getIndex());
                    adapter.replaceRecord(selectedPosition, shiftsWorkRecord);
                    recordListView.setAdapter(adapter);
                }
            } else if (resultCode == CalendarLogger.RESULT_DELETED) {
                adapter.removeRecord(selectedPosition);
                recordListView.setAdapter(adapter);
            }
        }
    }

}
