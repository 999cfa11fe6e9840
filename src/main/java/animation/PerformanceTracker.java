/*
 * Performance-tracking state for one composition: an enabled flag that starts off, a map from name
 * to mean calculator, a set of progress listeners, and a comparator that orders name/value pairs
 * by value.
 */
package animation;

import androidx.collection.ArraySet;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PerformanceTracker {
    public boolean enabled;
    public final Map<String, com.airbnb.lottie.utils.MeanCalculator> cache;
    public final Set<ProgressListener> listeners;
    public final Comparator<androidx.core.util.Pair<String, Float>> floatValueComparator;

    public interface ProgressListener {
        void onProgress(float progress);
    }

    public PerformanceTracker() {
        super();
        this.enabled = false;
        this.listeners = new ArraySet<ProgressListener>();
        this.cache = new HashMap<String, com.airbnb.lottie.utils.MeanCalculator>();
        // Orders pairs by their float value, largest first.
        this.floatValueComparator = new Comparator<androidx.core.util.Pair<String, Float>>() {
            @Override
            public int compare(final androidx.core.util.Pair<String, Float> first, final androidx.core.util.Pair<String, Float> second) {
                final float floatValue = first.second;
                final float floatValue2 = second.second;
                // Returns 1 when the second value is larger, so larger values sort first. Example:
                // 3.0 and 7.0 sort as 7.0, 3.0. NaN compares as equal to every value.
                return floatValue2 > floatValue ? 1 : floatValue > floatValue2 ? -1 : 0;
            }
        };
    }
}
