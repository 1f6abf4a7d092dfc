/*
 * Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it
 * holds only the members the app calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description text. This stand-in draws no description, so only the enabled flag is
 * kept.
 */
public class Description extends ChartComponent {
}
