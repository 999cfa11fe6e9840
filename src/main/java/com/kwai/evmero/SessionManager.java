package com.kwai.evmero;

import java.util.UUID;

/**
 * The usage log's session: one id for the process, stamped on every event it logs.
 */
public final class SessionManager {
    private final String sessionId = UUID.randomUUID().toString();

    public String getSessionId() {
        return sessionId;
    }
}
