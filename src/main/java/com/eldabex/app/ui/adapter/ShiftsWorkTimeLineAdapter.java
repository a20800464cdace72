/*
 * List adapter for shift-work records. It reuses the item_time_line layout, but every row shows a
 * header with the start date's short string, and the title carries the cycle length in days.
 * Records can be removed or replaced by list position.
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
import com.eldabex.app.entities.ShiftsWorkRecord;

import java.util.List;
import java.util.Locale;

public class ShiftsWorkTimeLineAdapter extends BaseAdapter {

	private Context context;
	private List<ShiftsWorkRecord> records;

	public ShiftsWorkTimeLineAdapter(Context context, List<ShiftsWorkRecord> records) {
		this.context = context;
		this.records = records;
	}

	/**
	 * Same position rules as removal in the plan timeline: a null list, a negative id or an id at
	 * or past size all give false.
	 */
	public boolean removeRecord(int id) {
		return records != null && id >= 0 && id < records.size() && records.remove(id) != null;
	}

	/**
	 * No range check, so an out-of-range id makes List.set throw. It returns false for a null list
	 * or a null previous element.
	 */
	public boolean replaceRecord(int id, ShiftsWorkRecord record) {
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
		ShiftsWorkViewHolder holder;
		if (convertView == null) {
			holder = new ShiftsWorkViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_time_line, parent, false);
			holder.timeText = (TextView) convertView.findViewById(R.id.record_date_time);
			holder.titleText = (TextView) convertView.findViewById(R.id.txt_date_content);
			holder.lineView = convertView.findViewById(R.id.record_line);
			holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.record_title);
			convertView.setTag(holder);
		} else {
			holder = (ShiftsWorkViewHolder) convertView.getTag();
		}

		RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) holder.lineView.getLayoutParams();
		ShiftsWorkRecord record = records.get(position);
		// The header is always made visible and the line always spans from header to content,
		// since no rows are grouped here.
		holder.titleLayout.setVisibility(View.VISIBLE);
		holder.timeText.setText(record.getStartDate().toShortString());
		lineParams.addRule(RelativeLayout.ALIGN_TOP, R.id.record_title);
		lineParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_content);
		holder.lineView.setLayoutParams(lineParams);
		// For example, title "A" with period 4 gives "A [周期4天]"; %d requires getPeriod to be an
		// integer type.
		holder.titleText.setText(String.format(Locale.getDefault(), "%s [周期%d天]", record.getTitle(), record.getPeriod()));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	public static class ShiftsWorkViewHolder {
		TextView timeText;
		TextView titleText;
		RelativeLayout titleLayout;
		View lineView;
	}

}
