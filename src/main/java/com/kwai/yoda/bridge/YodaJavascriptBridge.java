package com.kwai.yoda.bridge;

/**
 * The JS bridge of a web view: whether its calls are checked by the new bridge auth, which the
 * host turns on.
 */
public class YodaJavascriptBridge {
    private volatile boolean newAuthEnabled;

    public boolean isNewAuthEnabled() {
        return newAuthEnabled;
    }

    public void setNewAuthEnabled(boolean newAuthEnabled) {
        this.newAuthEnabled = newAuthEnabled;
    }
}
