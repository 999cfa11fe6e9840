package app.config9;

/**
 * Hears about the platforms the bundle manager serves; the config carries one for the app.
 */
public interface PlatformListener {
}
