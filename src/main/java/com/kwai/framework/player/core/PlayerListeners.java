/*
 * Keeps a static set of listeners and notifies every one of them each time a player is created;
 * the first dispatch also adds a forwarder from PlayerRegistry.
 */
package com.kwai.framework.player.core;

import com.kwai.video.player.IKwaiMediaPlayer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayerListeners {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final Set<PlayerListener> listeners = new CopyOnWriteArraySet<>();

    public static void dispatchPlayerCreated(IKwaiMediaPlayer player) {
        // The forwarder is registered once, on the first dispatch
        if (initialized.compareAndSet(false, true)) {
            listeners.add(new PlayerRegistry.PlayerEventForwarder());
        }
        // CopyOnWriteArraySet iterates over a snapshot, so listeners added during the loop are
        // missed; a listener that throws stops the rest.
        for (PlayerListener listener : listeners) {
            listener.onPlayerCreated(player);
        }
    }

    public interface PlayerListener {
        void onPlayerCreated(IKwaiMediaPlayer player);
    }
}
