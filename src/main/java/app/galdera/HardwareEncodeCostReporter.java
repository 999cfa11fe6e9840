/*
 * Adds the stored average cost time for the current hardware-encode resolution to a report
 * parameter map, as a decimal string.
 */
package app.galdera;

import java.util.Map;

import report.CustomParamsProvider;

public final class HardwareEncodeCostReporter implements CustomParamsProvider {
    public static final HardwareEncodeCostReporter INSTANCE = new HardwareEncodeCostReporter();


    @Override
    public final void fillParams(Map map) {
        // Reading the flag runs the startup check's static initializer
        boolean waitStop = HardwareEncodeStartupCheck.waitStop;
        // The key ends with the resolution, so with the default 720 it is
        // "hardware_encode_resolution_average_cost_time:4_720" and each resolution keeps its own
        // average.
        String key = "hardware_encode_resolution_average_cost_time:4_" + HardwareEncodeConfig.getHardwareResolution();
        // Reads 0 when no average was stored for that resolution.
        long cost = HardwareEncodeConfig.getPrefs().getLong(key, 0L);
        map.put("hardwareEncodeTestSuccessAverageCostTime", String.valueOf(cost));
    }


}
