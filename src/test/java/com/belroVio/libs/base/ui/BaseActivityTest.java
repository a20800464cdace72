/*
 * Robolectric tests of BaseActivity. One drives a real library screen through setup, its loading
 * dialog and its back handler. The other checks that a screen with a @Subscribe method is
 * registered on the default EventBus for its lifetime and unregistered on destroy.
 */
package com.belroVio.libs.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belroVio.libs.utils.gdtUtlis.SownLoadApkImageActivity;
import com.lib.cooby.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** a screen with a @Subscribe method: registered while it lives */
    public static class EventActivity extends BaseActivity {
        String got;
        /**
         * Counts afterCreate calls so the test can check it runs exactly once during setup.
         */
        int afterCreates;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_sownload_apk_image;
        }

        @Override
        protected void afterCreate() {
            afterCreates++;
        }

        @Subscribe
        public void onEvent(String event) {
            got = event;
        }
    }

    @Test
    public void screenInflatesAndRunsAfterCreate() {
        Intent intent = new Intent().putExtra("imageUrl", "");
        // setup() runs create, start and resume before the activity is returned.
        SownLoadApkImageActivity activity = Robolectric.buildActivity(SownLoadApkImageActivity.class, intent).setup().get();
        assertSame(activity, activity.mContext);
        // layout inflated before afterCreate, which found its image view
        assertNotNull(activity.findViewById(R.id.im_sownload));
        activity.showDialog();
        assertTrue(activity.mDialog.isShowing());
        activity.dismissDialog();
        assertFalse(activity.mDialog.isShowing());
        // The back handler is called with a null view and must finish the screen.
        activity.btn_bank(null);
        assertTrue(activity.isFinishing());
        // no @Subscribe method: not registered, no crash
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void subscriberScreenIsRegisteredUntilDestroyed() {
        ActivityController<EventActivity> controller = Robolectric.buildActivity(EventActivity.class).setup();
        EventActivity activity = controller.get();
        assertEquals(1, activity.afterCreates);
        // EventBus delivers on the posting thread by default, so the field is already set when
        // post returns.
        EventBus.getDefault().post("hello");
        assertEquals("hello", activity.got);
        // Runs the rest of the lifecycle through destroy.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
