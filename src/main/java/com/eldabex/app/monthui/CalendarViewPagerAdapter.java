/*
 * Gives the pager 1000 pages backed by a small array of CalendarView objects reused round-robin.
 * Every position with the same remainder gets the same view object.
 */
package com.eldabex.app.monthui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 月视图的PagerAdapter，循环使用固定数量的CalendarView，位置position对应views[position % views.length]
 */
public class CalendarViewPagerAdapter extends PagerAdapter {
	// 起始页498 (CalendarViewPagerListener)，两侧各留约500个月
	private static final int PAGE_COUNT = 1000;

	private CalendarView[] views;

	public CalendarViewPagerAdapter(CalendarView[] views) {
		this.views = views;
	}

	public CalendarView[] getViews() {
		return views;
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself, so an identity comparison is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With 3 views, positions 497 and 500 both map to views[2]. Two pages attached at the same
		// time must therefore fall on different remainders.
		CalendarView view = views[position % views.length];
		// 复用的视图可能还挂在旧的位置上，先移除
		ViewParent parent = view.getParent();
		if (parent != null) {
			((ViewGroup) parent).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 视图是循环使用的，此处不移除，由instantiateItem重新挂载
	}
}
