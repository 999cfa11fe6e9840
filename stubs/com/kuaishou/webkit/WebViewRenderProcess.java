// Stands in for the web-view SDK (com.kuaishou.webkit), which no registry serves, on top of the
// system android.webkit: the render process of a web view.
package com.kuaishou.webkit;

public abstract class WebViewRenderProcess {

    public abstract boolean terminate();
}
