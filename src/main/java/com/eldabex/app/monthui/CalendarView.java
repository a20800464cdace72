/*
 * Draws one month as a grid of up to six week rows by seven day columns and tracks which day is
 * selected. buildCells rebuilds the grid from currentMonth: it creates a DayCell for each day of
 * the month, attaches that day's records, alarms, holidays and shift title, marks today and the
 * selected cell, and leaves empty rows null. Listeners are told of month, selection and cell size
 * changes. showNextMonth and showPrevMonth rebuild 200 ms later through the view's Handler, while
 * locateTo and reload rebuild at once. onDraw walks the rows, and each DayCell paints itself with
 * the view's shared paints and cellSize.
 */
package com.eldabex.app.monthui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.data.AlarmRecordDao;
import com.eldabex.app.data.RecordDao;
import com.eldabex.app.data.RecordSyncer;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.entities.ICalendarRecord;
import com.eldabex.app.entities.RecordShowType;
import com.eldabex.app.entities.RecordType;
import com.eldabex.app.entities.ShiftsWorkItem;
import com.eldabex.app.entities.ShiftsWorkRecord;
import com.eldabex.app.util.CalendarUtils;
import com.eldabex.app.util.HolidayUtil;
import com.eldabex.app.util.LunarCalendar;
import com.eldabex.app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * CalendarView，负责绘制月历表格、day cell的选中/非选中，以及生成周、天数据对象
 */
public class CalendarView extends View {
	/**
	 * Callbacks for an owner that mirrors this view's state; refreshView and dispatchState both
	 * call them in the order onDateChanged, onCellSelected, onCellSizeChanged.
	 */
	public interface Listener {
		void onCellSizeChanged(CalendarView view, int cellSize);

		void onCellSelected(CalendarView view, DayCell cell);

		void onDateChanged(CalendarView view, LunarCalendar date);
	}

	/**
	 * One displayed week: cells holds seven slots indexed by column, and a slot stays null where
	 * that position is not a day of the displayed month.
	 */
	class WeekRow {
		int index;
		DayCell[] cells = new DayCell[7];

		WeekRow(int row) {
			index = row;
		}

		/**
		 * Counts filled slots; buildCells treats a count of zero as a row to drop.
		 */
		int countCells() {
			int c = 0;
			for (DayCell cell : cells) {
				if (cell != null) {
					c++;
				}
			}
			return c;
		}

		void draw(Canvas canvas) {
			for (DayCell cell : cells) {
				if (cell != null) {
					cell.draw(canvas);
				}
			}
		}

	}

	/**
	 * Shared by every CalendarView instance, so its color is set again in refreshView and in
	 * DayCell.draw before use.
	 */
	private static Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	static {
		selectionPaint.setStyle(Paint.Style.FILL);
		selectionPaint.setStrokeWidth(4);
	}

	/**
	 * Six rows are enough: a 31-day month that starts in the last column fills offsets 6 to 36,
	 * and offset 36 falls in row 5. Rows holding no day of the month are null.
	 */
	private WeekRow[] weeks = new WeekRow[6];
	private Listener listener;
	private LunarCalendar currentMonth;
	private int cellSize;
	private Paint numberPaint;
	private TextPaint titlePaint;
	private TextPaint markPaint;
	private Paint shiftPaint;
	/**
	 * Selected cell of the current grid; when it is null, buildCells selects currentMonth's day
	 * instead of keeping a grid position.
	 */
	private DayCell clickCell;
	private float downX, downY;
	private int touchSlop;
	/**
	 * Created on the constructing thread's looper; scheduleRefresh posts its delayed rebuild here.
	 */
	private Handler handler = new Handler();
	/**
	 * Records for the displayed month. buildCells loads them before building any DayCell, because
	 * the DayCell constructor filters this list for each day.
	 */
	ArrayList<ICalendarRecord> monthRecords = null;

