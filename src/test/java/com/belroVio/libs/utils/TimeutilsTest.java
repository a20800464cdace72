/*
 * Checks the Timeutils date helpers and StringUtils.textInColor under Robolectric, which the first
 * test needs because it reads the app's string resources. The first test covers weekday names,
 * today and tomorrow, same-week checks and one-week age; the second covers null input to
 * textInColor.
 */
package com.belroVio.libs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldabex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeutilsTest {

    @Test
    public void dayAndWeekRules() {
        // the manifest and resources load
        assertEquals("com.eldabex.app", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                RuntimeEnvironment.getApplication().getString(com.lib.cooby.R.string.app_name));

        assertEquals("星期三", Timeutils.getDayOfWeek("2026-12-16"));
        assertEquals("周日", Timeutils.getDayOfWeek1("2026-12-20"));
        // A date that is not in yyyy-MM-dd form gets an empty weekday name rather than an
        // exception.
        assertEquals("", Timeutils.getDayOfWeek("16.12.2026"));

        // isToday and isTomorrow are checked against the string that getTodayDate itself returns,
        // so these asserts hold on any run date.
        String today = Timeutils.getTodayDate();
        assertTrue(Timeutils.isToday(today));
        assertFalse(Timeutils.isTomorrow(today));
        assertFalse(Timeutils.isSameWeek("2026-12-16", "2026-12-23"));
        // across New Year: late December already counts as week 1 of the next year
        assertFalse(Timeutils.isSameWeek("2024-12-30", "2024-01-01"));
        assertTrue(Timeutils.isSameWeek("2024-12-30", "2025-01-02"));

        // This is 86,400,000 ms. The long literal keeps 8 * day and the subtraction from
        // currentTimeMillis in long arithmetic, so 8 days back counts as past one week and 1 day
        // back does not.
        long day = 24 * 60 * 60 * 1000L;
        assertTrue(Timeutils.surpassOneWeek(System.currentTimeMillis() - 8 * day));
        assertFalse(Timeutils.surpassOneWeek(System.currentTimeMillis() - day));
    }

    @Test
    public void textInColorTakesNoText() {
        assertEquals("", StringUtils.textInColor(null, null, 0, "晴").toString());
    }
}
