// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Points with a label and how they are drawn: shape, size, colour, hole.
 */
public class ScatterDataSet implements IScatterDataSet {

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(66, 133, 180);
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.CIRCLE;
    private float shapeSize = 15f;
    private float holeRadius;
    private int holeColor = Color.WHITE;

    public ScatterDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = shape;
    }

    public void setScatterShapeSize(float size) {
        this.shapeSize = size;
    }

    public void setScatterShapeHoleRadius(float radius) {
        this.holeRadius = radius;
    }

    public void setScatterShapeHoleColor(int color) {
        this.holeColor = color;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public ScatterChart.ScatterShape getScatterShape() {
        return shape;
    }

    @Override
    public float getScatterShapeSize() {
        return shapeSize;
    }

    @Override
    public float getScatterShapeHoleRadius() {
        return holeRadius;
    }

    @Override
    public int getScatterShapeHoleColor() {
        return holeColor;
    }
}
