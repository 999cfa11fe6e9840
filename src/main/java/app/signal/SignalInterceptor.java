/*
 * Hooks that classify an outgoing packet request and observe it once sent.
 */
package app.signal;

import app.net.PacketData;
import com.kwai.chat.sdk.signal.RequestInterceptType;

public interface SignalInterceptor {
    void onRequestSent(PacketData packetData);

    RequestInterceptType interceptRequest(PacketData packetData);
}
