/*
 * Vertical ScrollView holding one column of equal-height rows: offset blank rows, one row per
 * item, then offset blank rows, so any item can reach the middle row. The scroll position encodes
 * the selection as selectedIndex * itemHeight; select moves there and tells the listener, while
 * onScrollChanged only recolours rows. After a finger lifts, scrollStopCheck polls until scrolling
 * stops and snaps to the nearest row. setTextSize and setOffset rebuild the rows without
 * re-scrolling, so they should come before setItems.
 */
package com.eldabex.app.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：竖直滚动的文字列表，停下后对齐到最近的一行，中间一行为选中项。点一行也会选中它。
 * 每次选中（包括 setItems）都通知监听器。
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onWheelChanged(boolean isUserScroll, int selectedIndex, String item);
    }

    /**
     * Child i of this column shows item i - offset. Children outside the items are blank padding
     * rows with no click handler.
     */
    private final LinearLayout views;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    /** 选中行上下各显示几行 */
    private int offset = 1;
    private int selectedIndex = 0;
    private int textSize = 18;
    private int selectedTextColor = 0xFF3F51B5;
    private int textColor = 0xFF9E9E9E;
    private boolean lineVisible = true;
    /**
     * Pixel height of every row; it is zero until the first rebuild, which the scroll checks guard
     * against.
     */
    private int itemHeight;
    private int lastScrollY;
    private OnWheelViewListener listener;

    /**
     * Compares scrollY with the value seen 50 ms earlier and keeps reposting while a fling still
     * moves it. Once two reads match, it snaps: y=200 with 79px rows gives round(2.53)=3 and a
     * smooth scroll to 237.
     */
    private final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY != getScrollY()) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            } else if (itemHeight > 0) {
                select(Math.round((float) lastScrollY / itemHeight), true);
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        linePaint.setColor(0xFF3F51B5);
        linePaint.setStrokeWidth(2);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        rebuild();
    }

    public void setTextColor(int selectedTextColor, int textColor) {
        this.selectedTextColor = selectedTextColor;
        this.textColor = textColor;
        refreshColors(selectedIndex);
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        linePaint.setColor(lineColor);
        invalidate();
    }

    public void setOffset(int offset) {
        this.offset = offset;
        rebuild();
    }

    public void setItems(List<String> items) {
        setItems(items, 0);
    }

    public void setItems(List<String> items, String selectedItem) {
        // An item not in the list gives indexOf -1, which is raised to 0, so the first item is
        // selected.
        setItems(items, Math.max(0, items.indexOf(selectedItem)));
    }

    /** 复制列表，所以调用者可以接着改自己的列表 */
    public void setItems(List<String> items, int selectedIndex) {
        // Rows are rebuilt before selecting, since select clamps against the new list and scrolls
        // by the new row height.
        this.items = new ArrayList<>(items);
        rebuild();
        select(selectedIndex, false);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    private void rebuild() {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        // Row height is 2.2 times the text size in pixels; 18sp at scale 2 is 36px, giving 79px
        // rows.
        itemHeight = (int) (px * 2.2f);
        views.removeAllViews();
        for (int i = -offset; i < items.size() + offset; i++) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(itemHeight / 3, 0, itemHeight / 3, 0);
            if (i >= 0 && i < items.size()) {
                tv.setText(items.get(i));
                final int index = i;
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(index, true);
                    }
                });
            }
            views.addView(tv);
        }
        refreshColors(selectedIndex);
        requestLayout();
    }

    private void select(int index, boolean isUserScroll) {
        if (items.isEmpty()) {
            return;
        }
        // Clamped into 0..size-1, so 30 in a 24-item list becomes 23; taps and snaps also pass
        // through here.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        // Scrolling by index rows leaves that item's row offset rows below the top, which is the
        // middle of the 2*offset+1 visible rows.
        final int y = selectedIndex * itemHeight;
        if (isUserScroll) {
            smoothScrollTo(0, y);
        } else {
            // 未布局时 scrollTo 会被截到 0，布局后再滚一次
            scrollTo(0, y);
            post(new Runnable() {
                @Override
                public void run() {
                    // Reads selectedIndex when it runs, so the latest of several early selections
                    // wins.
                    scrollTo(0, selectedIndex * itemHeight);
                }
            });
        }
        refreshColors(selectedIndex);
        // Fires on every selection, programmatic or by the user, even when the index did not
        // change.
        if (listener != null) {
            listener.onWheelChanged(isUserScroll, selectedIndex, items.get(selectedIndex));
        }
    }

    private void refreshColors(int centerIndex) {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i - offset == centerIndex ? selectedTextColor : textColor);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            // Colours the row nearest the middle while the content moves, before any snap updates
            // selectedIndex.
            refreshColors(Math.round((float) t / itemHeight));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Polling starts on finger lift because a fling keeps scrolling after ACTION_UP.
            lastScrollY = getScrollY();
            postDelayed(scrollStopCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly 2*offset+1 rows; offset 2 with 79px rows gives 395px.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (lineVisible) {
            // Adding scrollY keeps both lines fixed on screen around the middle row while the
            // content scrolls beneath them.
            float top = getScrollY() + offset * itemHeight;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }
}
