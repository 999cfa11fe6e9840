// Stands in for the web-view SDK (com.kuaishou.webkit), which no registry serves, on top of the
// system android.webkit: the answer to an HTTP authentication request.
package com.kuaishou.webkit;

public class HttpAuthHandler {

    private final android.webkit.HttpAuthHandler system;

    public HttpAuthHandler(android.webkit.HttpAuthHandler system) {
        this.system = system;
    }

    public boolean useHttpAuthUsernamePassword() {
        return system.useHttpAuthUsernamePassword();
    }

    public void proceed(String username, String password) {
        system.proceed(username, password);
    }

    public void cancel() {
        system.cancel();
    }
}
