// Stands in for the root handler of the maker's router library (com.kwai.platform.krouter), which
// no registry serves. KrouterDispatcher hands every request to one root handler; the app's own
// (com.kwai.framework.router.krouter.KwaiRootHandler) extends this.
package com.kwai.platform.krouter.handler;

import androidx.annotation.NonNull;

import route.RouteRequest;

public abstract class RootUriHandler {

    /** Routes the request; a failure goes to the completion listener the request carries. */
    public abstract void handle(@NonNull RouteRequest request);
}
