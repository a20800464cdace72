/*
 * List adapter for the plan timeline. Rows are grouped by record time: a time header appears on
 * the first row and on any row whose time differs from the row before it. The vertical line is
 * anchored to the header or to the content, depending on whether the header is shown. Records can
 * be removed or replaced by position.
 */
package com.eldabex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldabex.app.R;
import com.eldabex.app.entities.ICalendarRecord;

import java.util.List;

/**
 * 计划列表adapter
 */
public class CalendarTimeLineAdapter extends BaseAdapter {

	private Context context;
	private boolean showDate;
	private List<ICalendarRecord> records;

	public CalendarTimeLineAdapter(Context context, boolean showDate, List<ICalendarRecord> records) {
		this.context = context;
		this.records = records;
		this.showDate = showDate;
	}

	/**
	 * id is a list position. It returns false for a null list or a position outside 0..size-1, and
	 * otherwise removes the item, returning true unless the removed element was null.
	 */
	public boolean removeRecord(int id) {
		return records != null && id >= 0 && id < records.size() && records.remove(id) != null;
	}

	/**
	 * No range check here, so an out-of-range id makes List.set throw. It returns false for a null
	 * list or when the replaced element was null.
	 */
	public boolean replaceRecord(int id, ICalendarRecord record) {
		return records != null && records.set(id, record) != null;
	}

	@Override
	public int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return records == null ? null : records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimeLineViewHolder holder;
		if (convertView == null) {
			holder = new TimeLineViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_time_line, parent, false);
			holder.timeText = (TextView) convertView.findViewById(R.id.record_date_time);
			holder.titleText = (TextView) convertView.findViewById(R.id.txt_date_content);
			holder.lineView = convertView.findViewById(R.id.record_line);
			holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.record_title);
			convertView.setTag(holder);
		} else {
			holder = (TimeLineViewHolder) convertView.getTag();
		}

		RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) holder.lineView.getLayoutParams();
		// Grouping example: times 9:00, 9:00, 10:00 give a header on rows 0 and 2. Row 1's header
		// is hidden, and its line spans only its content.
		if (position == 0) {
			holder.titleLayout.setVisibility(View.VISIBLE);
			holder.timeText.setText(records.get(position).getRecordTime().getTimeLineString(showDate));
			lineParams.addRule(RelativeLayout.ALIGN_TOP, R.id.record_title);
			lineParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_content);
		} else {
			// Only adjacent rows with equal times are merged; equal times further apart each get
			// their own header.
			if (records.get(position).getRecordTime().equals(records.get(position - 1).getRecordTime())) {
				holder.titleLayout.setVisibility(View.GONE);
				lineParams.addRule(RelativeLayout.ALIGN_TOP, R.id.txt_date_content);
				lineParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_content);
			} else {
				holder.titleLayout.setVisibility(View.VISIBLE);
				holder.timeText.setText(records.get(position).getRecordTime().getTimeLineString(showDate));
				lineParams.addRule(RelativeLayout.ALIGN_TOP, R.id.record_title);
				lineParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_content);
			}
		}
		// Each branch sets both ALIGN_TOP and ALIGN_BOTTOM, so a recycled row's earlier anchors
		// are replaced rather than left stale.
		holder.lineView.setLayoutParams(lineParams);
		holder.titleText.setText(records.get(position).getTitle());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	private static class TimeLineViewHolder {
		TextView timeText;
		TextView titleText;
		RelativeLayout titleLayout;
		View lineView;
	}

}
