/*
 * Checks that WeekChoiceDialog turns ticked rows into a bit mask, with row i setting bit i from
 * Sunday as row 0. The zh qualifier makes the labels Chinese, matching the texts that find looks
 * for.
 */
package com.eldabex.app.weekpicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.eldabex.app.view.dialog.ConfirmDialogTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class WeekChoiceDialogTest {

    /**
     * Stays -1 unless the listener fires, so a missing callback fails the final assertion.
     */
    private int mask = -1;

    @Test
    public void ticksWeekdaysIntoAMask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeekChoiceDialog dialog = new WeekChoiceDialog(activity);
        // 1 | 4 sets bits 0 and 2, ticking the first row (Sunday) and the third.
        dialog.setCheckedMask(1 | 4);
        dialog.setListener(new WeekChoiceDialog.WeekSelectListener() {
            @Override
            public void onWeekSelected(int weekMask) {
                mask = weekMask;
            }
        });
        dialog.show();
        // Idling lays out the list, so getChildAt returns rows.
        shadowOf(Looper.getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, ConfirmDialogTest.find(root, "请选择星期").getVisibility());
        // The label's parent is its row, and the row's parent is the ListView.
        ListView list = (ListView) ConfirmDialogTest.find(root, "星期一").getParent().getParent();
        // untick Sunday, tick Monday
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        ConfirmDialogTest.find(root, "确定").performClick();
        // Traced through: 5, minus Sunday's bit 1, gives 4; adding Monday's bit 2 gives 6, which
        // is 2 | 4.
        assertEquals(2 | 4, mask);
    }
}
