/*
 * Forwards each packet response, and each failure with its code and message unchanged, to a
 * wrapped PacketCallback; with a null callback both calls are dropped.
 */
package app.signal;

import app.callback.PacketCallback;
import app.net.PacketData;

import com.kwai.chat.sdk.signal.SignalManager;

public class ResponseCallbackWrapper implements PacketCallback {
    public final PacketCallback callback;
    public final SignalManager manager;

    public ResponseCallbackWrapper(SignalManager manager, PacketCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void onResponse(PacketData packetData) {
        if (this.callback != null) {
            this.callback.onResponse(packetData);
        }
    }

    public void onFailed(int code, String message) {
        if (this.callback != null) {
            this.callback.onFailed(code, message);
        }
    }
}
