package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

/**
 * Receiver of the native WebSocket metrics, registered through
 * AegonWebSocketFactory.setMetricsReporter. The native side calls it; no Java caller uses a
 * member of it.
 */
@Keep
public interface WebSocketMetricsReporter {
}
