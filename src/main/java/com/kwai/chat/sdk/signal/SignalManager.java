package com.kwai.chat.sdk.signal;

import app.net.PacketData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The signal (long link) manager of the chat SDK. No link server is reached, so no user is signed
 * in to the link and every request comes back null, which callers read as offline.
 */
public class SignalManager {
    private static final SignalManager INSTANCE = new SignalManager();

    /** The user signed in to the link; none is. */
    public static class UserInfo {
        private final String userId;

        UserInfo(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isLoggedIn() {
            return userId != null && !userId.isEmpty();
        }
    }

    /** The link session. */
    public class Session {
        public boolean isLoggedIn() {
            return getUserInfo().isLoggedIn();
        }
    }

    /** Sends a request over the link and waits up to timeoutMs for the reply. */
    public interface SignalSender {
        PacketData send(PacketData packet, int timeoutMs);
    }

    /** Takes the pushes of the commands it is registered for. */
    public interface SignalListener {
        void onSignalReceive(String command, byte[] payload);
    }

    /** The listeners registered, by command; the offline link delivers no push. */
    public final Map<String, SignalListener> listeners = new ConcurrentHashMap<>();

    /** Whether the app is in the foreground, as last told to the link. */
    public volatile boolean appForeground;

    private volatile UserInfo userInfo = new UserInfo("");
    private final Session session = new Session();
    private final SignalSender offlineSender = (packet, timeoutMs) -> null;

    public static SignalManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** Reads the signed-in user again; with no link sign-in it stays signed out. */
    public void refreshUser() {
        userInfo = new UserInfo("");
    }

    public Session getSession() {
        return session;
    }

    public SignalSender getSignalSender() {
        return offlineSender;
    }

    public void registerListener(SignalListener listener, String... commands) {
        for (String command : commands) {
            listeners.put(command, listener);
        }
    }
}
