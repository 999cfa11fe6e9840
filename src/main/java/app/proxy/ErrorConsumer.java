/*
 * Error callback for the proxy bind request; it receives the failure from RxJava and keeps a
 * reference to the resolver that started the request.
 */
package app.proxy;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final ProxyResolver resolver;

    public ErrorConsumer(ProxyResolver resolver) {
        this.resolver = resolver;
    }

    // Errors of the bind request are ignored.
    @Override
    public final void accept(Object obj) {
        ProxyResolver proxyResolver = this.resolver;
        Throwable err = (Throwable) obj;
        // Throws NullPointerException when this consumer was built with a null resolver, and has
        // no other effect.
        Objects.requireNonNull(proxyResolver);
    }
}
