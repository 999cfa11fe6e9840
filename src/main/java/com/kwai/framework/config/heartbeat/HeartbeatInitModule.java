package com.kwai.framework.config.heartbeat;

import app.config.heartbeat.HeartbeatStartTask;

import com.kwai.framework.init.InitModule;

/**
 * Starts the heartbeat request at cold start and again each time the app returns to the
 * foreground; the first request goes as COLD_START, later ones as ON_FOREGROUND.
 */
public class HeartbeatInitModule extends InitModule {

    /** How many times the heartbeat has been started. */
    public static int sStartCount;

    /** 0 until execute has run, 1 after. */
    public static int initState;

    private static volatile boolean running;

    /** Cleared by the first start task, so only the first request is a cold start. */
    public boolean coldStart = true;

    /**
     * True from a start until the app goes to the background.
     */
    public static boolean isRunning() {
        return running;
    }

    @Override
    public void execute() {
        initState = 1;
        start();
    }

    @Override
    public void onForeground() {
        if (initState == 1) {
            start();
        }
    }

    @Override
    public void onBackground() {
        running = false;
    }

    private void start() {
        sStartCount++;
        running = true;
        new HeartbeatStartTask(this).run();
    }
}
