// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here; written
// from the app's calls: a plain chart that draws the points.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterData {
    private final List<IScatterDataSet> dataSets;

    public ScatterData(List<IScatterDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IScatterDataSet> getDataSets() {
        return dataSets;
    }
}
