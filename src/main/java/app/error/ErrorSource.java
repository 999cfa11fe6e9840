/*
 * Requires subclasses to implement failure(), which returns a Throwable for callers to inspect.
 */
package app.error;

public abstract class ErrorSource {
    public abstract Throwable failure();
}
