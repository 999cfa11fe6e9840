/*
 * Draws a growing line chart of periodic samples, either frame rates or processing times, on a
 * LeafLineChart. Each point's X is its time divided by the visible window (windowSeconds), and its
 * Y is the value divided by labelStep, so a point on the axes sits roughly in 0..1. addSample
 * assumes one call per sampleIntervalMs. It widens the window when the next point would overflow
 * it, rescales the stored points to match, and starts over after five minutes. addSample and
 * resetChart both push a freshly built series to the chart and restart its animation.
 */
package com.kwai.camerasdk.debugtools;

import android.content.res.Resources;
import android.graphics.Color;

import app.chart2.AxisStyle;
import app.chart2.AxisValue;
import app.chart2.CurveSeries;
import app.chart2.DataPoint;

import com.kwai.camerasdk.leafchart.LeafLineChart;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CacheFpsChartHelper {
    public final Resources resources;
    public final LeafLineChart chart;
    public ChartType chartType;

    /**
     * Starts at 2 s and is only ever enlarged, by addSample; the X axis labels are rebuilt from
     * it.
     */
    public float windowSeconds = 2f;
    /**
     * Value that maps to the top of the Y axis: 30 for FPS and 33 for PROCESS_TIME. Labels use
     * integer division, so 33 gives 0, 6, 13, 19, 26 and 33 ms.
     */
    public int labelStep = 30;
    /**
     * Total sample time in ms, advanced by sampleIntervalMs on each addSample and set back to 0 by
     * the five-minute restart.
     */
    public long elapsedMs;
    public long sampleIntervalMs;

    public List<DataPoint> entries = new ArrayList<>();
    /**
     * One shared placeholder, used as the first entry after every clear. Because it sits in
     * entries, the rescaling in addSample moves it as well.
     */
    public DataPoint resetEntry = new DataPoint();

    public CacheFpsChartHelper(Resources res, LeafLineChart chart, ChartType type) {
        this.sampleIntervalMs = 500L;
        resources = res;
        this.chart = chart;
        chartType = type;
        if (type == ChartType.PROCESS_TIME) {
            labelStep = 33;
        }
        chart.setAxisX(createXAxis());

        List<AxisValue> listY = new ArrayList<>();
        // Six labels for j = 0..5 give five equal steps from 0 up to labelStep.
        for (int j = 0; j <= 5; j++) {
            AxisValue axisValueY = new AxisValue();
            if (chartType == ChartType.FPS) {
                axisValueY.setLabel((labelStep * j) / 5 + " fps");
            } else if (chartType == ChartType.PROCESS_TIME) {
                axisValueY.setLabel((labelStep * j) / 5 + " ms");
            }
            listY.add(axisValueY);
        }
        AxisStyle yStyle = new AxisStyle(listY);
        yStyle.setLabelColor(res.getColor(2131104878));
        yStyle.setLineColor(res.getColor(2131104889));
        yStyle.setVisible(false);
        yStyle.enabled = true;
        chart.setAxisY(yStyle);
    }

    public void resetChart() {
        if (entries != null) {
            // Leaves only the placeholder; elapsedMs and windowSeconds are not touched here.
            entries.clear();
            entries.add(resetEntry);
            chart.setChartData(buildChartData(entries));
            chart.startAnimation();
        }
    }

    public final AxisStyle createXAxis() {
        List<AxisValue> listX = new ArrayList<>();
        // Labels fall at fifths of the window followed by a seconds suffix, e.g. a 2 s window
        // gives 0.0, 0.4, 0.8, 1.2, 1.6 and 2.0.
        float step = windowSeconds / 5;
        for (int j = 0; j <= 5; j++) {
            AxisValue axisValueX = new AxisValue();
            axisValueX.setLabel(String.format(Locale.US, "%3.1f\u79d2", step * j));
            listX.add(axisValueX);
        }
        AxisStyle xStyle = new AxisStyle(listX);
        xStyle.setLabelColor(resources.getColor(2131104878));
        xStyle.setLineColor(resources.getColor(2131104889));
        xStyle.setVisible(false);
        return xStyle;
    }

    public void addSample(float y) {
        // Widen the visible time window once the next sample would fall outside it
        if (elapsedMs + sampleIntervalMs > windowSeconds * 1000) {
            float prevWindow = windowSeconds;
            // Growth runs by doubling below 15 s (2, 4, 8, 16), then adds 10 below 30 s (16, 26,
            // 36), then adds 30 each time.
            if (windowSeconds < 15) {
                windowSeconds *= 2;
            } else if (windowSeconds < 30) {
                windowSeconds += 10;
            } else {
                windowSeconds += 30;
            }
            // Lets the window catch up when elapsed time is far ahead of it: it adds 30 s until
            // the window is within 30 s of the elapsed whole seconds.
            while (windowSeconds + 30 < elapsedMs / 1000) {
                windowSeconds += 30;
            }
            // Rescale existing points to the new window
            for (DataPoint point : entries) {
                // An old X of t/prevWindow becomes t/windowSeconds, e.g. 0.75 in a 2 s window
                // becomes 0.375 in a 4 s window.
                point.setPointX(point.getPointX() * prevWindow / windowSeconds);
            }
            chart.setAxisX(createXAxis());
        }
        int index = entries.size();

        DataPoint entry = new DataPoint();
        // Position comes from the list index, placeholder included: with 500 ms steps and a 4 s
        // window, index 4 lands at 2/4 = 0.5.
        entry.setPointX((index * 1.0f * sampleIntervalMs / 1000) * 1.0F / windowSeconds);
        // E.g. 24 fps with labelStep 30 gives 0.8.
        entry.pointY = y * 1.0F / labelStep;
        entries.add(entry);
        elapsedMs += sampleIntervalMs;

        // Start over after five minutes of samples
        if (elapsedMs > 300000) {
            entries.clear();
            entries.add(resetEntry);
            elapsedMs = 0;
        }
        chart.setChartData(buildChartData(entries));
        chart.startAnimation();
    }

    public final List<CurveSeries> buildChartData(List<DataPoint> entries) {
        // Styles a single series and returns it as the only element of the list.
        CurveSeries series = new CurveSeries(entries);
        series.pathColor = Color.parseColor("#33B5E5");
        series.pathWidth = 1f;
        series.fillColor = Color.YELLOW;
        series.circle = true;
        series.circleRadius = 0;
        series.drawLine = true;
        series.fillSelectIndex = Color.parseColor("#33B5E5");
        series.fill = true;
        series.color = Color.parseColor("#33B5E5");
        List<CurveSeries> seriesList = new ArrayList<>();
        seriesList.clear();
        seriesList.add(series);
        return seriesList;
    }

    public enum ChartType {
        FPS,
        PROCESS_TIME
    }
}
