package switches;

import com.kwai.sdk.switchconfig.ConfigValue;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One remote switch's value, and the switches received so far by key: those put here, else those
 * the switch config request stored in the switch-config SDK; a switch not received reads as its
 * default.
 */
public class SwitchConfig {
    private static final Map<String, SwitchConfig> switches = new ConcurrentHashMap<>();

    public final Object value;

    public SwitchConfig(Object value) {
        this.value = value;
    }

    public static void put(String key, Object value) {
        switches.put(key, new SwitchConfig(value));
    }

    public static SwitchConfig get(String key) {
        SwitchConfig config = switches.get(key);
        if (config != null) {
            return config;
        }
        ConfigValue item = SwitchConfigManager.getInstance().getItem(key);
        return item == null || item.getValue() == null ? null : new SwitchConfig(item.getStringValue(null));
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SwitchConfig config = get(key);
        return config == null ? defaultValue : config.getBooleanValue(defaultValue);
    }

    public static boolean isEnabled(String key) {
        return getBoolean(key, false);
    }

    /** The value as a boolean: a boolean, a non-zero number, or "true"/"1". */
    public boolean getBooleanValue(boolean defaultValue) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            return "true".equalsIgnoreCase((String) value) || "1".equals(value);
        }
        return defaultValue;
    }
}
