/*
 * A callback pair for looking up and switching hosts; AegonWebSocketImpl.setHostSelect registers
 * one object for both.
 */
package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

@Keep
public interface AegonWebSocketHostSelect {
    @Keep
    String getHost(@NonNull String host);
    @Keep
    boolean switchHost(@NonNull String host, String error);
}
