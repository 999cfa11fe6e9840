/*
 * Two activity filter hooks that both return false by default, so implementers intercept only what
 * they override.
 */
package app.event;

import android.app.Activity;

public interface ActivityInterceptor {
    default boolean filterActivity(Activity activity, String page, boolean page_id) {
        return false;
    }

    default boolean filterActivityWithInfo(Activity activity, String page, boolean page_id, SecurityInfo metrics) {
        return false;
    }
}
