/*
 * All motion is kept in one number, scrollOffset, and the middle row, the drawn rows and the
 * target of a tap are all derived from it. A drag changes it directly through moveBy. On release,
 * fling or settleOn hands it to the Scroller, and settleStep copies the Scroller's position each
 * animation frame until the wheel stops exactly on a row; it then wraps that row into range and
 * tells the listeners. setItems, a new touch, and setInitialPosition on a filled wheel each stop
 * any running animation first. setInitialPosition may come before or after setItems, because
 * setItems places the rows at the stored position.
 */
package com.elroria.crewApp.customDialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.elroria.crewApp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of text rows. The row between the two lines in the middle is the chosen one.
 * It is dragged or flung and always comes to rest on a row; a tap on a row above or below brings
 * that row to the middle. Each time it comes to rest the listeners hear the chosen row and its
 * index. With loop enabled the last row is followed by the first one again.
 */
public class WheelView extends View {

    /**
     * Called on each listener every time a wheel with at least one row comes to rest; item is that
     * row's text and position its index, always within 0..size-1.
     */
    public interface OnLoopScrollListener {
        void onItemSelect(Object item, int position);
    }

    /**
     * The view asks for this many rows of height, and onDraw reaches half of it, rounded down,
     * plus one rows above and below the middle.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Length of the snap onto a row after a slow release, a tap or a cancel.
     */
    private static final int SETTLE_DURATION_MS = 200;

