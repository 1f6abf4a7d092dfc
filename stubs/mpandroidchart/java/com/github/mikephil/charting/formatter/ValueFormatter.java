/*
 * Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it
 * holds only the members the app calls.
 */
package com.github.mikephil.charting.formatter;

/**
 * Turns a value (or, on the x axis, an index) into the text drawn for it.
 */
public abstract class ValueFormatter {
    /**
     * Abstract here; MPAndroidChart's returns String.valueOf(value) unless overridden.
     */
    public abstract String getFormattedValue(float value);
}
