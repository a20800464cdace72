/*
 * Supplies the seven weekday names, each with a check box, to a ListView and keeps each row's
 * checked state in a map keyed by position, so recycled rows redraw from the map instead of from
 * the view.
 */
package com.eldabex.app.weekpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eldabex.app.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;

public class WeekAdapter extends BaseAdapter {
    private HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
    private Context context;
    private ArrayList<String> weekNames;

    public WeekAdapter(Context context) {
        super();
        this.context = context;

        weekNames = new ArrayList<String>();

        // getWeekdays returns an array indexed by Calendar day constants, with index 0 empty, so
        // indices 1 to 7 place Sunday at position 0 and Saturday at position 6, in names of the
        // default locale.
        String[] weekNamesArray = new DateFormatSymbols().getWeekdays();
        weekNames.add(weekNamesArray[1]);
        weekNames.add(weekNamesArray[2]);
        weekNames.add(weekNamesArray[3]);
        weekNames.add(weekNamesArray[4]);
        weekNames.add(weekNamesArray[5]);
        weekNames.add(weekNamesArray[6]);
        weekNames.add(weekNamesArray[7]);

        // Seeding positions 0 to 6 with false keeps isChecked from unboxing a null for any row.
        for (int i = 0; i < weekNames.size(); i++) {
            setChecked(i, false);
        }
    }

    public void setChecked(Integer position, boolean checked) {
        checkedStates.put(position, checked);
    }

    public boolean isChecked(Integer position) {
        // A key that was never put, such as 7, returns null and the unboxing throws
        // NullPointerException.
        return checkedStates.get(position);
    }

    public int getCount() {
        return (weekNames == null) ? 0 : weekNames.size();
    }

    public Object getItem(int position) {
        return (weekNames == null) ? null : weekNames.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_check, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.item_tv);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(weekNames.get(position));
        holder.checkBox.setChecked((isChecked(position)));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // True because ids equal positions and the seven-row list never changes.
        return true;
    }

    public static class ViewHolder {
        TextView text;
        CheckBox checkBox;
    }
}
