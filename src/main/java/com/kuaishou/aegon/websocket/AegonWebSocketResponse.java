/*
 * Holds the result of a WebSocket handshake (URL, status, response headers, negotiated protocol
 * and extensions, remote endpoint and a timing string), all stored once by the constructor in
 * final fields. The header helpers treat a null header map as empty and look names up
 * case-insensitively, and success means exactly status 101.
 */
package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Keep
public class AegonWebSocketResponse {
    public final String url;
    public final int statusCode;
    public final String statusText;
    public final Map<String, String> headers;
    public final String selectedProtocol;
    public final String extensions;
    public final String remoteEndpoint;

    public final String loadTimingInfo;

    public String getExtensions() {
        return extensions;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getLoadTimingInfo() {
        return loadTimingInfo;
    }

    public String getRemoteEndpoint() {
        return remoteEndpoint;
    }

    public String getSelectedProtocol() {
        return selectedProtocol;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public @NonNull String getStatusText() {
        return statusText;
    }

    public @NonNull String getUrl() {
        return url;
    }

    /**
     * A null map counts as zero headers rather than throwing.
     */
    public int getHeaderCount() {
        return headers != null ? headers.size() : 0;
    }

    /**
     * Builds a new set on every call, so callers can change it without touching the stored map; a
     * null map gives an empty set.
     */
    public @NonNull Set<String> getHeaderNames() {
        if (headers == null) {
            return new HashSet<>();
        }
        return new HashSet<>(headers.keySet());
    }


    /**
     * Only 101 counts as success; 200 or any other code gives false.
     */
    public boolean isSuccessful() {
        return statusCode == 101; // 101 Switching Protocols
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out headers and loadTimingInfo.
        return "WebSocketResponse{" +
                "url='" + url + '\'' +
                ", statusCode=" + statusCode +
                ", statusText='" + statusText + '\'' +
                ", selectedProtocol='" + selectedProtocol + '\'' +
                ", extensions='" + extensions + '\'' +
                ", remoteEndpoint='" + remoteEndpoint + '\'' +
                '}';
    }


    /**
     * Scans every entry, so cost grows with the header count; if two keys differ only in case, the
     * one the map's iteration reaches first wins. Null means the header is absent or its value is
     * null.
     */
    public String getHeader(@NonNull String name) {
        if (headers == null) {
            return null;
        }

        // 不区分大小写查找Header
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    // 检查是否包含某个Header
    public boolean hasHeader(@NonNull String name) {
        // A header that is present but has a null value reports false, because this relies on
        // getHeader returning non-null.
        return getHeader(name) != null;
    }

    @Keep
    public AegonWebSocketResponse(@NonNull String url,
                                  int statusCode,
                                  @NonNull String statusText,
                                  Map<String, String> headers,
                                  String selectedProtocol,
                                  String extensions,
                                  String remoteEndpoint, String loadTimingInfo) {
        this.url = url;
        this.statusCode = statusCode;
        this.statusText = statusText;
        this.headers = headers;
        this.selectedProtocol = selectedProtocol;
        this.extensions = extensions;
        this.remoteEndpoint = remoteEndpoint;
        this.loadTimingInfo = loadTimingInfo;
    }
}
