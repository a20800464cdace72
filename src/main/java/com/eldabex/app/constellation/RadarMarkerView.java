package com.eldabex.app.constellation;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.eldabex.app.R;

import java.text.DecimalFormat;

public class RadarMarkerView extends MarkerView{

    private TextView contentView;

    private DecimalFormat valueFormat;

    public RadarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        // Pattern "##0" prints whole numbers only, so 42.6 is shown as "43".
        valueFormat = new DecimalFormat("##0");

        // this markerview only displays a textview
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Text is set before the superclass call so the marker is sized with the new text.
        contentView.setText(valueFormat.format(e.getY()) + " %"); // set the entry-value as the display text

        super.refreshContent(e, highlight);
    }

    // centers the marker horizontally and places it above the selected value
    @Override
    public MPPointF getOffset() {
        // Width 120 and height 40 give (-60, -50), a 10 px gap above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }
}
