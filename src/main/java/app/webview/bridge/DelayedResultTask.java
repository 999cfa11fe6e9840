/*
 * A Runnable that sends a BridgeResult built from a stored code and message to the callback named
 * in the stored request, so the reply can be posted for later.
 */
package app.webview.bridge;

import app.webview.params.CallbackParams;

import com.velbeno.gifshow.webview.bridge.ResultBridge;

public final class DelayedResultTask implements Runnable {
    public final ResultBridge.Callback bridge;
    public final CallbackParams request;
    public final int code;
    public final String message;

    public DelayedResultTask(ResultBridge.Callback bridge, CallbackParams request, int code, String message) {
        this.bridge = bridge;
        this.request = request;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        ResultBridge.Callback owner = this.bridge;
        CallbackParams params = request;
        int resultCode = code;
        String msg = this.message;
        // Sends through the responder held by the enclosing instance of the callback, addressed by
        // the request's mCallback id.
        owner.this$0.responder.sendResult(params.mCallback, new BridgeResult(resultCode, msg));
    }
}
