/*
 * Callback for KrouterDispatcher.route; receives errors such as code 407.
 */
package app.router3;

import androidx.annotation.NonNull;

import errors.RouteError;

public interface RouteErrorListener {
    void onError(@NonNull RouteError error);
}
