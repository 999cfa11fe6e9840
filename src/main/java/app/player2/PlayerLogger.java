/*
 * Player logger shared through one lazily created instance.
 */
package app.player2;

import logging.TaggedLogger;

public final class PlayerLogger extends TaggedLogger {
    /**
     * The JVM creates INSTANCE on the first getInstance call, and class initialization makes that
     * creation thread-safe.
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
