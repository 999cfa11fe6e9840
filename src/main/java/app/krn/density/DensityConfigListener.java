/*
 * Copies a boolean from the received value into DensityHook.hookEnabled, defaulting to false; a
 * null value leaves the flag as it was.
 */
package app.krn.density;

import nd1.h_2;

public final class DensityConfigListener implements nd1.a_2 {
    public static final DensityConfigListener instance = new DensityConfigListener();

    @Override
    public final void b(String key, h_2 value) {
        boolean previous = DensityHook.hookEnabled;
        if (value != null) {
            DensityHook.hookEnabled = value.getBooleanValue(false);
        }
    }
}
