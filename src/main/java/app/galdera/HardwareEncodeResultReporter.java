/*
 * Puts the stored hardware-encode compatibility result into a report parameter map, after forcing
 * the startup check's static initializer to run.
 */
package app.galdera;

import java.util.Map;

import report.CustomParamsProvider;

public final class HardwareEncodeResultReporter implements CustomParamsProvider {
    public static final HardwareEncodeResultReporter INSTANCE = new HardwareEncodeResultReporter();


    @Override
    public final void fillParams(Map map) {
        // Reading the flag runs the startup check's static initializer
        boolean waitStop = HardwareEncodeStartupCheck.waitStop;
        // String.valueOf on the Boolean gives "true", "false", or "null" when no result is stored.
        map.put("hardwareEncodeTestResult", String.valueOf(HardwareEncodeConfig.getHardwareCompatibility()));
    }

}
