package yoda.init;

/**
 * Where the Yoda start-up stands: whether its pre-initialisation was handed to a background
 * thread, and whether the launch has finished. The Yoda init module keeps one for the process.
 */
public final class InitState {
    public volatile boolean preInitScheduled;
    public volatile boolean launchFinished;
}
