/*
 * Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it
 * holds only the members the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's legend. This stand-in draws no legend, so only the enabled flag is kept.
 */
public class Legend extends ChartComponent {
}
