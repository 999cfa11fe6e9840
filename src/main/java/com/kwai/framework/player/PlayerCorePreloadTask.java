package com.kwai.framework.player;

/**
 * KsMediaPlayerInitModule submits the player core preload task ("PlayerCorePreload") to InitExecutor at start; it does nothing.
 */
public final class PlayerCorePreloadTask implements Runnable {

    public static final PlayerCorePreloadTask INSTANCE = new PlayerCorePreloadTask();

    private PlayerCorePreloadTask() {
    }

    @Override
    public void run() {
    }
}
