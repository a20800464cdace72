/*
 * Shows the weekday list from WeekAdapter in a dialog and turns the checked rows into a bitmask,
 * bit i standing for position i, so Sunday is bit 0 and Saturday bit 6. setCheckedMask preloads
 * the check states from such a mask, row clicks update them, and onConfirm hands the final mask to
 * the listener, if one is set.
 */
package com.eldabex.app.weekpicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eldabex.app.R;
import com.eldabex.app.common.dialog.BaseDialog;

public class WeekChoiceDialog extends BaseDialog {

    private WeekAdapter adapter;

    private ListView listView;

    private WeekSelectListener listener;

    private String title;

    public WeekChoiceDialog(Activity context) {
        this(context, context.getResources().getString(R.string.please_chose_week));
    }

    public WeekChoiceDialog(Activity context, String title) {
        super(context);
        adapter = new WeekAdapter(context);
        this.title = title;
    }

    @NonNull
    protected LinearLayout createLayout() {
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(context);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT));
        // The list is a quarter of the screenHeight value inherited from BaseDialog, overriding
        // the MATCH_PARENT height set just above.
        listView.getLayoutParams().height = screenHeight / 4;
        listView.setPadding(30, 10, 30, 10);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        layout.addView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                WeekAdapter.ViewHolder holder = (WeekAdapter.ViewHolder) view.getTag();

                // The check box is toggled in the view and then copied into the adapter, since
                // getView rebinds each row from the adapter's map.
                holder.checkBox.toggle();
                adapter.setChecked(position, holder.checkBox.isChecked());
            }
        });

        setTitle(title);

        return layout;
    }

    /**
     * 设置勾选标记
     */
    public void setCheckedMask(int mask) {
        for (int i = 0; i < adapter.getCount(); ++i) {

            // Shift binds tighter than &, so this tests bit i; mask 5 (binary 101) checks Sunday
            // and Tuesday, and bits above 6 are ignored.
            if ((1 << i & mask) != 0) {
                adapter.setChecked(i, true);
            } else {
                adapter.setChecked(i, false);
            }
        }
    }

    public void setListener(WeekSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            int selectedDateMask = 0;
            for (int i = 0; i < adapter.getCount(); ++i) {
                // Checked Monday and Friday set bits 1 and 5, giving 2 + 32 = 34.
                selectedDateMask = adapter.isChecked(i) ? selectedDateMask | (1 << i) : selectedDateMask;
            }
            listener.onWeekSelected(selectedDateMask);
        }
    }

    @NonNull
    @Override
    protected View createView() {
        return createLayout();
    }

    public interface WeekSelectListener {
        void onWeekSelected(int weekMask);
    }
}
