/*
 * Passes data maps that arrive from loading into an NsrInstance. When the metrics source is a
 * WindowMetrics, its window metrics are added to the map first.
 */
package app.krn.nsr;

import java.util.Map;

import nsrnode.NsrInstance;

public class NsrDataSink implements DataCallback {
    public final NsrInstance nsrData;
    public final NsrManager nsrManager;
    public final WindowMetricsSource metricsSource;

    public NsrDataSink(NsrManager nsrManager, WindowMetricsSource metricsSource, NsrInstance nsrData) {
        this.nsrManager = nsrManager;
        this.metricsSource = metricsSource;
        this.nsrData = nsrData;
    }

    @Override
    public void onDataReady(Map<String, Object> nsrInfoMap) {
        Map<String, Object> map = nsrInfoMap;
        // Null or empty maps are dropped without reaching nsrData.
        if (map != null && map.size() > 0) {
            WindowMetricsSource windowMetricsSource = this.metricsSource;
            if (windowMetricsSource instanceof WindowMetrics) {
                // Merges into the caller's own map, so metric keys overwrite any same-named keys
                // in the received data before it is forwarded.
                map.putAll(((WindowMetrics) windowMetricsSource).metrics);
            }
            this.nsrData.onNsrInfoReceived(map);
        }
    }

    @Override
    public void onDataCleared(Map<String, Object> map) {
    }
}
