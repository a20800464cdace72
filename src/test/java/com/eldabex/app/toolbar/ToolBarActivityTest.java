/*
 * Checks how ToolBarActivity builds a screen for a subclass. PageActivity supplies a layout
 * through getLayoutId, counts afterCreate calls and OK clicks, and sets a title. After setup, the
 * content view must hold one wrapper containing the page layout and then the toolbar. afterCreate
 * must have run once with its title shown, a click on the toolbar's OK button must reach
 * onOkClick, and finish must leave the activity finishing.
 */
package com.eldabex.app.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.eldabex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolBarActivityTest {

    /**
     * Declared public static so that Robolectric can create it through a no-argument constructor
     * like any activity.
     */
    public static class PageActivity extends ToolBarActivity {
        int afterCreates;
        int oks;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_sownload_apk_image;
        }

        @Override
        protected void afterCreate() {
            afterCreates++;
            // The title set here must appear in toolbar_title, so the toolbar must already exist
            // when afterCreate runs.
            setTitle("标题");
        }

        @Override
        public void onOkClick() {
            oks++;
        }
    }

    @Test
    public void oneLayoutUnderTheToolbarAndOneAfterCreate() {
        PageActivity activity = Robolectric.buildActivity(PageActivity.class).setup().get();
        assertEquals(1, activity.afterCreates);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // the wrapper holds the page, then the toolbar over it
        ViewGroup wrapper = (ViewGroup) content.getChildAt(0);
        assertEquals(2, wrapper.getChildCount());
        assertNotNull(wrapper.getChildAt(0).findViewById(R.id.im_sownload));
        // The toolbar field, the wrapper's second child and the view with id_tool_bar must be one
        // and the same object.
        assertSame(activity.toolbar, wrapper.getChildAt(1));
        assertSame(activity.toolbar, activity.findViewById(R.id.id_tool_bar));
        assertEquals("标题", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        activity.findViewById(R.id.toolbar_ok_btn).performClick();
        assertEquals(1, activity.oks);
        activity.finish();
        assertTrue(activity.isFinishing());
    }
}
