/*
 * Feeds an expandable list with string group headers and, under each header, CityBean rows shown
 * as single text lines. The two lists are parallel: group i's header is groups.get(i) and its rows
 * are children.get(i), so both must keep the same order. Each view method inflates a stock Android
 * layout only when no recycled view is offered. It stores a holder with the text view in the
 * view's tag, then rebinds the text for the current position.
 */
package com.eldabex.app.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.eldabex.app.entities.CityBean;

import java.util.List;

public class CityExpandableAdapter extends BaseExpandableListAdapter {
    private static final String TAG = CityExpandableAdapter.class.getName();

    /**
     * Header labels, indexed by group position in step with children.
     */
    private List<String> groups;
    /**
     * One row list per group; its size drives getGroupCount.
     */
    private List<List<CityBean>> children;
    private Context context;

    public CityExpandableAdapter(Context context,List<String> groups, List<List<CityBean>> children) {
        this.context=context;
        this.groups = groups;
        this.children = children;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the bean itself, while group ids are just positions.
        return children.get(groupPosition).get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view already carries its holder in its tag, so findViewById runs only for
        // freshly inflated rows.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent,false);
            viewHolder = new ViewHolder();
            viewHolder.textView = ((TextView) convertView
                    .findViewById(android.R.id.text1));
            convertView.setTag(viewHolder);

        }
        else {

            viewHolder = (ViewHolder) convertView.getTag();

        }
        CityBean cityBean = (CityBean) getChild(groupPosition, childPosition);

        // The row text is the bean's toString result, so changing that method changes what users
        // see.
        viewHolder.textView.setText(cityBean.toString());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Counts the row lists rather than the headers, so the number of groups shown is set by
        // children, and groups must be at least as long.
        return children.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            // Headers use the expandable item layout and children the plain list item layout; both
            // expose their text as android.R.id.text1, which is why one holder class serves both.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent,false);
            viewHolder = new ViewHolder();
            viewHolder.textView = ((TextView) convertView
                    .findViewById(android.R.id.text1));
            convertView.setTag(viewHolder);

        }
        else {

            viewHolder = (ViewHolder) convertView.getTag();

        }
        String group = (String) getGroup(groupPosition);

        viewHolder.textView.setText(group);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not promised to be stable, so the list cannot rely on them to keep items matched
        // across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Caches the row's single TextView and is shared by header and child rows.
     */
    private final class ViewHolder {
        public TextView textView;
    }
}
