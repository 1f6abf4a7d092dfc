/*
 * Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it
 * holds only the members the app calls.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/**
 * What the chart's parts share: whether the part is drawn, and the colour, size (sp) and typeface
 * of its text.
 */
public class ChartComponent {
    private boolean enabled = true;
    private int textColor = 0xFF000000;
    private float textSize = 10f;
    private Typeface typeface;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTextColor(int color) { textColor = color; }
    public int getTextColor() { return textColor; }
    /**
     * Any size is kept as given; MPAndroidChart limits text size to between 6 and 24 and stores it
     * in pixels.
     */
    public void setTextSize(float sp) { textSize = sp; }
    public float getTextSize() { return textSize; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public Typeface getTypeface() { return typeface; }
}
