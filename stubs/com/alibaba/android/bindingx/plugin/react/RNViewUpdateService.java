// Stands in for the view update service of the npm module react-native-bindingx, whose Android
// code no Maven registry serves: it keeps the updater that applies each bound property to a view.
package com.alibaba.android.bindingx.plugin.react;

import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RNViewUpdateService {

    /** Applies a bound property's new value to a view. */
    public interface ViewUpdater {
        void update(View view, Object value);
    }

    private static final Map<String, ViewUpdater> UPDATERS = new ConcurrentHashMap<>();

    private RNViewUpdateService() {
    }

    public static void registerUpdater(String property, ViewUpdater updater) {
        UPDATERS.put(property, updater);
    }

    /** Applies the value with the property's updater; false when none is registered. */
    public static boolean update(View view, String property, Object value) {
        ViewUpdater updater = UPDATERS.get(property);
        if (updater == null) {
            return false;
        }
        updater.update(view, value);
        return true;
    }
}
