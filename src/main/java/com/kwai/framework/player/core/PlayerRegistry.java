/*
 * Holds a static list of weak player references; its forwarder passes each created player to a
 * WeakPlayerRegistrar that runs through MainThreadRunner.
 */
package com.kwai.framework.player.core;

import com.kwai.video.player.IKwaiMediaPlayer;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import app.player.listener.WeakPlayerRegistrar;
import util.MainThreadRunner;

public class PlayerRegistry {
    /**
     * A plain LinkedList with no synchronization, so every access must stay on one thread or take
     * an outside lock.
     */
    public static final List<WeakReference<IKwaiMediaPlayer>> players = new LinkedList<>();

    public static class PlayerEventForwarder implements PlayerListeners.PlayerListener {
        @Override
        public void onPlayerCreated(IKwaiMediaPlayer ikwaiMediaPlayer) {
            MainThreadRunner.run(new WeakPlayerRegistrar(ikwaiMediaPlayer));
        }
    }
}
