/*
 * Puts the stored hardware-encode resolution, or 720 when none is stored, into a report parameter
 * map as a string, after forcing the startup check's static initializer to run.
 */
package app.galdera;

import java.util.Map;

import report.CustomParamsProvider;

public final class HardwareEncodeResolutionReporter implements CustomParamsProvider {
    public static final HardwareEncodeResolutionReporter INSTANCE = new HardwareEncodeResolutionReporter();


    @Override
    public final void fillParams(Map map) {
        // Reading the flag runs the startup check's static initializer
        boolean waitStop = HardwareEncodeStartupCheck.waitStop;
        map.put("hardwareEncodeTestSuccessResolution", String.valueOf(HardwareEncodeConfig.getHardwareResolution()));
    }


}
