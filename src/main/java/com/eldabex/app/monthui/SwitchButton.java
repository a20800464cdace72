/*
 * Draws a sliding on/off switch from bitmaps and keeps its own checked state and listener in place
 * of CheckBox's. A touch counts either as a tap, which animates the thumb to the opposite end, or
 * as a drag, where the thumb follows the finger and on release animates to the end it is nearer.
 * The animation moves the thumb each frame until it reaches an end, and setChecked is called
 * shortly after to snap the position and notify the listener. Checked puts the thumb at the left
 * end, minPosition.
 */
package com.eldabex.app.monthui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.eldabex.app.R;

public class SwitchButton extends CheckBox {
	private final class ClickRunnable implements Runnable {
		public void run() {
			performClick();
		}
	}

	private final int alphaEnabled = 0xFF;
	/**
	 * Layer opacity used in onDraw: full when enabled and 127 when disabled.
	 */
	private int alpha = alphaEnabled;

	private boolean animating;
	private float animPos;
	private float animSpeed;
	private float animVelocity;
	private float maskHeight;
	private float maskWidth;
	private float thumbWidth;
	private float offsetY;

	private Bitmap bottomBitmap;
	private Bitmap frameBitmap;
	private Bitmap maskBitmap;
	private Bitmap pressedBitmap;
	private Bitmap thumbBitmap;
	private Bitmap unpressedBitmap;

	private boolean checked = false;
	/**
	 * True when the last drag left the thumb past the midpoint, toward maxPosition.
	 */
	private boolean draggedToChecked;
	private float downX;
	private float downY;

	private RectF bounds;
	/**
	 * Guards the listener call in setChecked, so a listener that calls setChecked again changes
	 * the state without being notified again.
	 */
	private boolean notifying;
	private OnCheckedChangeListener checkListener;
	private Paint paint;
	private int clickTimeout;
	private int touchSlop;

	private float maxPosition;
	private float minPosition;
	private float startPosition;
	private float position;

	private ClickRunnable clickAction;
	private PorterDuffXfermode xfermode;
	private float thumbX;

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private float toThumbX(float pos) {
		return pos - thumbWidth / 2;
	}

	private void disallowParentIntercept() {
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
	}