    /**
     * A copy of the rows given to setItems, so later changes to the caller's list do not reach the
     * wheel.
     */
    private final List<String> items = new ArrayList<>();
    /**
     * Duplicates are kept, so a listener added twice hears each stop twice.
     */
    private final List<OnLoopScrollListener> listeners = new ArrayList<>();
    /**
     * centerPaint draws the row in the middle, bold and dark; outerPaint draws every other row in
     * grey at the same size.
     */
    private final TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint outerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drives both the fling and the settling; its Y coordinate is a scrollOffset value.
     */
    private final Scroller scroller;
    /**
     * Distance a finger must move before a press counts as a drag; shorter presses end as taps.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private boolean loopEnabled;
    /**
     * Row to show, kept across setItems calls; it is clamped only when loop is off and never
     * wrapped.
     */
    private int initialPosition;
    /**
     * Row height in pixels, at least 1 once the constructor has run, so the divisions by it cannot
     * divide by zero.
     */
    private int itemHeight;
    /** Distance in pixels from "row 0 in the middle" to the current place of the rows. */
    private int scrollOffset;
    /** True while the rows move on by themselves (fling or settling) after a touch. */
    private boolean settling;
    /**
     * Becomes true once the finger has passed touchSlop, and recycleTracker clears it at the end
     * of each gesture.
     */
    private boolean dragging;
    /**
     * downY is where the press began, compared against touchSlop; lastY is the last finger
     * position already applied to the offset.
     */
    private float downY;
    private float lastY;
    /**
     * Obtained on the first event of a gesture and recycled at its up or cancel.
     */
    private VelocityTracker velocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the platform's touch slop and fling limits and sets the colours; the call to
     * setTextSize gives itemHeight its first value before anything is measured or drawn.
     */
    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setFakeBoldText(true);
        centerPaint.setColor(ContextCompat.getColor(context, R.color.textDark));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(ContextCompat.getColor(context, R.color.light_grey_767676));
        linePaint.setColor(ContextCompat.getColor(context, R.color.light_grey_B7B7B7));
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setTextSize(16);
        setClickable(true);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // Converts sp to pixels with the display's font scale: 16 sp at a scaled density of 2
        // gives 32 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        // The row is read before itemHeight changes; the zero guard covers the first call from the
        // constructor, when itemHeight is still 0.
        int row = scrollOffset == 0 || itemHeight == 0 ? 0 : Math.round((float) scrollOffset / itemHeight);
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        // A row is 2.2 times the text size: 32 px text gives round(70.4) = 70 px rows.
        itemHeight = Math.max(1, Math.round(px * 2.2f));
        // Keeps the same row in the middle: offset 140 at 70 px rows (row 2) becomes 176 when a 20
        // sp text makes the rows 88 px.
        scrollOffset = row * itemHeight;
        // Measured width and height both depend on itemHeight, so a new layout pass is needed.
        requestLayout();
        invalidate();
    }

    public void setIsLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
        // Re-snaps under the new mode: turning loop off clamps a row outside 0..size-1 to the
        // nearest end, so row 7 of five rows becomes row 4.
        scrollOffset = rowOffset(currentRow());
        invalidate();
    }

    /** The row shown in the middle; kept when the rows are set later. No listener is called. */
    public void setInitialPosition(int position) {
        initialPosition = position;
        // With no rows yet, only the position is stored and setItems applies it later.
        if (!items.isEmpty()) {
            // Clearing settling also makes any pending settleStep frame return, so an old fling
            // neither moves the wheel off the new row nor reports its own row.
            scroller.forceFinished(true);
            settling = false;
            // With loop the position is not wrapped: 7 with five rows gives an offset of seven
            // rows, drawn and later reported as index 2.
            scrollOffset = rowOffset(clampRow(position));
            invalidate();
        }
    }

    public void setItems(List<String> list) {
        // A null list leaves the wheel empty: offset 0, touches ignored, no listener calls.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        scroller.forceFinished(true);
        settling = false;
        // New rows always start at the stored initial position, not at the row that was shown
        // before.
        scrollOffset = items.isEmpty() ? 0 : rowOffset(clampRow(initialPosition));
        requestLayout();
        invalidate();
    }

    public void addOnLoopScrollListener(OnLoopScrollListener listener) {
        // A null listener is ignored instead of failing later in settleStep.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    // ---- Positions --------------------------------------------------------------------------

    private int rowOffset(int row) {
        // Turns a row index, which may be negative on a looping wheel, into a scrollOffset.
        return row * itemHeight;
    }

    /** The row nearest the middle, not wrapped: with loop it may lie outside 0..size-1. */
    private int currentRow() {
        // Rounds to the nearest row: offset 100 with 70 px rows gives 1.43, so row 1; offset 110
        // gives 1.57, so row 2.
        int row = Math.round((float) scrollOffset / itemHeight);
        return loopEnabled ? row : clampRow(row);
    }

    private int clampRow(int row) {
        // On a looping wheel any row is valid, and with no rows there is no range to clamp to.
        if (loopEnabled || items.isEmpty()) {
            return row;
        }
        return Math.max(0, Math.min(items.size() - 1, row));
    }

    private int wrap(int row) {
        // Maps any row into 0..size-1, negatives included: with five rows, row -1 gives 4 and row
        // 7 gives 2. With no rows the modulo would throw ArithmeticException, so every caller
        // checks for rows first.
        int size = items.size();
        return ((row % size) + size) % size;
    }

    private int minOffset() {
        // A looping wheel is bounded at a quarter of the int range, out of reach in practice while
        // leaving headroom for the offset arithmetic.
        return loopEnabled ? Integer.MIN_VALUE / 4 : 0;
    }

    private int maxOffset() {
        // Without loop the offset runs from the first row to the last: five 70 px rows give
        // 0..280, and no rows give 0..0.
        return loopEnabled ? Integer.MAX_VALUE / 4 : rowOffset(Math.max(0, items.size() - 1));
    }

    private void moveBy(float dy) {
        // A finger moving down (dy > 0) lowers the offset and brings earlier rows to the middle;
        // clamping happens in float before the cast.
        scrollOffset = (int) Math.max(minOffset(), Math.min(maxOffset(), scrollOffset - dy));
        invalidate();
    }

    private void settleOn(int row) {
        // Set first because settleStep does nothing while settling is false.
        settling = true;
        int target = rowOffset(clampRow(row));
        // Animates from the current offset to the row's offset in 200 ms.
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, SETTLE_DURATION_MS);
        // Removing a pending frame first keeps a single chain of frames running, so the offset is
        // not advanced twice in one frame.
        removeCallbacks(settleStep);
        postOnAnimation(settleStep);
    }

    private void fling(int velocity) {
        settling = true;
        // The bounds make a fling without loop stop at the first or last row.
        scroller.fling(0, scrollOffset, 0, velocity, 0, 0, minOffset(), maxOffset());
        // The fling ends on a row, not between two.
        int end = Math.round((float) scroller.getFinalY() / itemHeight);
        // A fling that would stop at 250 with 70 px rows gives 3.57, so row 4, and is made to end
        // at 280 instead.
        scroller.setFinalY(rowOffset(clampRow(end)));
        removeCallbacks(settleStep);
        postOnAnimation(settleStep);
    }

    /** One frame of a fling or of settling on a row; at rest the listeners hear the row. */
    private final Runnable settleStep = new Runnable() {
        // Each frame copies the Scroller's clamped Y and posts the next frame; the chain lasts
        // only while settling is true, so a touch or setItems ends it by clearing the flag.
        @Override
        public void run() {
            if (!settling) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                scrollOffset = Math.max(minOffset(), Math.min(maxOffset(), scroller.getCurrY()));
                invalidate();
                postOnAnimation(this);
                return;
            }
            // When the Scroller stops off a row, one more settleOn snaps it there, and the
            // listeners wait until that snap has ended.
            int row = currentRow();
            if (scrollOffset != rowOffset(row)) {
                settleOn(row);
                return;
            }
            settling = false;
            if (!items.isEmpty()) {
                // Listeners always get an index within range, even after a looping wheel passed
                // either end: row -1 with five rows resets the offset from -70 to 280, which draws
                // the same rows.
                int index = wrap(row);
                // Keeps the offset small however far a looping wheel was turned.
                scrollOffset = rowOffset(index);
                // Iterates over a copy, so a listener may add listeners during the call without a
                // ConcurrentModificationException.
                for (OnLoopScrollListener listener : new ArrayList<>(listeners)) {
                    listener.onItemSelect(items.get(index), index);
                }
            }
            invalidate();
        }
    };

    // ---- Touch ------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there are no rows or the view is disabled leaves the whole gesture
        // to other views.
        if (items.isEmpty() || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press stops any animation without calling listeners; the wheel stays where the
                // finger caught it until release.
                scroller.forceFinished(true);
                settling = false;
                dragging = false;
                downY = event.getY();
                lastY = downY;
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Nothing moves before the slop is passed, and lastY still holds downY, so the
                // first applied move covers the whole distance from the press.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    moveBy(event.getY() - lastY);
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity in pixels per second, capped at the platform maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // Negated because a finger moving down gives a positive velocity, which
                        // must lower the offset as moveBy does.
                        fling(-velocity);
                    } else {
                        // A slow release snaps to the nearest row.
                        settleOn(currentRow());
                    }
                } else {
                    // A tap moves by its distance from the view's middle in rows: height 350, 70
                    // px rows and a tap at y 300 give (300 - 175) / 70 = 1.79, so two rows down. A
                    // tap on the middle row gives 0 and still notifies the listeners once the
                    // wheel is at rest.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    settleOn(currentRow() + rows);
                    performClick();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel snaps like a slow release, without a fling.
                settleOn(currentRow());
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    /**
     * Called on each tap from onTouchEvent, so click listeners set on the view also run.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        // Resets dragging so the next gesture starts as a possible tap.
        dragging = false;
    }

    // ---- Size and drawing -------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits the widest row in the bold paint, plus one row height as margin, plus
        // padding; resolveSize lets the parent's spec override it.
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, centerPaint.measureText(item));
        }
        int width = resolveSize((int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Five rows of height plus padding, unless the parent's spec decides otherwise.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Middle of the space inside the padding; the two lines drawn next bracket the chosen row
        // around it.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float textSpace = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        // The lines are drawn even when there are no rows.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        // floor rather than a plain cast, so negative offsets on a looping wheel round down: -30
        // with 70 px rows gives -1, not 0.
        int middle = (int) Math.floor((float) scrollOffset / itemHeight);
        // half is 3, so rows middle-3 through middle+4 are drawn, eight rows covering the five
        // visible ones and those cut at the edges.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int row = middle - half; row <= middle + half + 1; row++) {
            // Without loop, the space before the first row and after the last stays blank.
            if (!loopEnabled && (row < 0 || row >= items.size())) {
                continue;
            }
            // Offset 140 with 70 px rows puts row 2 exactly at centerY.
            float rowCenter = centerY + row * itemHeight - scrollOffset;
            // Only the row within half a row of the middle gets the bold dark paint, so the switch
            // happens halfway between two rows.
            boolean chosen = Math.abs(rowCenter - centerY) < itemHeight / 2f;
            TextPaint paint = chosen ? centerPaint : outerPaint;
            // Text wider than the space inside the padding is cut with an ellipsis at the end.
            CharSequence text = TextUtils.ellipsize(items.get(wrap(row)), paint, textSpace, TextUtils.TruncateAt.END);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // The baseline is shifted so the text's ascent-to-descent span is centred on
            // rowCenter.
            canvas.drawText(text, 0, text.length(), centerX, rowCenter - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }
}
