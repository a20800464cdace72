/*
 * Keeps a ring of CalendarViews in step with a ViewPager, mapping each page number to the view at
 * page modulo ring length. On each selected page it records the swipe direction, then rebuilds the
 * slot ahead, the slot behind or both from the current view's selected date, and sends the current
 * view's state to its listener again. refresh, locate and reloadCurrent first change the current
 * view, then run the same page-selected path for the unchanged page.
 */
package com.eldabex.app.monthui;

import android.support.v4.view.ViewPager;

import com.eldabex.app.util.LunarCalendar;

public class CalendarViewPagerListener implements ViewPager.OnPageChangeListener {
	private CalendarView[] views;
	// 0: 两侧都更新, 1: 右滑, 2: 左滑
	private int scrollDirection = 0;
	/**
	 * Compared with each newly selected page to find the swipe direction.
	 */
	private int currentPage = 498;

	public CalendarViewPagerListener(CalendarViewPagerAdapter adapter) {
		views = adapter.getViews();
	}

	private void updateNeighbors(int currentPage) {
		if (getCurrentView() != null) {
			if (getCurrentView().getClickCell() != null) {
				LunarCalendar currentDate = getCurrentView().getClickCell().date;
				// 左滑时更新后侧月视图
				if (scrollDirection == 2 || scrollDirection == 0) {
					// Example with 3 views and page 499: the current view is slot 1, the next is
					// slot 2 and the previous is 498 % 3, which is slot 0.
					int nextPosition = (currentPage + 1) % views.length;
					views[nextPosition].showNextMonth(new LunarCalendar(currentDate));
				}
				// 右滑时跟新前侧月视图
				if (scrollDirection == 1 || scrollDirection == 0) {
					int prevPosition = (currentPage - 1) % views.length;
					// Java's % keeps the sign, so page 0 gives -1, which is wrapped here to the
					// last slot.
					if (prevPosition < 0) {
						prevPosition = prevPosition + views.length;
					}
					views[prevPosition].showPrevMonth(new LunarCalendar(currentDate));
				}
				// Reset so that a later call for the same page updates both sides.
				scrollDirection = 0;
				getCurrentView().dispatchState();
			}
		}
	}

	/**
	 * A higher page number sets direction 2 and a lower one sets 1. The same page leaves the
	 * direction as it was, which is normally 0 after updateNeighbors.
	 */
	private void trackPage(int currentPage) {
		if (currentPage > this.currentPage) {
			// 左滑
			scrollDirection = 2;
		} else if (currentPage < this.currentPage) {
			// 右滑
			scrollDirection = 1;
		}
		this.currentPage = currentPage;
	}

	/**
	 * 重置视图
	 */
	public void refresh() {
		getCurrentView().resetView();
		onPageSelected(currentPage);
	}

	/**
	 * 定位到目标日期
	 */
	public void locate(LunarCalendar date) {
		getCurrentView().locateTo(date);
		onPageSelected(currentPage);
	}

	/**
	 * 重新加载当前日历视图
	 */
	public void reloadCurrent() {
		getCurrentView().reload(true);
		onPageSelected(currentPage);
	}

	/**
	 * 获取当前的视图
	 */
	public CalendarView getCurrentView() {
		return views[currentPage % views.length];
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		trackPage(position);
		updateNeighbors(position);
	}

}
