/*
 * Exposes process-wide static volatile flags through RaldeLio: it always reports itself available,
 * reports enabled from the shared static flag, and markReported sets the shared reported flag
 * once.
 */
package app.flags;

import app.raldelio.RaldeLio;

public class ToggleFlags implements RaldeLio {
    public static volatile boolean initialized;
    public static volatile boolean reported;
    public static volatile boolean enabled;
    public static volatile boolean debug;

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void markReported() {
        if (!reported) {
            reported = true;
        }
    }
}
