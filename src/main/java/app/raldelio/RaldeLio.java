package app.raldelio;

/**
 * A feature that can be switched on and reports its use once; the service locator hands out its
 * one implementation.
 */
public interface RaldeLio {
    boolean isAvailable();

    boolean isEnabled();

    /** Records that the feature's use has been reported. */
    void markReported();
}
