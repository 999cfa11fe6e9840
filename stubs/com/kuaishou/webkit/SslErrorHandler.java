// Stands in for the web-view SDK (com.kuaishou.webkit), which no registry serves, on top of the
// system android.webkit: the decision on a certificate error.
package com.kuaishou.webkit;

public class SslErrorHandler {

    private final android.webkit.SslErrorHandler system;

    public SslErrorHandler(android.webkit.SslErrorHandler system) {
        this.system = system;
    }

    public void proceed() {
        system.proceed();
    }

    public void cancel() {
        system.cancel();
    }
}
