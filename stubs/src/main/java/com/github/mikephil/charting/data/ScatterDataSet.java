// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls: a plain chart that draws the points.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterDataSet implements IScatterDataSet {
    private final List<Entry> entries;
    private int color = Color.BLUE;

    /**
     * The label is dropped, unlike MPAndroidChart, which shows it in the legend. The shape setters
     * below are ignored as well.
     */
    public ScatterDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
    }

    public void setScatterShapeSize(float size) {
    }

    public void setScatterShapeHoleRadius(float radius) {
    }

    public void setScatterShapeHoleColor(int color) {
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
