package module;

import android.app.Activity;

import app.bridge.context.BridgeContext;
import app.bridge2.BridgeModule;

/**
 * The module the platform bridge's deprecated clipboard and client-log methods hand over to.
 */
public interface ClipboardLogModule extends BridgeModule {
    String getClipBoard();

    void clearClipBoard();

    void setClientLog(BridgeContext bridgeContext, Activity activity, String log);
}
