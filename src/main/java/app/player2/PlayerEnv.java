package app.player2;

/**
 * What the player wrappers take from the app's environment: the player's module logger.
 */
public final class PlayerEnv {
    private PlayerEnv() {
    }

    public static PlayerLogger getLogger() {
        return PlayerLogger.getInstance();
    }
}
