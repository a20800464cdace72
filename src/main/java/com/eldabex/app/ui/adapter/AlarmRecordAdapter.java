/*
 * List adapter for the schedule reminder list: each row shows the date and alarm time, the title,
 * and a toggle that reads checked when the record is not paused. A tap on the toggle flips the
 * record's pause flag, stores it through AlarmRecordDao and, on success, restarts CalendarService
 * and shows a toast. On failure the flag and the toggle go back to their previous state.
 */
package com.eldabex.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.eldabex.app.R;
import com.eldabex.app.data.AlarmRecordDao;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.services.CalendarService;

import java.util.List;

/**
 * Describe: 日程提醒适配器
 *
 */
public class AlarmRecordAdapter extends BaseAdapter {

    private Context context;
    private List<AlarmRecord> alarmRecords;

    public AlarmRecordAdapter(Context context, List<AlarmRecord> alarmRecords) {
        this.context = context;
        this.alarmRecords = alarmRecords;
    }

    @Override
    public int getCount() {
        return alarmRecords == null ? 0 : alarmRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return alarmRecords == null ? null : alarmRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        AlarmRecordViewHolder viewHolder;
        if (view == null) {
            viewHolder = new AlarmRecordViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.alarm_record_item, viewGroup, false);
            viewHolder.dateTimeText = (TextView) view.findViewById(R.id.record_date_time);
            viewHolder.contentText = (TextView) view.findViewById(R.id.txt_date_content);
            viewHolder.pauseToggle = (ToggleButton) view.findViewById(R.id.pause_button);
            viewHolder.titleLayout = (LinearLayout) view.findViewById(R.id.record_title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AlarmRecordViewHolder) view.getTag();
        }

        final AlarmRecord record = alarmRecords.get(position);
        // Joins the date string and the alarm time with a single space, e.g. "<date> <time>".
        viewHolder.dateTimeText.setText(String.format("%s %s", record.getDateString(), record.getAlarmTime().toString()));
        viewHolder.contentText.setText(alarmRecords.get(position).getOnlyTitle());
        // The toggle is the inverse of pause: checked means the reminder is active.
        viewHolder.pauseToggle.setChecked(!record.getPause());
        // A new listener is attached on each bind, so a recycled toggle always acts on the record
        // at this position rather than on an earlier one.
        viewHolder.pauseToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = ((ToggleButton) view).isChecked();
                // A real change shows as isChecked equal to the old pause value. For example,
                // pause=false shows as checked; a tap unchecks it, so isChecked=false equals
                // pause, and the record becomes paused. If the two differ, the flag already
                // matches and nothing happens.
                if (isChecked == record.getPause()) {
                    // The pause flag is changed in memory first. If the database update fails, the
                    // flag and the toggle are restored, and no service is started or toast shown.
                    record.setPause(!isChecked);
                    // 如果更改数据库没问题则发送启动服务
                    if (AlarmRecordDao.update(record)) {
                        // The service is restarted after each stored change, so it works from the
                        // updated pause state.
                        context.startService(new Intent(context, CalendarService.class));
                        // The toast is the title followed by the no_pause text when the reminder
                        // was switched on, or the is_pause text when it was paused.
                        Toast.makeText(context, record.getOnlyTitle() + context.getResources().getString(isChecked ? R.string.no_pause : R.string.is_pause), Toast.LENGTH_SHORT).show();
                    }
                    // 回滚更改pause值
                    else {
                        record.setPause(isChecked);
                        ((ToggleButton) view).setChecked(!isChecked);
                    }
                }
            }
        });

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    private static class AlarmRecordViewHolder {
        TextView dateTimeText;
        TextView contentText;
        ToggleButton pauseToggle;
        LinearLayout titleLayout;
    }
}
