// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/**
 * Turns axis values into label text; subclasses override getAxisLabel.
 */
public abstract class ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("#,##0.##");

    /** The label at value on the axis: by default the number, with up to two decimals. */
    public String getAxisLabel(float value, AxisBase axis) {
        return format.format(value);
    }
}
