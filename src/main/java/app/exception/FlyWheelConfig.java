package app.exception;

import app.log.ModuleLogger;

public final class FlyWheelConfig extends ModuleLogger {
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
