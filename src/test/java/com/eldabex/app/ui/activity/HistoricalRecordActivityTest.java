/*
 * Robolectric test of the speed-test history screen. It opens the activity once with nothing
 * stored and expects an empty list. It then stores eleven results through PublicSp and opens a
 * second activity. That list keeps only ten rows, oldest first. Each row shows the stored average,
 * max and latency strings plus a time stamp, and the back button finishes the screen.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belroVio.libs.net.RxApp;
import com.eldabex.app.R;
import com.eldabex.app.net.net.PublicSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoricalRecordActivityTest {

    @Test
    public void listsNewestTenSpeedTestsAndGoesBack() {
        // Points RxApp.application at the Robolectric application before either activity is built.
        RxApp.application = RuntimeEnvironment.getApplication();
        // no speed test yet: an empty list
        HistoricalRecordActivity empty = Robolectric.buildActivity(HistoricalRecordActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recycle_view)).getAdapter().getItemCount());

        // Result i stores average iMB/s, max 2iMB/s and latency ims, so i = 11 gives 11MB/s,
        // 22MB/s and 11ms; with ten kept, the first row is i = 2.
        for (int i = 1; i <= 11; i++) {
            PublicSp.setHistoricalRecord(i + "MB/s", (i * 2) + "MB/s", i + "ms");
        }
        HistoricalRecordActivity activity = Robolectric.buildActivity(HistoricalRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(10, adapter.getItemCount());

        // oldest kept first (the 2nd test), newest last
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(list, 0);
        // Rows are created and bound by hand, so any position can be checked without a layout pass
        // or scrolling.
        adapter.onBindViewHolder(first, 0);
        assertEquals("2MB/s", ((TextView) first.itemView.findViewById(R.id.tv_aveSpeed)).getText().toString());
        RecyclerView.ViewHolder last = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(last, 9);
        assertEquals("11MB/s", ((TextView) last.itemView.findViewById(R.id.tv_aveSpeed)).getText().toString());
        assertEquals("22MB/s", ((TextView) last.itemView.findViewById(R.id.tv_maxSpeed)).getText().toString());
        assertEquals("11ms", ((TextView) last.itemView.findViewById(R.id.tv_networkLatency)).getText().toString());
        // The time text must be two-digit pairs joined by a dash, then a space, then a colon.
        assertTrue(((TextView) last.itemView.findViewById(R.id.tv_time)).getText().toString()
                .matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // The back button finishes this screen rather than only hiding the list.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
