package analytics;

import com.velbeno.gifshow.log.LogManager;

import krn.KrnManager;
import service.ServiceLocator;

/**
 * The KRN container's analytics: page errors, native exceptions, instance statistics and white
 * pages go to the app's LogManager as custom events, their params as JSON through the KRN Gson
 * (a String is sent as it is).
 */
public final class KrnAnalytics {
    public static final KrnAnalytics INSTANCE = new KrnAnalytics();

    private KrnAnalytics() {
    }

    public void report(String key, Object params) {
        String value = params instanceof String ? (String) params : KrnManager.get().getGson().toJson(params);
        ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent(key, value);
    }
}
