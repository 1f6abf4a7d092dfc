/*
 * Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it
 * holds only the members the app calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * A radar polygon. The caller's entry list is kept by reference and read at each draw, so changes
 * the caller makes to it show at the next invalidate().
 */
public class RadarDataSet {
    private final List<RadarEntry> entries;
    private int[] colors = {0xFF8CEAFF};
    private boolean drawValues = true;
    private boolean drawFilled;
    private int fillColor = 0xFF8CEAFF;
    private float lineWidth = 2.5f;
    private ValueFormatter valueFormatter;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        // The label would name the dataset in a legend, which this stand-in does not draw.
        this.entries = entries;
    }

    public List<RadarEntry> getEntries() { return entries; }
    /** The outline is drawn in the first colour. */
    public void setColors(int... colors) { this.colors = colors; }
    public int getColor() { return colors[0]; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setFillColor(int color) { fillColor = color; }
    public int getFillColor() { return fillColor; }
    /** In dp. */
    public void setLineWidth(float width) { lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public String getFormattedValue(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }

    /** The entries are read at draw time, so there is nothing cached to recompute. */
    public void notifyDataSetChanged() {
    }
}
