package com.kwai.chat.sdk.signal;

import app.net.PacketData;
import app.signal.SignalReceiver;

import com.google.protobuf.nano.MessageNano;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A client of the signal link for one business key. No link server is reached, so no account is
 * signed in and every request comes back null, which callers read as offline.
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

    /** The account signed in to the link; none is, so its uid is 0. */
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

    /** Receivers and the signal names each listens to; the offline link delivers none. */
    private final Map<SignalReceiver, Set<String>> signalListeners = new ConcurrentHashMap<>();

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

    /** Listens to the signals named; nothing arrives while the link is offline. */
    public void registerSignalListener(SignalReceiver listener, String... signals) {
        signalListeners.put(listener, new HashSet<>(Arrays.asList(signals)));
    }

    /**
     * Sends request under command and reads the reply as responseClass; fails at once, as the link
     * is offline and no reply comes.
     */
    public <T extends MessageNano> Observable<T> send(String command, MessageNano request, Class<T> responseClass) {
        return Observable.fromCallable(() -> {
            PacketData reply = sendSyncRequest(command, MessageNano.toByteArray(request));
            if (reply == null || reply.getBody() == null) {
                throw new IllegalStateException("no reply to " + command);
            }
            return MessageNano.mergeFrom(responseClass.newInstance(), reply.getBody());
        });
    }
}
