package jsbridge;

import android.app.Activity;

/**
 * A handler of a page's bridge message (JSON text), from the page's activity; an anonymous call
 * comes from a page that is not signed in.
 */
public interface JsBridgeHandler {
    void handle(BridgeCallback callback, Activity activity, String msg, boolean isAnonymous);
}
