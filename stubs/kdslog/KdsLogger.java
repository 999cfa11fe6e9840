// Stands in for the logger of the maker's KDS component library, which no registry serves: it
// writes to the platform log.
package kdslog;

import android.util.Log;

public final class KdsLogger {

    public static final KdsLogger INSTANCE = new KdsLogger();

    private KdsLogger() {
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }
}
