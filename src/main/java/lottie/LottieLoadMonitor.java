/*
 * Keeps one process-wide list of Lottie load listeners behind a singleton, in a copy-on-write list
 * that can be added to from any thread.
 */
package lottie;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lottielisteners.LottieLoadListener;

/**
 * The listeners told of each Lottie animation load.
 */
public final class LottieLoadMonitor {

    private static final LottieLoadMonitor INSTANCE = new LottieLoadMonitor();

    private final List<LottieLoadListener> listeners = new CopyOnWriteArrayList<>();

    public static LottieLoadMonitor getInstance() {
        return INSTANCE;
    }

    public void addListener(LottieLoadListener listener) {
        // A duplicate is kept, so a listener added twice appears twice.
        listeners.add(listener);
    }
}
