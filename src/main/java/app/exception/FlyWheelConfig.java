package app.exception;

import logging.TaggedLogger;

public final class FlyWheelConfig extends TaggedLogger {
    public FlyWheelConfig() {
        super("flyWheel", false);
    }

    /**
     * Shared logger tagged flyWheel, created on the first getInstance call.
     */
    public static FlyWheelConfig getInstance() {
        return FlyWheelConfig.Holder.INSTANCE;
    }

    public static final class Holder {
        public static final FlyWheelConfig INSTANCE = new FlyWheelConfig();
    }
}
