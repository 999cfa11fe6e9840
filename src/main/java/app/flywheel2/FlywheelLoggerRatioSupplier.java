/*
 * Decides by random sampling whether flywheel logging is reported, reading the
 * "FlyWheelLoggerRatioInt" switch as a percentage and logging each draw.
 */
package app.flywheel2;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.function.ValueProvider;

import app.exception.FlyWheelConfig;

public final class FlywheelLoggerRatioSupplier implements ValueProvider {
    public static final FlywheelLoggerRatioSupplier INSTANCE = new FlywheelLoggerRatioSupplier();

    @Override
    public final Object get() {
        long ratio = SwitchConfigManager.getInstance().getLongValue("FlyWheelLoggerRatioInt", 0L);
        // Math.random() is in [0,1), so this is an int from 1 to 100; with ratio 30 a draw of 30
        // passes and 31 fails, ratio 0 never passes and 100 or more always does.
        int randomValue = (int) (1.0d + (Math.random() * 100.0d));
        boolean isReportFlyWheelLogger = randomValue <= ratio;
        FlyWheelConfig.getInstance().log("FlyWheel", "flywheel logger, ratio: "+ratio+" randomValue: " + randomValue+" isReportFlyWheelLogger: "+isReportFlyWheelLogger);

        return isReportFlyWheelLogger;
    }
}
