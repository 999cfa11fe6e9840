/*
 * Abstract type whose subclasses supply a Throwable through getThrowable.
 */
package app.error;

public abstract class ThrowableSource { public abstract Throwable getThrowable(); }
