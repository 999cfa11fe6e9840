// Stands in for the web-view SDK (com.kuaishou.webkit), which no registry serves, on top of the
// system android.webkit: the answer to a page's prompt dialog.
package com.kuaishou.webkit;

public class JsPromptResult extends JsResult {

    private final android.webkit.JsPromptResult system;

    public JsPromptResult(android.webkit.JsPromptResult system) {
        super(system);
        this.system = system;
    }

    public void confirm(String result) {
        system.confirm(result);
    }
}
