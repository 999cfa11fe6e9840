/*
 * Three-level default chain: reportLegacyEvent passes a null activity to reportEvent, and
 * reportEvent passes a null event to reportEventWithSource. Implementers override whichever level
 * they need.
 */
package app.event;

import android.app.Activity;

public interface ReportListener {
    @Deprecated
    default void reportLegacyEvent(String action, boolean isDestroy) {
        reportEvent(null, action, isDestroy);
    }

    /**
     * The given activity is forwarded to reportEventWithSource, with no event.
     */
    default void reportEvent(Activity activity, String action, boolean isDestroy) {
        reportEventWithSource(null, activity, action, isDestroy);
    }

    /**
     * The default body is empty, so without an override every report sent down this chain has no
     * effect.
     */
    default void reportEventWithSource(
            Object event,
            Activity activity,
            String action,
            boolean isDestroy) {
    }
}
