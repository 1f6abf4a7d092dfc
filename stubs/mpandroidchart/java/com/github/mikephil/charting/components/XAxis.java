/*
 * Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it
 * holds only the members the app calls.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The radar's spokes: label i is the formatter's text for index i.
 */
public class XAxis extends ChartComponent {
    private ValueFormatter valueFormatter;

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public String getLabel(int index) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(index) : String.valueOf(index);
    }
}
