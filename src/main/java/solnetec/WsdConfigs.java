/*
 * Holds the detector's three TimespanConfig settings, any of which may be null. toString prints
 * the object as JSON through KrnManager's shared Gson, so it shows every field Gson serializes
 * instead of an identity string.
 */
package solnetec;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import krn.KrnManager;

import wsdconfig.DetectorConfigs;
import wsdconfig.TimespanConfig;

public final class WsdConfigs extends DetectorConfigs {
    @Override
    @NotNull
    public String toString() {
        return KrnManager.get().getGson().toJson(this);
    }

    public WsdConfigs(@Nullable TimespanConfig firstConfig, @Nullable TimespanConfig secondConfig, @Nullable TimespanConfig thirdConfig) {
        super(firstConfig, secondConfig, thirdConfig);
    }
}
