package app.callback;

import app.net.PacketData;

/** The answer to one packet sent over the link: its response, or a failure code and message. */
public interface PacketCallback {
    void onResponse(PacketData packetData);

    void onFailed(int code, String message);
}
