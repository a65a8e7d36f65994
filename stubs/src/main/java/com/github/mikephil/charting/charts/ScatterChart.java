// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls: a plain chart that draws the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/** Draws each entry as a dot, x spread over the width, y from the left axis minimum up. */
public class ScatterChart extends View {

    /**
     * Only CIRCLE exists here, unlike MPAndroidChart, whose ScatterShape also has SQUARE,
     * TRIANGLE, CROSS and others; onDraw always draws circles.
     */
    public enum ScatterShape {
        CIRCLE
    }

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScatterData data;

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24f);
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

    /**
     * This setter and the ones below it, through setPinchZoom, ignore their argument. In
     * MPAndroidChart they turn on the grid background, touch, highlighting, dragging, scaling and
     * pinch zoom.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setMaxHighlightDistance(float distance) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setData(ScatterData data) {
        this.data = data;
    }

    public ScatterData getData() {
        return data;
    }

    /**
     * Both durations are ignored and the view only redraws, unlike MPAndroidChart, which animates
     * the points in over those times.
     */
    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float maxX = 1, maxY = 1;
        float minY = Float.isNaN(axisLeft.getAxisMinimum()) ? 0 : axisLeft.getAxisMinimum();
        for (IScatterDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
                maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
            }
        }
        float left = 40, right = getWidth() - 40, top = 40, bottom = getHeight() - 60;
        for (IScatterDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (right - left) * e.getX() / maxX;
                float y = bottom - (bottom - top) * (e.getY() - minY) / (maxY - minY);
                paint.setColor(((ScatterDataSet) set).getColor());
                canvas.drawCircle(x, y, 12, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis), x - 20, getHeight() - 20, paint);
            }
        }
    }
}
