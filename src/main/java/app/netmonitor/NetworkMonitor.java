package app.netmonitor;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import app.log.report.EventLogUtils;

/**
 * One per process: holds the privacy state and sends reports as custom events under their key.
 */
public class NetworkMonitor {
    private static volatile NetworkMonitor instance;

    public final Context context;

    /** Whether the user has agreed to the privacy dialog. */
    public final AtomicBoolean privacyAgreed = new AtomicBoolean(false);

    private NetworkMonitor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }
        return instance;
    }

    public void report(String key, String value) {
        EventLogUtils.logCustomEvent(key, value);
    }
}
