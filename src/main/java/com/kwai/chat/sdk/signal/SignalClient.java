package com.kwai.chat.sdk.signal;

import app.net.PacketData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A client of the signal link for one business key, as a plain stand-in: the link server cannot
 * be reached here, so no account is signed in and every request comes back null, which callers
 * read as offline.
 */
public class SignalClient {
    private static final String DEFAULT_KEY = "";
    private static final Map<String, SignalClient> CLIENTS = new ConcurrentHashMap<>();

    /** The link session. */
    public static class Session {
        public boolean isLogin() {
            return false;
        }
    }

    /** The account signed in to the link; none here, so its uid is 0. */
    public static class Account {
        public int getUid() {
            return 0;
        }
    }

    /** The client's settings. */
    public static class ClientConfig {
        private final int appId;

        ClientConfig(int appId) {
            this.appId = appId;
        }

        public int getAppId() {
            return appId;
        }
    }

    private final String bizKey;
    private final Session session = new Session();
    private final Account account = new Account();
    private final ClientConfig clientConfig = new ClientConfig(0);

    private SignalClient(String bizKey) {
        this.bizKey = bizKey;
    }

    /** The client for bizKey, one per key. */
    public static SignalClient of(String bizKey) {
        String key = bizKey == null ? DEFAULT_KEY : bizKey;
        return CLIENTS.computeIfAbsent(key, SignalClient::new);
    }

    public static SignalClient get(String bizKey) {
        return of(bizKey);
    }

    public static SignalClient getInstance() {
        return of(DEFAULT_KEY);
    }

    public static SignalClient getDefault() {
        return of(DEFAULT_KEY);
    }

    public Session getSession() {
        return session;
    }

    public Account getAccount() {
        return account;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    /** Sends command with data and waits for the reply; null, as the link is offline. */
    public PacketData sendSyncRequest(String command, byte[] data) {
        return null;
    }

    public PacketData sendSync(String command, byte[] data) {
        return sendSyncRequest(command, data);
    }
}
