package player.config;

/**
 * The app's player config handed to the Wayne player SDK's inject point when Wayne starts.
 */
public final class PlayerInjectConfig {
}
