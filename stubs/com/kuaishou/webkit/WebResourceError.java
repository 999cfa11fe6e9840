// Stands in for the web-view SDK (com.kuaishou.webkit), which no registry serves, on top of the
// system android.webkit: the error of a failed request.
package com.kuaishou.webkit;

public abstract class WebResourceError {

    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
