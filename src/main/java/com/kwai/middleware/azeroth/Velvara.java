package com.kwai.middleware.azeroth;

import android.content.Context;

import app.event.EventLogger;

/**
 * The middleware SDK's entry point: one instance, reached through {@link #get()}. The logger is
 * handed over by the app's start; everything else is read from {@link Velvara2}.
 */
public class Velvara {
    private static final Velvara INSTANCE = new Velvara();

    private volatile EventLogger logger;

    public static Velvara get() {
        return INSTANCE;
    }

    public static Velvara getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return Velvara2.getContext();
    }

    public boolean isDebug() {
        return Velvara2.isDebug();
    }

    public boolean isDebugMode() {
        return Velvara2.isDebugMode();
    }

    public VelvaraCommonParams getCommonParams() {
        return Velvara2.getCommonParams();
    }

    public ErrorReporter getErrorReporter() {
        return Velvara2.getErrorReporter();
    }

    /**
     * @throws IllegalStateException until the start has called {@link #setLogger}.
     */
    public EventLogger getLogger() {
        EventLogger current = logger;
        if (current == null) {
            throw new IllegalStateException("Velvara logger is not set");
        }
        return current;
    }

    public Velvara setLogger(EventLogger logger) {
        this.logger = logger;
        return this;
    }
}
