package metric;

import com.google.gson.Gson;
import com.velbeno.gifshow.log.LogManager;

import service.ServiceLocator;

/** Records metrics as custom events of the log (the metric upload SDK is not part of the app). */
public final class MetricManager {
    private MetricManager() {
    }

    public static void recordMetric(Metric metric) {
        ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent(metric.name, new Gson().toJson(metric));
    }
}
