package com.kwai.kve;

/**
 * The vision engine's shared state: the lock its settings (such as LogUtil's) are changed under.
 */
public final class VisionEngine {
    public static final Object sLock = new Object();

    private VisionEngine() {
    }
}
