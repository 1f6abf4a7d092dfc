/*
 * Small stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it
 * holds only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Arrays;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

/**
 * A spider web with one spoke per entry, starting at the top and going clockwise. The rings mark
 * the y axis labels, the x axis labels sit past the spoke ends, and the dataset is drawn as a
 * polygon whose corners lie at each value's place between the axis minimum and maximum.
 */
public class RadarChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RadarData data;
    private int webColor = 0xFF7A7A7A;
    private int webColorInner = 0xFF7A7A7A;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(RadarData data) { this.data = data; }
    public RadarData getData() { return data; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    /** Colour of the spokes. */
    public void setWebColor(int color) { webColor = color; }
    /** Colour of the rings. */
    public void setWebColorInner(int color) { webColorInner = color; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getYAxis() { return yAxis; }

    /** Everything is read at draw time, so there is nothing cached to recompute. */
    public void notifyDataSetChanged() {
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private void usePaint(Paint.Style style, int color, float strokeWidth, float textSizeSp, Typeface typeface) {
        paint.setStyle(style);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(px(textSizeSp, TypedValue.COMPLEX_UNIT_SP));
        paint.setTypeface(typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With null data or no entries nothing is drawn, unlike MPAndroidChart, which shows its
        // no-data text in the chart's centre when there is no data.
        if (data == null || data.getDataSet().getEntries().isEmpty()) return;
        RadarDataSet dataSet = data.getDataSet();
        int count = dataSet.getEntries().size();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Room is left outside the web for the longest x label across and two text lines down.
        usePaint(Paint.Style.FILL, xAxis.getTextColor(), 0, xAxis.getTextSize(), xAxis.getTypeface());
        float labelWidth = 0;
        for (int i = 0; i < count; i++) labelWidth = Math.max(labelWidth, paint.measureText(xAxis.getLabel(i)));
        float labelHeight = paint.getTextSize();
        float radius = Math.max(0, Math.min(cx - labelWidth, cy - 2 * labelHeight));
        float[] cos = new float[count], sin = new float[count];
        for (int i = 0; i < count; i++) {
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            cos[i] = (float) Math.cos(angle);
            sin[i] = (float) Math.sin(angle);
        }

        // The spokes; the first one is the y axis.
        float webWidth = px(1, TypedValue.COMPLEX_UNIT_DIP);
        // All spokes and rings are opaque 1dp lines, and the first spoke takes the y axis line
        // colour; in MPAndroidChart every spoke takes the web colour, the web is drawn with
        // partial alpha, and its default line widths are wider.
        for (int i = 0; i < count; i++) {
            usePaint(Paint.Style.STROKE, i == 0 ? yAxis.getAxisLineColor() : webColor, webWidth, 0, null);
            canvas.drawLine(cx, cy, cx + cos[i] * radius, cy + sin[i] * radius, paint);
        }
        // One ring for each y label above the minimum, which is the centre.
        int rings = Math.max(1, yAxis.getLabelCount() - 1);
        usePaint(Paint.Style.STROKE, webColorInner, webWidth, 0, null);
        float[] distance = new float[count];
        for (int r = 1; r <= rings; r++) {
            Arrays.fill(distance, radius * r / rings);
            canvas.drawPath(polygon(cx, cy, cos, sin, distance), paint);
        }

        float min = yAxis.getAxisMinimum(), range = yAxis.getAxisMaximum() - yAxis.getAxisMinimum();
        for (int i = 0; i < count; i++) distance[i] = radius * (dataSet.getEntries().get(i).getValue() - min) / range;
        Path shape = polygon(cx, cy, cos, sin, distance);
        if (dataSet.isDrawFilledEnabled()) {
            // The fill is translucent so the web stays visible beneath it.
            usePaint(Paint.Style.FILL, dataSet.getFillColor(), 0, 0, null);
            paint.setAlpha(85);
            canvas.drawPath(shape, paint);
        }
        usePaint(Paint.Style.STROKE, dataSet.getColor(), px(dataSet.getLineWidth(), TypedValue.COMPLEX_UNIT_DIP), 0, null);
        canvas.drawPath(shape, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        if (xAxis.isEnabled()) {
            usePaint(Paint.Style.FILL, xAxis.getTextColor(), 0, xAxis.getTextSize(), xAxis.getTypeface());
            for (int i = 0; i < count; i++) {
                // Each label is pushed out along its spoke by half its own size, so it never
                // covers the web.
                float gap = labelHeight / 2;
                float x = cx + cos[i] * (radius + gap + paint.measureText(xAxis.getLabel(i)) / 2);
                float y = cy + sin[i] * (radius + gap + labelHeight / 2) + labelHeight / 3;
                canvas.drawText(xAxis.getLabel(i), x, y, paint);
            }
        }
        if (yAxis.isEnabled()) {
            usePaint(Paint.Style.FILL, yAxis.getTextColor(), 0, yAxis.getTextSize(), yAxis.getTypeface());
            for (int r = 0; r <= rings; r++) {
                String text = String.valueOf(Math.round(min + range * r / rings));
                canvas.drawText(text, cx + paint.measureText(text), cy - radius * r / rings, paint);
            }
        }
        if (dataSet.isDrawValuesEnabled()) {
            // Values are drawn at a fixed 10sp that no setter changes, unlike MPAndroidChart,
            // whose datasets default to a larger value text size that setValueTextSize changes.
            usePaint(Paint.Style.FILL, dataSet.getColor(), 0, 10, null);
            for (int i = 0; i < count; i++) {
                String text = dataSet.getFormattedValue(dataSet.getEntries().get(i).getValue());
                canvas.drawText(text, cx + cos[i] * distance[i], cy + sin[i] * distance[i], paint);
            }
        }
    }

    /** The closed path through the point at distance[i] along spoke i, for every spoke. */
    private static Path polygon(float cx, float cy, float[] cos, float[] sin, float[] distance) {
        Path path = new Path();
        for (int i = 0; i < cos.length; i++) {
            if (i == 0) path.moveTo(cx + cos[i] * distance[i], cy + sin[i] * distance[i]);
            else path.lineTo(cx + cos[i] * distance[i], cy + sin[i] * distance[i]);
        }
        path.close();
        return path;
    }
}