	private void init(Context context) {
		paint = new Paint();
		paint.setColor(Color.WHITE);

		final Resources resources = context.getResources();

		// Longest press that still counts as a tap: the pressed-state duration plus the tap
		// timeout.
		clickTimeout = (ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout());
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		bottomBitmap = BitmapFactory.decodeResource(resources, R.drawable.bottom);

		pressedBitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pressed);
		unpressedBitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_unpressed);
		frameBitmap = BitmapFactory.decodeResource(resources, R.drawable.frame);
		maskBitmap = BitmapFactory.decodeResource(resources, R.drawable.mask);

		thumbBitmap = unpressedBitmap;

		thumbWidth = pressedBitmap.getWidth();
		maskWidth = maskBitmap.getWidth();
		maskHeight = maskBitmap.getHeight();

		// Position is the thumb's center. minPosition puts the thumb at the left edge and
		// maxPosition at the right edge of the mask. For example, mask 100 and thumb 40 give 20
		// and 80. Checked maps to minPosition.
		maxPosition = maskWidth - thumbWidth / 2;
		minPosition = thumbWidth / 2;

		// checked is false here, so the thumb starts at maxPosition.
		position = checked ? minPosition : maxPosition;
		thumbX = toThumbX(position);

		float density = getResources().getDisplayMetrics().density;

		// Animation speed is 350 dp per second and offsetY is 15 dp, both converted to pixels and
		// rounded; at density 2 they are 700 px/s and 30 px.
		animSpeed = (int) (350 * density + 0.5f);
		offsetY = (int) (15 * density + 0.5f);

		// The layer area sits offsetY below the top, and onMeasure adds the same gap below it.
		bounds = new RectF(0, offsetY, maskBitmap.getWidth(), maskBitmap.getHeight() + offsetY);
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	}

	/**
	 * A negative velocity moves the thumb toward minPosition, the checked end. The first step runs
	 * at once, and AnimateRunnable posts itself again as long as animating stays true.
	 */
	private void animateTo(boolean checked) {
		animating = true;
		animVelocity = checked ? -animSpeed : animSpeed;
		animPos = position;
		new AnimateRunnable().run();
	}

	private void stopAnimation() {
		animating = false;
	}

	final private class AnimateRunnable implements Runnable {
		@Override
		public void run() {
			if (animating) {
				stepAnimation();
				RunnableHandler.post(this);
			}
		}
	}

	private void setPosition(float newPosition) {
		position = newPosition;
		thumbX = toThumbX(position);
		invalidate();
	}

	private void stepAnimation() {
		// Each step assumes a 16 ms frame, so at 700 px/s the thumb moves 11.2 px per step.
		animPos += animVelocity * 16 / 1000.0f;
		// Reaching either end stops the animation, clamps the thumb there and sets the matching
		// checked state 10 ms later.
		if (animPos <= minPosition) {
			stopAnimation();
			animPos = minPosition;
			setCheckedDelayed(true);
		} else if (animPos >= maxPosition) {
			stopAnimation();
			animPos = maxPosition;
			setCheckedDelayed(false);
		}
		setPosition(animPos);
	}

	private void setCheckedDelayed(final boolean checked) {
		postDelayed(new Runnable() {

			@Override
			public void run() {
				setChecked(checked);
			}
		}, 10);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawn in a layer of the mask's bounds at the enabled alpha, so SRC_IN meets only the
		// mask. Draw order: the mask first, then the bottom image with SRC_IN so that only the
		// part over the mask shows, then the frame and the thumb on top.
		canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
		canvas.drawBitmap(maskBitmap, 0, offsetY, paint);
		paint.setXfermode(xfermode);
		// The bottom image moves with the thumb, so the part that shows through the mask slides
		// along with it.
		canvas.drawBitmap(bottomBitmap, thumbX, offsetY, paint);
		paint.setXfermode(null);
		canvas.drawBitmap(frameBitmap, 0, offsetY, paint);
		canvas.drawBitmap(thumbBitmap, thumbX, offsetY, paint);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int width, int height) {
		// Ignores the parent's measure specs: the width is the mask width and the height is the
		// mask height plus offsetY above and below. For example, a 100 x 40 mask at density 2
		// measures 100 x 100.
		setMeasuredDimension((int) maskWidth, (int) (maskHeight + 2 * offsetY));
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		int action = motionEvent.getAction();
		float x = motionEvent.getX();
		float y = motionEvent.getY();
		float dx = Math.abs(x - downX);
		float dy = Math.abs(y - downY);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			disallowParentIntercept();
			downX = x;
			downY = y;
			thumbBitmap = pressedBitmap;
			// A drag starts from the end that matches the current state, not from where the finger
			// lands.
			startPosition = checked ? minPosition : maxPosition;
			break;
		case MotionEvent.ACTION_MOVE:
			position = startPosition + motionEvent.getX() - downX;
			if (position >= maxPosition) {
				position = maxPosition;
			}
			if (position <= minPosition) {
				position = minPosition;
			}
			// Set once the thumb passes the midpoint toward maxPosition, the unchecked end; the
			// release then animates to that end.
			draggedToChecked = position > ((maxPosition - minPosition) / 2 + minPosition);
			thumbX = toThumbX(position);
			break;
		case MotionEvent.ACTION_UP:
			thumbBitmap = unpressedBitmap;
			float extra = motionEvent.getEventTime() - motionEvent.getDownTime();
			// A tap moves less than touchSlop on both axes and lasts less than clickTimeout.
			// performClick is posted, or called directly if posting fails.
			if ((dy < touchSlop) && (dx < touchSlop) && extra < clickTimeout) {
				if (clickAction == null) {
					clickAction = new ClickRunnable();
				}
				if (!post(clickAction)) {
					performClick();
				}
			} else {
				// When a drag is released, the thumb animates to the nearer end.
				animateTo(!draggedToChecked);
			}
			break;
		}

		invalidate();
		// Returns false when the switch is disabled, even though the touch was still handled
		// above.
		return isEnabled();
	}

	@Override
	public boolean performClick() {
		// Animates to the opposite state, and the checked state changes only when the animation
		// reaches its end. super is not called, so CheckBox's own toggle and click listener do not
		// run.
		animateTo(!checked);
		return true;
	}

	@Override
	public void setChecked(boolean checked) {
		// Only a real change moves the thumb and notifies the listener; setting the current value
		// does nothing.
		if (this.checked != checked) {
			this.checked = checked;
			position = checked ? minPosition : maxPosition;
			thumbX = toThumbX(position);
			invalidate();
			if (!notifying) {
				notifying = true;
				if (checkListener != null) {
					checkListener.onCheckedChanged(this, checked);
				}
				notifying = false;
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// 127 draws the whole switch at about half opacity through saveLayerAlpha.
		alpha = enabled ? alphaEnabled : 127;
		super.setEnabled(enabled);
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		// Stored here rather than passed to CheckBox, so only this class's setChecked notifies it.
		checkListener = listener;
	}

	@Override
	public void toggle() {
		// Switches the state at once, without animation.
		setChecked(!checked);
	}
}
