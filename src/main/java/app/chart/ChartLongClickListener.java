/*
 * A long press makes the chart selectable and enables its overlay renderer when one exists.
 */
package app.chart;

import android.view.View;

import chartutil.OverlayRenderer;

public class ChartLongClickListener implements View.OnLongClickListener{

    public final ChartView chartView;
    public ChartLongClickListener(ChartView chartView) {
        this.chartView = chartView;
    }
    @Override
    public boolean onLongClick(View v) {

        chartView.setCanSelected(true);
        OverlayRenderer overlayRenderer = chartView.overlayRenderer;
        if (overlayRenderer != null) {
            overlayRenderer.setEnabled(true);
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
