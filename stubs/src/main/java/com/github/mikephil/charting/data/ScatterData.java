// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of a scatter chart, and the range of all their points.
 */
public class ScatterData {

    private final List<IScatterDataSet> dataSets;

    public ScatterData(List<IScatterDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<IScatterDataSet>() : dataSets;
    }

    public List<IScatterDataSet> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (IScatterDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /**
     * {xMin, xMax, yMin, yMax} of all points, or null when there are none.
     */
    public float[] getRange() {
        float[] range = null;
        for (IScatterDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (range == null) {
                    range = new float[]{e.getX(), e.getX(), e.getY(), e.getY()};
                } else {
                    range[0] = Math.min(range[0], e.getX());
                    range[1] = Math.max(range[1], e.getX());
                    range[2] = Math.min(range[2], e.getY());
                    range[3] = Math.max(range[3], e.getY());
                }
            }
        }
        return range;
    }
}
