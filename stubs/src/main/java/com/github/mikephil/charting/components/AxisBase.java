// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * What the axes share: shown or not, grid lines, a fixed minimum, the label formatter.
 */
public abstract class AxisBase {

    private boolean enabled = true;
    private boolean drawGridLines = true;
    private float axisMinimum = Float.NaN;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** The axis starts at this value instead of at the lowest value of the data. */
    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    /** The fixed minimum, or NaN when the data sets it. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
