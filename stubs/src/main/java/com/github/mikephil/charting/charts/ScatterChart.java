// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/**
 * A scatter chart: the points of its data sets as dots, scaled to the axes, with the x labels of
 * the x axis's formatter at the whole x values, y labels and grid on the left axis, the values over
 * the points (up to the maximum visible value count) and a legend below. A tap highlights the
 * nearest point within the maximum highlight distance.
 */
public class ScatterChart extends View {

    public enum ScatterShape {
        CIRCLE
    }

    private static final int Y_LABELS = 5;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();

    private ScatterData data;
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float maxHighlightDistance = 500f;
    private int maxVisibleValueCount = 100;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private Entry highlighted;

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(ScatterData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Tap distance in dp within which a point is highlighted. */
    public void setMaxHighlightDistance(float distanceDp) {
        maxHighlightDistance = distanceDp;
    }

    /** The chart has no viewport to drag or scale: these are kept only. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Values are written over the points only while the data has at most this many points. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Grows the points in from the left (x) and from the bottom (y) over the given milliseconds. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(true, durationMillisX);
        animate(false, durationMillisY);
    }

    private void animate(final boolean x, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) {
                    phaseX = (Float) animation.getAnimatedValue();
                } else {
                    phaseY = (Float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** {xMin, xMax, yMin, yMax} of the plot, or null without points. */
    private float[] axisRange() {
        float[] range = data == null ? null : data.getRange();
        if (range == null) {
            return null;
        }
        range[0] -= 0.5f;
        range[1] += 0.5f;
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            range[2] = axisLeft.getAxisMinimum();
        }
        // A round step between the y labels, and the top one at or above the highest point.
        double raw = Math.max(range[3] - range[2], 1e-3f) * 1.05 / Y_LABELS;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude;
        for (double f : new double[]{1, 2, 2.5, 5, 10}) {
            step = f * magnitude;
            if (step >= raw) {
                break;
            }
        }
        range[3] = (float) (range[2] + step * Y_LABELS);
        return range;
    }

    private float toX(float x, float[] r) {
        return plot.left + (x - r[0]) / (r[1] - r[0]) * plot.width();
    }

    private float toY(float y, float[] r) {
        float scaled = r[2] + (y - r[2]) * phaseY;
        return plot.bottom - (scaled - r[2]) / (r[3] - r[2]) * plot.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = 10f * getResources().getDisplayMetrics().scaledDensity;
        plot.set(getPaddingLeft() + (axisLeft.isEnabled() ? dp(44) : dp(12)), getPaddingTop() + dp(16),
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? dp(44) : dp(12)),
                getHeight() - getPaddingBottom() - dp(20) - (legend.isDrawInsideEnabled() ? 0 : dp(24)));
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        paint.setTextSize(text);
        float[] r = axisRange();
        if (r == null) {
            paint.setColor(Color.rgb(120, 120, 120));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", plot.centerX(), plot.centerY(), paint);
            return;
        }
        drawAxes(canvas, r, text);
        drawPoints(canvas, r, text);
        drawLegend(canvas, text);
    }

    private void drawAxes(Canvas canvas, float[] r, float text) {
        paint.setStrokeWidth(dp(1));
        for (int i = 0; i <= Y_LABELS; i++) {
            float value = r[2] + (r[3] - r[2]) * i / Y_LABELS;
            float y = plot.bottom - plot.height() * i / Y_LABELS;
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(200, 200, 200));
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(value, axisLeft), plot.left - dp(4), y + text / 3, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.getValueFormatter().getAxisLabel(value, axisRight), plot.right + dp(4), y + text / 3, paint);
            }
        }
        int first = (int) Math.ceil(r[0]);
        int last = (int) Math.floor(r[1]);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / Math.max(1f, plot.width() / dp(56))));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int x = first; x <= last; x += step) {
            float px = toX(x, r);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(200, 200, 200));
                canvas.drawLine(px, plot.top, px, plot.bottom, paint);
            }
            if (xAxis.isEnabled()) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px, plot.bottom + dp(4) + text, paint);
            }
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        }
    }

    private void drawPoints(Canvas canvas, float[] r, float text) {
        boolean values = data.getEntryCount() <= maxVisibleValueCount;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (IScatterDataSet set : data.getDataSets()) {
            int visible = (int) Math.ceil(set.getEntryCount() * phaseX);
            float radius = dp(set.getScatterShapeSize()) / 2;
            for (int i = 0; i < visible; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = toX(e.getX(), r);
                float py = toY(e.getY(), r);
                if (e == highlighted) {
                    paint.setColor(Color.rgb(255, 187, 115));
                    canvas.drawLine(plot.left, py, plot.right, py, paint);
                    canvas.drawLine(px, plot.top, px, plot.bottom, paint);
                }
                paint.setColor(set.getColor());
                canvas.drawCircle(px, py, radius, paint);
                if (set.getScatterShapeHoleRadius() > 0) {
                    paint.setColor(set.getScatterShapeHoleColor());
                    canvas.drawCircle(px, py, Math.min(radius, dp(set.getScatterShapeHoleRadius())), paint);
                }
                if (values) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(e.getY(), axisLeft), px, py - radius - dp(2), paint);
                }
            }
        }
    }

    private void drawLegend(Canvas canvas, float text) {
        float x = getPaddingLeft() + dp(legend.getXOffset());
        float y = legend.isDrawInsideEnabled() ? plot.bottom - dp(8) : getHeight() - getPaddingBottom() - dp(8);
        paint.setTextAlign(Paint.Align.LEFT);
        for (IScatterDataSet set : data.getDataSets()) {
            if (set.getLabel() == null) {
                continue;
            }
            paint.setColor(set.getColor());
            canvas.drawCircle(x + dp(4), y - text / 3, dp(4), paint);
            x += dp(12);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + dp(12);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlighted = nearest(event.getX(), event.getY());
            invalidate();
            performClick();
        }
        return true;
    }

    private Entry nearest(float x, float y) {
        float[] r = axisRange();
        if (r == null) {
            return null;
        }
        Entry best = null;
        float bestDistance = dp(maxHighlightDistance);
        for (IScatterDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = (float) Math.hypot(toX(e.getX(), r) - x, toY(e.getY(), r) - y);
                if (d <= bestDistance) {
                    best = e;
                    bestDistance = d;
                }
            }
        }
        return best;
    }
}
