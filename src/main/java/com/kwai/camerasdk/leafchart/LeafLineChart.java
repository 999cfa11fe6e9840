/*
 * Draws a list of curve series through a dedicated line renderer and can animate that renderer's
 * phase. initPaints builds the renderer and initOverlay hands it to the base view. setChartData
 * stores the list and passes each series to the inherited prepareSeries. onDraw then asks the
 * renderer to paint every non-null series in a fixed layer order.
 */
package com.kwai.camerasdk.leafchart;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import app.chart.BaseChartView;

import app.chart2.CurveSeries;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;

import chartrender.LeafLineRenderer;
import chartrender.PhaseUpdateListener;
import chartrender.PhaseAnimatorListener;

import java.util.List;

public class LeafLineChart extends BaseChartView {

    /**
     * Held by reference, not copied. While it is null, updateChart does nothing and onDraw draws
     * only what the base view draws.
     */
    public List<CurveSeries> chartData;
    public LeafLineRenderer renderer2;


    public List<CurveSeries> getChartData() {
        return chartData;
    }


    @Override
    public void initPaints() {
        renderer2 = new LeafLineRenderer(mContext, this);
    }

    /**
     * Passes whatever renderer2 holds, so initPaints must already have run; otherwise the base
     * view receives null.
     */
    @Override
    public void initOverlay() {
        super.setRenderer(renderer2);
    }

    @Override
    public void updateChart() {
        if (chartData != null) {
            int len = chartData.size();
            for (int i = 0; i < len; i++) {
                prepareSeries(chartData.get(i));
            }
        }
    }


    /**
     * Animates the renderer's phase from 0 to 1 through its phase property setter, with a duration
     * of 0. animationEnded is cleared before the start and isAnimating is set just after it.
     */
    public void startAnimation() {
        LeafLineRenderer renderer = this.renderer2;
        renderer.animationEnded = false;
        ObjectAnimator animator = ObjectAnimator.ofFloat(renderer, "phase", new float[]{0.0F, 1.0F});
        animator.setDuration(0);
        AnimationOptimizer.startAnimator(animator);
        renderer.isAnimating = true;
        animator.addUpdateListener(new PhaseUpdateListener(renderer));
        animator.addListener(new PhaseAnimatorListener(renderer));
    }


    public LeafLineChart(Context context) {
        this(context, null);
    }

    public LeafLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeafLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Prepares the series at once but does not request a redraw itself.
     */
    public void setChartData(List<CurveSeries> chartData) {
        this.chartData = chartData;
        updateChart();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For each series the order is: curve with or without points, the optional line against
        // axisX, the series itself, then labels against axisY. Later calls paint over earlier
        // ones, and null entries are skipped.
        if (chartData != null && chartData.size() > 0) {
            int len = chartData.size();
            for (int i = 0; i < len; i++) {
                CurveSeries curveSeries = chartData.get(i);
                if (curveSeries != null) {
                    if (curveSeries.isPointVisible()) {
                        renderer2.drawPointCurve(canvas, curveSeries);
                    } else {
                        renderer2.drawPlainCurve(canvas, curveSeries);
                    }
                    if (curveSeries.isLineVisible()) {
                        renderer2.drawLine(canvas, curveSeries, axisX);
                    }
                    renderer2.drawSeries(canvas, curveSeries);
                }

                if (curveSeries != null && curveSeries.isLabelVisible()) {
                    renderer2.drawLabels(canvas, curveSeries, axisY);
                }

            }
        }
    }

}
