// Stands in for the network error of the maker's Cronet fork (aegon.chrome.net, beside
// com.kuaishou.aegon), which no registry serves. The fork is native and never loads here, so no
// request raises one; callers only test for it and read its codes.
package aegon.chrome.net;

import java.io.IOException;

public abstract class NetworkException extends IOException {

    protected NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The error's kind (one of Cronet's NetworkException error codes). */
    public abstract int getErrorCode();

    /** The network stack's own (net::) error code. */
    public abstract int getCronetInternalErrorCode();
}
