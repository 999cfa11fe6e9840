/*
 * Holds the shared flywheel settings and evaluates condition expressions. evaluateRpn compiles a
 * ConditionConfig's condition with the lazily built RPN environment, caches the compiled payload
 * on that config, and evaluates it against the given payload builder. Only a Boolean result
 * counts; a null condition, a non-Boolean result or any exception gives false. The enabled flag is
 * fixed once in the static initializer from a debug preference and the "isRunPostLifeCycle"
 * switch.
 */
package app.flywheel2;

import app.context.AppContextHolder;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.flywheel.condition.ConditionConfig;

import provider.LazyValue;
import app.function.ValueProvider;

import app.exception.FlyWheelConfig;

import prefs.DebugPreferences;

import rpn.ConditionPayload;
import rpn.ConditionPayloadBuilder;
import rpn.RpnEnvironment;
import rpn.RpnParser;

public class FlywheelManager {

    /**
     * Lazy wrappers over the suppliers; envSupplier feeds the parser in evaluateRpn.
     */
    public static final ValueProvider<RpnEnvironment> envSupplier = LazyValue.of(FlywheelConfigSupplier.INSTANCE);
    public static final ValueProvider<Boolean> disableSupplier = LazyValue.of(DisableFlywheelSupplier.INSTANCE);
    public static final ValueProvider<Boolean> loggerRatioSupplier = LazyValue.of(FlywheelLoggerRatioSupplier.INSTANCE);

    public static boolean evaluateRpn(ConditionConfig conditionConfig, ConditionPayloadBuilder conditionPayloadBuilder) {
        try {
            String condition = conditionConfig.getCondition();
            if (condition == null) {
                return false;
            }
            // Compiled once per config object and kept in cachedJson, so later calls skip parsing.
            ConditionPayload json = conditionConfig.cachedJson;
            if (json == null) {
                RpnParser parser = new RpnParser(conditionConfig.getCondition(), 0, conditionConfig.getCondition().length(), envSupplier.get());
                json = ConditionPayload.compile(parser, "");
                conditionConfig.cachedJson = json;
            }
            Object ret = json.evaluate(conditionPayloadBuilder, "");
            if (ret instanceof Boolean) {
                return (Boolean) ret;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Errors are logged rather than thrown and fall through to false; a failed compile
            // leaves cachedJson null, so the next call parses again.
            FlyWheelConfig.getInstance().log("FlyWheel", "run rpn error, " + e.getMessage());
        }
        return false;
    }

    public static String stateName(int state) {
        // Maps 1 to Created, 2 to Shown, 3 to Hidden, 4 to Destroyed and any other value to
        // Unknown.
        return state != 1 ? state != 2 ? state != 3 ? state != 4 ? "Unknown" : "Destroyed" : "Hidden" : "Shown" : "Created";
    }

    // On test channels a debug preference can force this on.
    public static boolean enabled;

    static {
        // Either branch defaults the switch to true; the debug key can only turn the flag on,
        // never off.
        if (AppContextHolder.get().isTestChannel()) {
            if (DebugPreferences.getBoolean("key_enable_fly_wheel", false)) {
                enabled = true;
            } else {
                enabled = SwitchConfigManager.getInstance().getBooleanValue("isRunPostLifeCycle", true);
            }
        } else {
            enabled = SwitchConfigManager.getInstance().getBooleanValue("isRunPostLifeCycle", true);
        }
    }
}
