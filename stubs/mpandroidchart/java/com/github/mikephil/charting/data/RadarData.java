/*
 * Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it
 * holds only the members the app calls.
 */
package com.github.mikephil.charting.data;

/**
 * What a RadarChart draws: one dataset.
 */
public class RadarData {
    private final RadarDataSet dataSet;

    public RadarData(RadarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public RadarDataSet getDataSet() { return dataSet; }
}
