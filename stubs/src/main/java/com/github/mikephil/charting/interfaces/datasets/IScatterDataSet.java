// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;

/**
 * A set of points as the scatter chart draws it.
 */
public interface IScatterDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    ScatterChart.ScatterShape getScatterShape();

    /** Diameter of a point, in dp. */
    float getScatterShapeSize();

    /** Radius of the hole in a point, in dp (0: none). */
    float getScatterShapeHoleRadius();

    int getScatterShapeHoleColor();
}
