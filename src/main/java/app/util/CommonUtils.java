/*
 * Shared helpers: a Handler bound to the main Looper for posting work to the main thread, and an
 * emptiness check that accepts null.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;

public class CommonUtils {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A null collection counts as empty, so callers need no separate null check.
     */
    public static <T> boolean isEmpty(Collection<T> val) {
        return val == null || val.isEmpty();
    }

}
