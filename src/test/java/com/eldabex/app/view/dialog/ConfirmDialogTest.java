/*
 * Opens ConfirmDialog once for each button and records what its listener receives, then checks
 * that a dialog without a listener can still be dismissed. The public find helper searches the
 * view tree of whichever dialog is on screen; WeekChoiceDialogTest uses it too.
 */
package com.eldabex.app.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    /**
     * Depth-first, parent before children, returning the first match in child order. It returns
     * null when no view shows the text, so a caller that clicks the result throws when the label
     * is absent.
     */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void confirmAndCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Boolean> results = new ArrayList<>();
        // The loop order fixes the recorded order: confirm gives true first, then cancel gives
        // false.
        for (String button : new String[]{"确定", "取消"}) {
            ConfirmDialog dialog = new ConfirmDialog(activity, "确定要删除吗？");
            dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm(boolean confirmed) {
                    results.add(confirmed);
                }
            });
            dialog.show();
            // getLatestDialog is the dialog shown just above, so each round searches its own
            // window.
            View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertEquals(View.VISIBLE, find(root, "确定要删除吗？").getVisibility());
            find(root, button).performClick();
            // Idling runs any work the click posted before the next dialog is opened.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a dialog without a listener is only a notice
        new ConfirmDialog(activity, "请输入标题").show();
        // Clicking confirm here must not throw and records nothing, so results keeps exactly the
        // two entries from the loop.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("[true, false]", results.toString());
    }
}
