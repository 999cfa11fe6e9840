package com.kwai.framework.player;

/**
 * KsMediaPlayerInitModule submits the local video info task ("LocalVideoInfo") to InitExecutor at start; it does nothing.
 */
public final class KsMediaPlayerOfflineProjectInitModule implements Runnable {

    public static final KsMediaPlayerOfflineProjectInitModule INSTANCE = new KsMediaPlayerOfflineProjectInitModule();

    private KsMediaPlayerOfflineProjectInitModule() {
    }

    @Override
    public void run() {
    }
}
