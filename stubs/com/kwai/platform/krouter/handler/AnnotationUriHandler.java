// Stands in for the handler base of the maker's router library (com.kwai.platform.krouter), which
// no registry serves. A page or action registered for a URI extends it; the router hands it each
// request for that URI with the callback that is told how routing ended.
package com.kwai.platform.krouter.handler;

import androidx.annotation.NonNull;

import app.router3.RouteCallback;

import com.kwai.platform.krouter.RouteRequest;

public abstract class AnnotationUriHandler {

    /** Handles a request for this handler's URI and tells the callback how it ended. */
    public abstract void handleRequest(@NonNull RouteRequest request, @NonNull RouteCallback callback);
}
