/*
 * Shared route error listener that ignores every error, for use where a routing failure needs no
 * handling.
 */
package app.cache.clear;

import errors.RouteError;

import app.router3.RouteErrorListener;

public final class NoOpResultCallback implements RouteErrorListener {
    public static final NoOpResultCallback instance;

    static {
        instance = new NoOpResultCallback();
    }

    @Override
    public final void onError(final RouteError routeError) {
    }
}
