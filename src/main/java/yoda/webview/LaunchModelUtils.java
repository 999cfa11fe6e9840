/*
 * Decides whether to apply cold open for a launch model and caller type.
 */
package yoda.webview;

import com.kwai.yoda.model.LaunchModel;

import coldopen.ColdOpenSwitch;

public class LaunchModelUtils {
    public static boolean isColdOpenEnabled(LaunchModel model) {
        return ColdOpenSwitch.isEnabled(model);
    }

    public static boolean shouldApplyColdOpen(LaunchModel model, int callerType) {
        // True if the switch is on and callerType > 0, or if callerType > 60 whatever the switch
        // says. Example: 70 gives true, and 0 with the switch on gives false.
        return (isColdOpenEnabled(model) && isPositive(callerType)) || exceedsLimit(callerType);
    }

    public static boolean isPositive(int value) {
        return value > 0;
    }

    public static boolean exceedsLimit(int value) {
        return value > 60;
    }
}
