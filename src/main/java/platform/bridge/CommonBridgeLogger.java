/*
 * Single TaggedLogger for the CommonBridges tag, created by the holder-class idiom the first time
 * SingletonHolder is used.
 */
package platform.bridge;

import logging.TaggedLogger;

public final class CommonBridgeLogger extends TaggedLogger {
    public static final class SingletonHolder {
        public static final CommonBridgeLogger INSTANCE = new CommonBridgeLogger();
    }

    public static CommonBridgeLogger getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private CommonBridgeLogger() {
        super("CommonBridges", false);
    }
}
