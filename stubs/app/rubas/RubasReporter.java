package app.rubas;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Rubas event reporter, whose SDK no registry serves: an event and its params go
 * to the device log only.
 */
public final class RubasReporter {
    private RubasReporter() {
    }

    public static void report(String event, Map<String, Object> params) {
        Log.i("Rubas", event + " " + params);
    }
}
