// Stands in for the web-view SDK (com.kuaishou.webkit), which no registry serves, on top of the
// system android.webkit: the answer to a page's alert or confirm dialog.
package com.kuaishou.webkit;

public class JsResult {

    private final android.webkit.JsResult system;

    public JsResult(android.webkit.JsResult system) {
        this.system = system;
    }

    public void confirm() {
        system.confirm();
    }

    public void cancel() {
        system.cancel();
    }
}
