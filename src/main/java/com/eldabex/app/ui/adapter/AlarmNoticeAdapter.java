/*
 * List adapter for the notification page: each row shows an AlarmRecord's toString as the date,
 * its title-only text, and its content. The content line is hidden when the content is empty. Rows
 * are recycled through a view holder kept in the view's tag.
 */
package com.eldabex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldabex.app.R;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.monthui.CalendarColors;
import com.eldabex.app.util.StatusBarUtils;

import java.util.List;

/**
 * Describe: 通知页面适配器
 *
 */
public class AlarmNoticeAdapter extends BaseAdapter {

    private Context context;
    private List<AlarmRecord> alarmRecords;

    /**
     * The list is kept by reference, so changes made by the caller show up after
     * notifyDataSetChanged. A null list yields a count of 0.
     */
    public AlarmNoticeAdapter(Context context, List<AlarmRecord> alarmRecords) {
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
        AlarmNoticeViewHolder viewHolder;
        // The colors are set only when a row is inflated, because they are the same for every row;
        // recycled rows keep them.
        if (view == null) {
            viewHolder = new AlarmNoticeViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_alarm_notice, viewGroup, false);
            viewHolder.dateText = (TextView) view.findViewById(R.id.alarm_date);
            viewHolder.dateText.setTextColor(CalendarColors.primaryColor);
            viewHolder.contentText = (TextView) view.findViewById(R.id.alarm_content);
            viewHolder.titleText = (TextView) view.findViewById(R.id.alarm_title);
            viewHolder.titleText.setTextColor(CalendarColors.primaryColor);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AlarmNoticeViewHolder) view.getTag();
        }

        // Reads alarmRecords directly. This is reached only for positions below getCount, which is
        // 0 for a null list.
        AlarmRecord record = alarmRecords.get(position);
        viewHolder.dateText.setText(record.toString());
        viewHolder.titleText.setText(record.getOnlyTitle());
        // Visibility is set in both branches, because a recycled row may arrive with its content
        // hidden or visible from an earlier record.
        if (StatusBarUtils.isNullOrEmpty(record.getContent())) {
            viewHolder.contentText.setVisibility(View.GONE);
        } else {
            viewHolder.contentText.setText(record.getContent());
            viewHolder.contentText.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    private static class AlarmNoticeViewHolder {
        TextView dateText;
        TextView contentText;
        TextView titleText;
    }
}
