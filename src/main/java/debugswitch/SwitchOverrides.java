package debugswitch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Switch values a debug build sets by hand: key to the value's JSON text. They are laid over the
 * server's switches each time a switch config response is applied.
 */
public final class SwitchOverrides {

    private static final Map<String, Object> OVERRIDES = new ConcurrentHashMap<>();

    private SwitchOverrides() {
    }

    public static Map<String, Object> getOverrides() {
        return OVERRIDES;
    }
}
