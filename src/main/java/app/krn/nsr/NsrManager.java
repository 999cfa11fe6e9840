/*
 * Process-wide registry of NsrInstance objects, kept in separate concurrent maps for the UI and
 * template types, plus per-key metric sources and a module provider callback. getInstance creates
 * the single instance lazily under the class lock. takeNsrData hands out an instance once: it
 * builds the lookup key from the bundle and NSR names and removes the entry from the map matching
 * the type.
 */
package app.krn.nsr;

import com.facebook.react.views.nsr.NsrType;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.bridge7.ModuleProvider;
import nsrnode.NsrInstance;

public class NsrManager {
    public ModuleProvider callback;
    public static NsrManager instance = null;
    public static int instanceCount = 0;
    public ConcurrentHashMap<String, NsrInstance> templateViews;
    public ConcurrentHashMap<String, NsrInstance> uiViews;
    public HashMap<String, WindowMetricsSource> metricsSources;

    public static synchronized NsrManager getInstance() {
        NsrManager nsrManager;
        synchronized (NsrManager.class) {
            if (instance == null) {
                instance = new NsrManager();
            }
            nsrManager = instance;
        }
        return nsrManager;
    }

    public void setCallback(ModuleProvider cb) {
        this.callback = cb;
    }

    public NsrInstance takeNsrData(String bundleName, String nsrName, NsrType type) {
        // Example: bundle "feed" and name "Card" give the key "#feedCard"; the two names are
        // joined without a separator.
        nsrName = "#" + bundleName + nsrName;
        if (type == NsrType.NSR_TYPE_UI) {
            ConcurrentHashMap concurrentHashMap = this.uiViews;
            if (concurrentHashMap != null) {
                // The entry is read and removed in one step, so a second take for the same key returns
                // null.
                return (NsrInstance) concurrentHashMap.remove(nsrName);
            }
        }
        if (type == NsrType.NSR_TYPE_TEMPLATE) {
            if (this.templateViews != null) {
                ConcurrentHashMap concurrentHashMap2 = this.templateViews;
                return (NsrInstance) concurrentHashMap2.remove(nsrName);
            }
        }
        // Reached when the matching map is null or the type is neither UI nor template.
        return null;
    }
}
