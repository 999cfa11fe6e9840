package com.kwai.framework.player;

/**
 * KsMediaPlayerInitModule submits the WebRTC preload task ("WebRTCPreload") to InitExecutor at start; it does nothing.
 */
public final class ValmedexLiveModule2 implements Runnable {

    public static final ValmedexLiveModule2 INSTANCE = new ValmedexLiveModule2();

    private ValmedexLiveModule2() {
    }

    @Override
    public void run() {
    }
}
