// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls.
package com.github.mikephil.charting.components;

/**
 * The chart's description text; this build draws none, so only whether it is on is kept.
 */
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
