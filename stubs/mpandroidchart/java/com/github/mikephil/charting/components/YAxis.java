/*
 * Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it
 * holds only the members the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * The radar's value scale, from the centre (minimum) to the outer ring (maximum). labelCount
 * values are spread evenly over that range, and each gets a ring of the web and a label.
 */
public class YAxis extends ChartComponent {
    /**
     * The range stays 0 to 100 unless set; MPAndroidChart derives an unset range from the data.
     */
    private float axisMinimum = 0f;
    private float axisMaximum = 100f;
    private int labelCount = 6;
    private int axisLineColor = 0xFF808080;

    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public float getAxisMaximum() { return axisMaximum; }

    /**
     * The labels always fall evenly from minimum to maximum here, so force changes nothing.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; }
    public int getLabelCount() { return labelCount; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getAxisLineColor() { return axisLineColor; }
}
