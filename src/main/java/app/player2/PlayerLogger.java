package app.player2;

import logger.BaseLogger;

public final class PlayerLogger extends BaseLogger {
    /**
     * Holder class: the instance is created lazily, on first getInstance call, with class-init
     * thread safety.
     */
    public static final class InstanceHolder {
        public static final PlayerLogger INSTANCE = new PlayerLogger();
    }

    public static PlayerLogger getInstance() {
        return PlayerLogger.InstanceHolder.INSTANCE;
    }

    public PlayerLogger() {
        super("KwaiPlayers", false);
    }
}
