// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready sets of colours for data sets.
 */
public final class ColorTemplate {

    /** Five strong colours that tell sets apart: red, orange, yellow, green, blue. */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(200, 40, 60), Color.rgb(240, 130, 30), Color.rgb(245, 200, 50),
            Color.rgb(60, 160, 90), Color.rgb(40, 110, 190)
    };

    private ColorTemplate() {
    }
}
