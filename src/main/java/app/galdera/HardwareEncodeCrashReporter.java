/*
 * Reports "true" or "false" in a parameter map for whether a hardware-encode crash is taken to
 * have happened, after forcing the startup check to run.
 */
package app.galdera;

import java.util.Map;

import report.CustomParamsProvider;

public final class HardwareEncodeCrashReporter implements CustomParamsProvider {
    public static final HardwareEncodeCrashReporter INSTANCE = new HardwareEncodeCrashReporter();


    @Override
    public final void fillParams(Map map) {
        // Reading the flag runs the startup check's static initializer
        boolean waitStop = HardwareEncodeStartupCheck.waitStop;
        Boolean compatibility = HardwareEncodeConfig.getHardwareCompatibility();
        // True only if the stored compatibility result is true and either the startup wait-stop
        // snapshot is set or the stored fail count is above zero; a missing result gives false.
        map.put("hardwareEncodeCrashHappened", String.valueOf(
                (compatibility != null && compatibility) &&
                        (HardwareEncodeStartupCheck.waitStop || HardwareEncodeConfig.getPrefs().getInt("record_fail_cnt:4_fps_v1", 0) > 0)
        ));
    }

}
