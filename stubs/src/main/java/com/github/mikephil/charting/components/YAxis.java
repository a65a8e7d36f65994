// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls.
package com.github.mikephil.charting.components;

/**
 * A vertical axis (the chart has a left and a right one).
 */
public class YAxis extends AxisBase {
}
