/*
 * Builds count CalendarViews that share one listener; each one has already built its grid for the
 * current date.
 */
package com.eldabex.app.monthui;

import android.content.Context;

public class CalendarViewFactory {
	public static CalendarView[] createViews(Context context, int count, CalendarView.Listener listener) {
		CalendarView[] views = new CalendarView[count];
		for (int i = 0; i < views.length; i++) {
			views[i] = new CalendarView(context, listener);
		}
		return views;
	}
}
