/*
 * Thin static access to the SwitchConfigManager singleton; each call reads the value at that
 * moment, with no caching here.
 */
package localconfig;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.lang.reflect.Type;

/** Reads AB-test values from the switch config kept on the device. */
public final class LocalConfigReader {
    private LocalConfigReader() {
    }

    public static <T> T get(String key, Type type, T defaultValue) {
        return SwitchConfigManager.getInstance().getValue(key, type, defaultValue);
    }

    public static int getInt(String key) {
        // 0 is the default when the key has no value.
        return SwitchConfigManager.getInstance().getIntValue(key, 0);
    }

    public static boolean getBoolean(String key) {
        // false is the default in the same way.
        return SwitchConfigManager.getInstance().getBooleanValue(key, false);
    }
}
