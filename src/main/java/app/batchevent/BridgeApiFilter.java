package app.batchevent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Which bridge apis the session log reports without their params and response.
 */
public final class BridgeApiFilter {
    public static final Set<String> ignoreParamsApis = new CopyOnWriteArraySet<>();
}