	private void init(Context context) {
		numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		markPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		markPaint.setColor(Color.RED);
		shiftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shiftPaint.setStyle(Paint.Style.FILL);
		// A down and up pair that moves less than this on both axes counts as a tap in
		// onTouchEvent.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Builds the first grid during construction, so a listener passed to the four-argument
		// constructor is notified before the view has a size, with cellSize still 0.
		resetState();
	}

	private void resetState() {
		clickCell = null;
		currentMonth = new LunarCalendar();
		refreshView();
	}

	public CalendarView(Context context) {
		super(context);
		init(context);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CalendarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public CalendarView(Context context, Listener listener) {
		super(context);
		this.listener = listener;
		init(context);
	}

	/**
	 * The order matters: listeners see the new month first, buildCells then reports the selected
	 * cell, and the cell size is reported last. A view made by the other constructors, such as
	 * from a layout, has no listener and reports nothing.
	 */
	private void refreshView() {
		selectionPaint.setColor(CalendarColors.primaryColor);
		if (listener != null) listener.onDateChanged(this, currentMonth);
		buildCells();
		if (listener != null) listener.onCellSizeChanged(this, cellSize);
	}

	/**
	 * Returns the records whose time falls on the same day as day, or null when records is null or
	 * empty.
	 */
	private ArrayList<ICalendarRecord> filterRecords(ArrayList<ICalendarRecord> records, LunarCalendar day) {
		ArrayList<ICalendarRecord> results = null;
		if (records != null && records.size() > 0) {
			results = new ArrayList<ICalendarRecord>();
			for (ICalendarRecord r : records) {
				if (CalendarUtils.isSameDay(r.getRecordTime(), day)) {
					results.add(r);
				}
			}
			if (results.size() < 0) {
				results = null;
			}
		}
		return results;
	}

	private void buildCells() {

		// Only used when isCurrentMonth is true, so today is marked only in the month that
		// contains it.
		int todayDay = CalendarUtils.getTodayDay();
		int year = currentMonth.get(Calendar.YEAR);
		int month = currentMonth.get(Calendar.MONTH);
		int monthDays = CalendarUtils.daysInMonth(year, month);
		// Number of empty slots before day 1 in the first row; filled offsets run from this value
		// to this value plus monthDays minus one.
		int firstWeekOffset = CalendarUtils.firstWeekdayOffset(year, month);
		boolean isCurrentMonth = CalendarUtils.isCurrentMonth(currentMonth);

		ShiftsWorkRecord workRecord = RecordSyncer.getShiftRecord();
		// -1 means there is no shift schedule. Otherwise the cursor is the schedule item for day 1
		// and advances one item per filled cell, wrapping to 0 at the period. For example, with
		// period 4 and a start of 2, days 1 to 4 get items 2, 3, 0 and 1.
		int shiftCursor = -1;
		if (workRecord != null) {
			shiftCursor = workRecord.getDayNo(year, month, 1);
		}

		monthRecords = RecordDao.getMonthRecords(year, month);

		int weekIndex = 0;
		int dayIndex = 0;
		// day counts only filled cells, so it runs from 1 to monthDays across the grid. Example:
		// firstWeekOffset 3 and 30 days fill offsets 3 to 32, so row 0 holds days 1 to 4 in
		// columns 3 to 6, row 4 ends with day 30 in column 4, and row 5 becomes null.
		for (int day = 1; weekIndex < 6; weekIndex++) {
			weeks[weekIndex] = new WeekRow(weekIndex);
			for (dayIndex = 0; dayIndex < 7; dayIndex++) {
				int offset = weekIndex * 7 + dayIndex;
				if (offset < firstWeekOffset || offset >= firstWeekOffset + monthDays) {
					continue;
				}

				LunarCalendar cellDate = new LunarCalendar(year, month, day++);
				DayCell cell = new DayCell(cellDate, DayCell.INMONTH, dayIndex, weekIndex);
				// day has already been incremented, so day - 1 is this cell's day of month.
				if (isCurrentMonth && day - 1 == todayDay) {
					cell.flags |= DayCell.TODAY;
				}

				cell.owner = this;
				weeks[weekIndex].cells[dayIndex] = cell;

				// 排班信息
				if (shiftCursor >= 0) {
					ShiftsWorkItem workItem = workRecord.getItems().get(shiftCursor);
					cell.shiftTitle = workItem.getTitle();
					shiftCursor++;
					if (shiftCursor >= workRecord.getPeriod()) {
						shiftCursor = 0;
					}
				}
			}

			// if the row has no dayCell.
			if (weeks[weekIndex].countCells() == 0) {
				weeks[weekIndex] = null;
			}
		}

		// A kept selection is applied again by grid position: the new cell at the same row and
		// column takes the old object's place in clickCell.
		if (clickCell != null) {
			weeks[clickCell.row].cells[clickCell.column].flags |= DayCell.SELECTED;
			clickCell = weeks[clickCell.row].cells[clickCell.column];

		} else {
			// With no kept selection, the cell holding currentMonth's day of month is selected.
			Point p = cellPosition(firstWeekOffset, currentMonth);
			weeks[p.y].cells[p.x].flags |= DayCell.SELECTED;
			clickCell = weeks[p.y].cells[p.x];
		}

		if (listener != null) listener.onCellSelected(this, clickCell);
	}

	/**
	 * Runs reloadCurrent 200 ms later; each call posts its own rebuild.
	 */
	private void scheduleRefresh() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				reloadCurrent();
			}
		}, 200);
	}

	/**
	 * Moves currentMonth forward one month in place, wrapping December to January of the next
	 * year. The day becomes today's day when that month is the current month and day 1 otherwise,
	 * and the delayed rebuild then selects that day because clickCell was cleared.
	 */
	private void advanceMonth() {
		clickCell = null;
		int year = currentMonth.get(Calendar.YEAR);
		int month = currentMonth.get(Calendar.MONTH);
		if (month == Calendar.DECEMBER) {
			currentMonth.set(Calendar.MONTH, Calendar.JANUARY);
			currentMonth.set(Calendar.YEAR, year + 1);
		} else {
			currentMonth.set(Calendar.MONTH, month + 1);
		}
		if (CalendarUtils.isCurrentMonth(currentMonth)) {
			currentMonth.set(Calendar.DAY_OF_MONTH, CalendarUtils.getTodayDay());
		} else {
			currentMonth.set(Calendar.DAY_OF_MONTH, 1);
		}

		scheduleRefresh();
	}

	/**
	 * Mirror of advanceMonth: January wraps to December of the previous year, and the day is
	 * chosen the same way.
	 */
	private void rewindMonth() {
		clickCell = null;
		int year = currentMonth.get(Calendar.YEAR);
		int month = currentMonth.get(Calendar.MONTH);
		if (month == Calendar.JANUARY) {
			currentMonth.set(Calendar.MONTH, Calendar.DECEMBER);
			currentMonth.set(Calendar.YEAR, year - 1);
		} else {
			currentMonth.set(Calendar.MONTH, month - 1);
		}

		if (CalendarUtils.isCurrentMonth(currentMonth)) {
			currentMonth.set(Calendar.DAY_OF_MONTH, CalendarUtils.getTodayDay());
		} else {
			currentMonth.set(Calendar.DAY_OF_MONTH, 1);
		}

		scheduleRefresh();
	}

	/**
	 * Sends the three notifications for the state as it stands, without rebuilding the grid; the
	 * view must have been built with a listener.
	 */
	public void dispatchState() {
		listener.onDateChanged(this, currentMonth);
		listener.onCellSelected(this, clickCell);
		listener.onCellSizeChanged(this, cellSize);
	}

	/**
	 * Maps a day of month to its grid slot, where weekday is the first row's number of leading
	 * empty slots. The slot index is weekday + day - 1, split here into day / 7 rows and weekday +
	 * day % 7 - 1 columns, with at most one carry or borrow because x starts between -1 and 11.
	 * Example: weekday 4 and day 5 give y 0 and x 8, carried to column 1 of row 1; weekday 0 and
	 * day 7 give y 1 and x -1, borrowed to column 6 of row 0.
	 */
	private Point cellPosition(int weekday, LunarCalendar dayOfMonth) {
		Point p = new Point();
		int day = dayOfMonth.get(Calendar.DAY_OF_MONTH);
		p.y = day / 7;
		p.x = weekday + day % 7 - 1;
		if (p.x >= 7) {
			p.x -= 7;
			p.y++;
		} else if (p.x < 0) {
			p.x += 7;
			p.y--;
		}

		return p;
	}

	/**
	 * Adopts target itself as currentMonth and rebuilds at once; since clickCell is cleared,
	 * target's day ends up selected.
	 */
	public void locateTo(LunarCalendar target) {
		clickCell = null;
		CalendarLogger.logDebug("locate to " + target.toRecordTime());
		currentMonth = target;
		reloadCurrent();
	}

	/**
	 * Reload data and UI for current month.
	 */
	public void reload(boolean clearSelection) {
		if (clearSelection && clickCell != null) {
			clickCell.flags &= ~DayCell.TODAY;
		}
		refreshView();
		invalidate();
	}

	public void reloadCurrent() {
		reload(false);
	}

	/**
	 * One day of the grid. flags combines INMONTH, TODAY and SELECTED, and column and row give
	 * both its slot in weeks and its square of cellSize on screen.
	 */
	public class DayCell {
		static final int SELECTED = 0x10;
		static final int TODAY = 0x08;
		static final int INMONTH = 0x01;
		public LunarCalendar date;
		public CalendarView owner;
		public ArrayList<ICalendarRecord> records;
		String shiftTitle;
		int flags;
		int column, row;

		DayCell(LunarCalendar date, int initFlags, int column, int row) {

			this.date = date;
			this.flags = initFlags;
			this.column = column;
			this.row = row;

			// Reads the enclosing view's monthRecords, so buildCells must load them before it
			// constructs any cell.
			records = filterRecords(monthRecords, date);
			if (records == null) {
				records = new ArrayList<ICalendarRecord>();
			}

			// 获取闹钟信息
			ArrayList<AlarmRecord> alarmRecords = AlarmRecordDao.getAlarmRecords(date);
			if (alarmRecords != null && alarmRecords.size() > 0) {
				for (AlarmRecord record : alarmRecords) {
					// setRecordTime below changes whichever object is added; for action type 2
					// that object is the result of depthClone rather than the record returned by
					// the DAO.
					if (record.getActionType() == 2) {
						record = record.depthClone();
					}
					record.setRecordTime(date);
					records.add(record);
				}
			}

			// 获取休假、节假日信息
			ArrayList<ICalendarRecord> holidays = HolidayUtil.getHolidays(date);
			if (holidays != null && holidays.size() > 0) {
				records.addAll(holidays);
			}

			// A day with no records keeps records null; getHoliday, draw and getCurMonthRecords
			// all check for that.
			if (records.isEmpty()) {
				records = null;
			}
		}

		/**
		 * Returns the first lunar or solar holiday in the order records were added (day records,
		 * then alarms, then holidays), or null.
		 */
		public ICalendarRecord getHoliday() {
			if (records != null) {
				for (ICalendarRecord r : records) {
					if (r.getType() == RecordType.LUNAR_HOLIDAY || r.getType() == RecordType.SOLAR_HOLIDAY) {
						return r;
					}
				}
			}
			return null;
		}

		/**
		 * The paints are shared by all cells, so colors are set on every draw, and later checks
		 * override earlier ones: in-month colors, then today's colors, then white text over a
		 * filled circle of radius cellSize / 2.5 when the cell is selected.
		 */
		void draw(Canvas canvas) {

			if ((flags & INMONTH) != 0) {
				numberPaint.setColor(CalendarColors.currentMonthColor);
				titlePaint.setColor(CalendarColors.currentLunarColor);
			}

			if ((flags & TODAY) != 0) {
				numberPaint.setColor(CalendarColors.todayColor);
				titlePaint.setColor(CalendarColors.todayLunarColor);
			}

			if ((flags & SELECTED) != 0) {
				if ((flags & TODAY) != 0) {
					selectionPaint.setColor(Color.WHITE);
				} else {
					selectionPaint.setColor(CalendarColors.primaryColor);
				}
				numberPaint.setColor(Color.WHITE);
				titlePaint.setColor(Color.WHITE);
				selectionPaint.setColor(CalendarColors.primaryColor);
				canvas.drawCircle((float) ((column + 0.5) * cellSize), (float) ((row + 0.45) * cellSize), (float) (cellSize / 2.5), selectionPaint);
			}
			boolean hasAlarm = false;
			String title = null;
			// hasAlarm checks every record. The title comes from the first record that shows TEXT,
			// and when that record also shows DOT and is a holiday or daily record, it recolors
			// the day number, overriding the selected white.
			if (records != null && !records.isEmpty()) {
				// 是否有闹钟
				for (ICalendarRecord r : records) {
					if (r.getType() == RecordType.ALARM_RECORD) {
						hasAlarm = true;
						break;
					}
				}
				for (ICalendarRecord r : records) {
					if ((r.showType() & RecordShowType.TEXT) != 0) {
						title = r.getTitle();
						if ((r.showType() & RecordShowType.DOT) != 0) {
							int t = r.getType();
							if (t == RecordType.LUNAR_HOLIDAY || t == RecordType.SOLAR_HOLIDAY) {
								numberPaint.setColor(CalendarColors.holidayColor);
							} else if (t == RecordType.DAILY_RECORD) {
								numberPaint.setColor(CalendarColors.dailyRecordColor);
							}
						}
						break;
					}
				}
			}

			// A day without a TEXT record shows its lunar day label.
			if (title == null) {
				title = CalendarUtils.getLunarDayLabel(date);
			}
			if (hasAlarm) {
				// The dot is right-aligned at 85% of the cell width and drawn a quarter of a cell
				// from the top.
				canvas.drawText("•", (float) (cellSize * (column + 0.85)) - markPaint.measureText("•"), (float) ((row + 0.25) * cellSize), markPaint);
			}

			boolean hasShiftTile = false;
			// Only the two shift titles compared here get a full-cell background; any other title
			// draws nothing.
			if (!StatusBarUtils.isEmpty(shiftTitle)) {
				if (shiftTitle.equals("白班")) {
					shiftPaint.setColor(CalendarColors.workDayColor);
					hasShiftTile = true;
				} else if (shiftTitle.equals("夜班")) {
					shiftPaint.setColor(CalendarColors.workNightColor);
					hasShiftTile = true;
				}

				if (hasShiftTile) {
					canvas.drawRect(column * cellSize, row * cellSize, (column + 1) * cellSize, (row + 1) * cellSize, shiftPaint);
				}
			}

			String numberText = String.valueOf(date.get(Calendar.DAY_OF_MONTH));
			// The number is centered horizontally. Half the width of its first digit stands in for
			// half the text height, so the number sits near the cell's middle.
			canvas.drawText(numberText, (float) ((column + 0.5) * cellSize - numberPaint.measureText(numberText) / 2), (float) ((row + 0.5) * cellSize - numberPaint.measureText(numberText, 0, 1) / 2),
					numberPaint);

			// The title is cut with an ellipsis to 80% of the cell width and centered near the
			// bottom of the cell.
			title = TextUtils.ellipsize(title, new TextPaint(titlePaint), cellSize * 0.8f, TextUtils.TruncateAt.END).toString();
			canvas.drawText(title, (float) ((column + 0.5) * cellSize - titlePaint.measureText(title) / 2), (float) ((row + 0.8) * cellSize - titlePaint.measureText(title, 0, 1) / 2), titlePaint);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		for (WeekRow r : weeks) {
			if (r != null) {
				r.draw(canvas);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The cell is the largest square that fits seven columns and six rows. For example, 700 x
		// 540 px gives min(90, 100) = 90, so numbers are 30 px, titles 18 px and the alarm dot 36
		// px.
		cellSize = Math.min(h / 6, w / 7);
		numberPaint.setTextSize(cellSize / 3);
		titlePaint.setTextSize(cellSize / 5);
		markPaint.setTextSize(cellSize / 2.5f);
		if (listener != null) listener.onCellSizeChanged(this, cellSize);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int action = event.getAction();
		// Returns true for every action, so the view keeps receiving the gesture up to ACTION_UP.
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// check is click event.
			float offX = Math.abs(event.getX() - downX);
			float offY = Math.abs(event.getY() - downY);
			// A tap selects the cell under the down point; a larger move leaves the selection
			// unchanged.
			if (offX < touchSlop && offY < touchSlop) {
				int column = (int) (downX / cellSize);
				int row = (int) (downY / cellSize);
				selectCell(column, row);
			}
			break;
		}
		return true;

	}

	/**
	 * Ignores slots outside the grid or without a day. Otherwise it moves the SELECTED flag from
	 * the old cell to the new one, notifies the listener and redraws.
	 */
	private void selectCell(int column, int row) {
		if (column >= 7 || row >= 6) {
			return;
		}

		if (weeks[row] == null || weeks[row].cells[column] == null) {
			return;
		}

		if (clickCell != null) {
			clickCell.flags &= ~DayCell.SELECTED;
			weeks[clickCell.row].cells[clickCell.column] = clickCell;
		}
		if (weeks[row] != null) {
			weeks[row].cells[column].flags |= DayCell.SELECTED;
			clickCell = weeks[row].cells[column];
			if (listener != null) listener.onCellSelected(this, clickCell);
			invalidate();
		}
	}

	/**
	 * 获取当前界面的CalendarView.DayCell
	 */
	public DayCell getClickCell() {
		return clickCell;
	}

	/**
	 * 获取当前月 所有记录(全天事件记录，普通提醒事件记录)
	 */
	public ArrayList<ICalendarRecord> getCurMonthRecords() {
		// Only daily records and alarm records are collected; holidays and other record types in
		// the cells are skipped.
		ArrayList<ICalendarRecord> currentMonthAllEventRecords = new ArrayList<ICalendarRecord>();

		for (WeekRow row : weeks) {
			if (row == null) {
				continue;
			}

			for (DayCell dayCell : row.cells) {
				if (dayCell == null) {
					continue;
				}

				if (CalendarUtils.isSameMonth(currentMonth, dayCell.date)) {
					if (dayCell.records == null) {
						continue;
					}

					for (ICalendarRecord record : dayCell.records) {
						if (record.getType() == RecordType.DAILY_RECORD || record.getType() == RecordType.ALARM_RECORD) {
							currentMonthAllEventRecords.add(record);
						}
					}
				}
			}
		}
		return currentMonthAllEventRecords;
	}

	/**
	 * 生成左右两侧的下个、上个月的视图
	 */
	public void showNextMonth(LunarCalendar date) {
		// The given calendar becomes currentMonth and is changed in place, so a caller that keeps
		// a reference to it sees it move. The grid is rebuilt 200 ms later.
		currentMonth = date;
		advanceMonth();
	}

	public void resetView() {
		resetState();
		invalidate();
	}

	public void showPrevMonth(LunarCalendar date) {
		currentMonth = date;
		rewindMonth();
	}

	/**
	 * 获取非空的日历行数
	 */
	public int getRowCount() {
		// Counts non-null rows, which is between four and six depending on the month's length and
		// its first offset.
		int rowCount = 0;
		for (WeekRow row : weeks) {
			if (row != null) {
				rowCount++;
			}
		}
		return rowCount;
	}

}
